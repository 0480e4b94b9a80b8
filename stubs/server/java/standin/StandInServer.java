package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

/**
 * Stands in for the app's backend (the hosts portal.example, api.example, gateway.example,
 * service.app.example, api.health-app.example and the other *.example hosts the app names), which
 * can't be had. One HTTP server on 127.0.0.1 serves every path of every host; the app reaches it
 * when the system property {@code server} is set to {@link #base()} (app.network.api.HostSetting).
 * Answers are computed from {@link State} (in memory, seeded from stubs/server/seed.json) and from
 * what the request sends: form field {@code request=<json>}, headers Authorization "Bearer
 * <token>", Uuid, Chipper. Codes: 200 read, 202 accepted write, 400 bad input, 401 no or bad
 * session, 404 unknown, 426 app too old, 503 (an HTML page, as a web server gives) while
 * maintenance is on. Bodies are
 * {status,msg,datas} ({code,...} on the gateway, {total,limit,offset} on paged lists).
 *
 * <p>Test API: {@code StandInServer s = StandInServer.start(0); System.setProperty("server",
 * s.base()); ... s.stop();} plus {@link #setMaintenance}, {@link #state()}, {@link #requests()},
 * {@link #lastRequest(String)}. Run alone on a port (default 8080): {@code mvn -q -o test-compile
 * exec:java -Dexec.mainClass=standin.StandInServer -Dexec.classpathScope=test -Dstandin.port=8080}
 * from the project directory (it reads stubs/server/seed.json).
 */
public final class StandInServer {

    /** One request as the server saw it (for assertions on headers and body). */
    public static final class Seen {
        public final String method, path;
        public final Map<String, String> headers;
        public final JsonObject request;

        Seen(String method, String path, Map<String, String> headers, JsonObject request) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.request = request;
        }

        public String header(String name) {
            for (Map.Entry<String, String> e : headers.entrySet())
                if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
            return null;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stand-in");
        t.setDaemon(true);
        return t;
    });
    private final State state = State.load();
    private final List<Seen> seen = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean maintenance;
    private boolean stopped;
    private volatile int minVerscode;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        minVerscode = state.seed.get("minVerscode").getAsInt();
    }

    /** Ports handed out before in this JVM: a late request of an earlier run must not reach a new one. */
    private static final java.util.Set<Integer> USED = Collections.synchronizedSet(new java.util.HashSet<>());

    /** Starts the stand-in on the port (0 = a free one, never one used before in this JVM). */
    public static StandInServer start(int port) {
        try {
            StandInServer s = new StandInServer(port);
            while (port == 0 && !USED.add(s.http.getAddress().getPort())) {
                s.http.stop(0);
                s.pool.shutdownNow();
                s = new StandInServer(0);
            }
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** "http://127.0.0.1:PORT", the value for the system property {@code server}. */
    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (stopped) return;
        stopped = true;
        http.stop(0);
        pool.shutdownNow();
    }

    /** While on, every request is answered 503 (the app's maintenance screen). */
    public void setMaintenance(boolean on) {
        maintenance = on;
    }

    /** Logins sending a lower verscode get 426. */
    public void setMinVerscode(int verscode) {
        minVerscode = verscode;
    }

    public State state() {
        return state;
    }

    public List<Seen> requests() {
        synchronized (seen) {
            return new ArrayList<>(seen);
        }
    }

    /** The last request whose path starts with the prefix (no leading slash), or null. */
    public Seen lastRequest(String pathPrefix) {
        synchronized (seen) {
            for (int i = seen.size() - 1; i >= 0; i--)
                if (seen.get(i).path.startsWith(pathPrefix)) return seen.get(i);
        }
        return null;
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("standin.port", "8080")));
        System.out.println("stand-in server at " + s.base());
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ plumbing

    /** A reply: status code, content type, body. */
    static final class Out {
        final int code;
        final String type;
        final byte[] body;

        Out(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    /** What a handler gets: path segments, query, headers, the "request" JSON, the caller. */
    final class In {
        final String method, path, base;
        final String[] seg;
        final Map<String, String> query, form;
        final HttpExchange ex;
        JsonObject req;

        In(HttpExchange ex, String body) {
            this.ex = ex;
            method = ex.getRequestMethod();
            String p = ex.getRequestURI().getRawPath();
            path = p.startsWith("/") ? p.substring(1) : p;
            seg = Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).map(StandInServer::decode).toArray(String[]::new);
            query = params(ex.getRequestURI().getRawQuery());
            form = params(body);
            base = "http://" + ex.getRequestHeaders().getFirst("Host");
        }

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }

        String seg(int i) {
            return i >= 0 && i < seg.length ? seg[i] : "";
        }

        int segInt(int i, int dflt) {
            try {
                return Integer.parseInt(seg(i));
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        String bearer() {
            String a = header("Authorization");
            return a.startsWith("Bearer ") ? a.substring(7).trim() : "";
        }

        /** The session of the bearer token; null when absent, unknown, expired or the Uuid differs. */
        State.Session session() {
            State.Session s = state.session(bearer());
            if (s == null) return null;
            String uuid = header("Uuid");
            return uuid.isEmpty() || uuid.equals(s.uuid) ? s : null;
        }

        String field(String key) {
            return State.str(req, key);
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static Map<String, String> params(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
            else if (!kv.isEmpty()) m.put(decode(kv), "");
        }
        return m;
    }

    private void handle(HttpExchange ex) throws IOException {
        Out out;
        try {
            String body = read(ex.getRequestBody());
            In in = new In(ex, body);
            String r = in.form.containsKey("request") ? in.form.get("request") : null;
            JsonObject parsed = null;
            boolean bad = false;
            if (r != null) {
                try {
                    parsed = JsonParser.parseString(r).getAsJsonObject();
                } catch (RuntimeException e) {
                    bad = true;
                }
            }
            in.req = parsed == null ? new JsonObject() : parsed;
            Map<String, String> hs = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> hs.put(k, String.join(",", v)));
            seen.add(new Seen(in.method, in.path, hs, in.req));
            if (maintenance) out = Docs.html(503, "Service down", "The service is under maintenance; please try again later.");
            else if (bad) out = Routes.json(400, 0, "request is not JSON", null);
            else out = new Routes(this, state).route(in);
        } catch (RuntimeException e) {
            out = Routes.json(500, 0, "500 Server Internal Error: " + e, null);
        }
        ex.getResponseHeaders().set("Content-Type", out.type);
        ex.sendResponseHeaders(out.code, out.body.length == 0 ? -1 : out.body.length);
        if (out.body.length > 0) try (OutputStream os = ex.getResponseBody()) {
            os.write(out.body);
        }
        ex.close();
    }

    int minVerscode() {
        return minVerscode;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    static JsonArray arr(JsonElement... es) {
        JsonArray a = new JsonArray();
        for (JsonElement e : es) a.add(e);
        return a;
    }
}
