package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the backend's data store (visitors with passwords, sessions and gateway tokens
 * with expiry, reset PINs, health alert cards with visits and symptoms, officers with scope and
 * unit, lab results, vaccine entries, support lists). Kept in memory; seeded from
 * stubs/server/seed.json. All methods are synchronized on the instance.
 */
public final class State {
    public static final class Visitor {
        public int id;
        public String email, pass, avatar = "", fullname = "", nip = "", phone = "", departemen = "";
        public int scope = 1, citizen = 1, uid;
        public byte[] photo;
    }

    public static final class Session {
        public String token, uuid, email;
        public long expires;
    }

    final JsonObject seed;
    final Map<String, Visitor> visitors = new LinkedHashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    /** gateway hash token -> [email, expiry millis] */
    final Map<String, Object[]> hashTokens = new LinkedHashMap<>();
    /** email -> PIN; email -> PIN validated */
    final Map<String, String> pins = new LinkedHashMap<>();
    final Map<String, Boolean> pinOk = new LinkedHashMap<>();
    /** cards: each holds the posted fields plus id, owner, type, hac_no, created, checkin, visit[] */
    final List<JsonObject> cards = new ArrayList<>();
    final List<String> installs = new ArrayList<>();
    int nextId = 1, nextVisitId = 1;
    private final SecureRandom random = new SecureRandom();

    State(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("visitors")) {
            JsonObject o = e.getAsJsonObject();
            Visitor v = addVisitor(o.get("email").getAsString(), o.get("pass").getAsString());
            v.scope = o.get("scope").getAsInt();
            v.citizen = o.get("citizen").getAsInt();
            v.fullname = str(o, "fullname");
            v.nip = str(o, "nip");
            v.phone = str(o, "phone");
            v.departemen = str(o, "departemen");
            v.uid = o.has("uid") ? o.get("uid").getAsInt() : 0;
        }
    }

    static State load() {
        try {
            Path p = Paths.get("stubs/server/seed.json");
            Reader r = Files.exists(p) ? Files.newBufferedReader(p, StandardCharsets.UTF_8)
                    : new InputStreamReader(State.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8);
            try (Reader in = r) {
                return new State(JsonParser.parseReader(in).getAsJsonObject());
            }
        } catch (Exception e) {
            throw new IllegalStateException("stubs/server/seed.json not readable from " + Paths.get("").toAbsolutePath(), e);
        }
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    String newToken(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ---- visitors and sessions ----

    public synchronized Visitor addVisitor(String email, String pass) {
        Visitor v = new Visitor();
        v.id = nextId++;
        v.email = email;
        v.pass = pass;
        visitors.put(email, v);
        return v;
    }

    public synchronized Visitor visitor(String email) {
        return email == null ? null : visitors.get(email);
    }

    /** Test hook: a session as a login would open it. */
    public synchronized Session openSession(Visitor v, String uuid) {
        Session s = new Session();
        s.token = newToken(24);
        s.uuid = uuid == null || uuid.isEmpty() ? newToken(8) : uuid;
        s.email = v.email;
        s.expires = System.currentTimeMillis() + seed.get("sessionLifeSeconds").getAsLong() * 1000;
        sessions.put(s.token, s);
        return s;
    }

    /** The live session for a bearer token, or null. */
    public synchronized Session session(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s != null && s.expires < System.currentTimeMillis()) {
            sessions.remove(token);
            return null;
        }
        return s;
    }

    /** Test hook: every session and gateway token expires now. */
    public synchronized void expireSessions() {
        sessions.clear();
        hashTokens.clear();
    }

    synchronized String newHashToken(String email) {
        String t = newToken(16);
        hashTokens.put(t, new Object[]{email, System.currentTimeMillis() + seed.get("hashTokenLifeSeconds").getAsLong() * 1000});
        return t;
    }

    synchronized String hashTokenOwner(String token) {
        Object[] o = token == null ? null : hashTokens.get(token);
        return o != null && (Long) o[1] >= System.currentTimeMillis() ? (String) o[0] : null;
    }

    /** The reset PIN last sent to this address (tests read it as the user would read the mail). */
    public synchronized String pinOf(String email) {
        return pins.get(email);
    }

    synchronized String newPin(String email) {
        String pin = String.format("%04d", random.nextInt(10000));
        pins.put(email, pin);
        pinOk.remove(email);
        return pin;
    }

    // ---- cards ----

    /** The cards of one visitor (live copies), oldest first. */
    public synchronized List<JsonObject> cardsOf(String email) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : cards) if (c.get("owner").getAsString().equals(email)) out.add(c);
        return out;
    }

    public synchronized JsonObject card(int id) {
        for (JsonObject c : cards) if (c.get("id").getAsInt() == id) return c;
        return null;
    }

    synchronized JsonObject cardByNo(String hacNo) {
        for (JsonObject c : cards) if (c.get("hac_no").getAsString().equalsIgnoreCase(hacNo)) return c;
        return null;
    }

    synchronized JsonObject cardByVisit(int visitId) {
        for (JsonObject c : cards)
            for (JsonElement v : c.getAsJsonArray("visit"))
                if (v.getAsJsonObject().get("id").getAsInt() == visitId) return c;
        return null;
    }

    /** Test hook too: a card as hac/pushnew (type 1) or hac/pushnewid (type 2) stores it. */
    public synchronized JsonObject addCard(String owner, int type, JsonObject post) {
        JsonObject c = post.deepCopy();
        int id = nextId++;
        c.addProperty("id", id);
        c.addProperty("owner", owner);
        c.addProperty("type", type);
        int len = seed.getAsJsonObject("appurl").get("haclength").getAsInt();
        String no = (type == 1 ? "F" : "D") + String.format("%0" + (len - 1) + "d", id);
        c.addProperty("hac_no", no);
        c.addProperty("created", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        c.addProperty("checkin", "");
        JsonArray visits = new JsonArray();
        if (post.has("visit") && post.get("visit").isJsonArray())
            for (JsonElement v : post.getAsJsonArray("visit")) visits.add(newVisit(v.getAsJsonObject()));
        c.add("visit", visits);
        cards.add(c);
        return c;
    }

    synchronized JsonObject newVisit(JsonObject v) {
        JsonObject o = new JsonObject();
        o.addProperty("id", nextVisitId++);
        o.addProperty("country", str(v, "country"));
        o.addProperty("arrival", str(v, "arrival"));
        o.addProperty("departure", str(v, "departure"));
        return o;
    }

    synchronized void removeCard(JsonObject c) {
        cards.remove(c);
    }

    String countryName(String code) {
        JsonObject m = seed.getAsJsonObject("countries");
        return m.has(code) ? m.get(code).getAsString() : code;
    }

    JsonArray seedList(String key) {
        return seed.getAsJsonArray(key).deepCopy();
    }

    @Override
    public String toString() {
        return new Gson().toJson(cards);
    }
}
