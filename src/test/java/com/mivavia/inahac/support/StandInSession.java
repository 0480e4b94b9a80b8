/*
 * Static helpers shared by the support tests. start and stop tie a StandInServer to the "server"
 * system property, and stop clears the property before the server stops. login must run after
 * start: it posts the seeded credentials to /root/login, stores the returned session in
 * SessionStore, then uses that session token to fetch a gateway token and saves it as the hash
 * token. waitFor polls the main looper so that results posted back to the main thread get handled.
 */
package com.mivavia.inahac.support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import app.dialog.SessionStore;
import standin.StandInServer;

/** Test setup shared by the support tests: the stand-in, a stored login, and waiting on the app. */
final class StandInSession {
    private StandInSession() {
    }

    static StandInServer start() {
        StandInServer s = StandInServer.start(0);
        System.setProperty("server", s.base());
        return s;
    }

    static void stop(StandInServer s) {
        System.clearProperty("server");
        s.stop();
    }

    /** Logs the seeded traveller in at the stand-in and stores the session and the gateway token as a login does. */
    static void login(StandInServer s) throws Exception {
        // The JSON request is sent URL-encoded inside a form field named "request", with an empty
        // uuid.
        JsonObject r = call(s.base() + "/root/login", null,
                "{\"uuid\":\"\",\"cre\":\"traveller@inahac.example\",\"pass\":\"secret123\",\"device\":\"test\",\"verscode\":99}");
        JsonObject d = r.getAsJsonObject("datas");
        SessionStore store = new SessionStore(null, 1);
        store.setPass("secret123");
        // Every field except the password and the final empty string comes from the reply's
        // "datas" object, so a reply missing one of them throws here and fails setUp.
        store.saveSession(d.get("token").getAsString(), d.get("uuid").getAsString(), d.get("life").getAsInt(),
                d.get("id").getAsInt(), d.get("scope").getAsInt(), d.get("email").getAsString(), d.get("citizen").getAsInt(), "");
        // No body is sent, so this is a GET authorised by the session token just received.
        JsonObject t = call(s.base() + "/tokenmanager/newtoken", d.get("token").getAsString(), null);
        store.saveHashToken(t.getAsJsonObject("datas").get("token").getAsString());
    }

    private static JsonObject call(String url, String bearer, String request) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (bearer != null) c.setRequestProperty("Authorization", "Bearer " + bearer);
        if (request != null) {
            // Turning on output makes HttpURLConnection send the request as a POST.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream o = c.getOutputStream()) {
                o.write(("request=" + URLEncoder.encode(request, "UTF-8")).getBytes(StandardCharsets.UTF_8));
            }
        }
        // The "\\A" delimiter reads the whole body as one token. getInputStream throws for an HTTP
        // error status, and sc.next throws on an empty body, so either one fails the calling test.
        try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new Gson().fromJson(sc.next(), JsonObject.class);
        }
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline allows about 200 rounds of idle, check and a 50 ms sleep.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Each round first runs the tasks posted to the main thread, such as replies handed
            // over from background requests, and then checks the condition.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("condition not met within 10 s");
    }
}
