package com.mivavia.inahac.officer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import app.dialog.SessionStore;
import standin.StandInServer;

/**
 * The officer tests' setting: the stand-in with travellers' cards filed through its own endpoints
 * (hac/pushnew, hac/pushnewid), and the app logged in as the seeded officer.
 */
final class OfficerStandIn {
    static final String OFFICER = "officer@inahac.example";
    static final String OFFICER_PASS = "officer123";

    final StandInServer server = StandInServer.start(0);

    OfficerStandIn() {
        System.setProperty("server", server.base());
    }

    void stop() {
        server.stop();
        System.clearProperty("server");
    }

    /**
     * Files {@code n} cards of one kind (type 1 foreign: origin and citizenship {@code country};
     * type 2 domestic), five per traveller as the stand-in allows, named "{@code name} <i>".
     */
    void fileCards(int type, int n, String name, String country) {
        String token = null;
        for (int i = 0; i < n; i++) {
            if (i % 5 == 0) {
                String email = name.toLowerCase().replace(' ', '.') + i + "@inahac.example";
                server.state().addVisitor(email, "secret123");
                token = login(email, "secret123", "t-" + email).get("token").getAsString();
            }
            JsonObject card = new JsonObject();
            card.addProperty("namadepan", name);
            card.addProperty("namabelakang", String.valueOf(i + 1));
            card.addProperty("passport", "P" + type + country + i);
            card.addProperty("ina_arrival", "2026-12-20 10:00");
            card.addProperty("foreigncountry", country);
            card.addProperty("kebangsaan", country);
            card.addProperty("ina_address", "Jalan " + (i + 1));
            post(type == 1 ? "hac/pushnew" : "hac/pushnewid", token, card);
        }
    }

    /** Logs the app in as the seeded officer (what the login screen would store); returns the token. */
    String loginOfficer() {
        JsonObject d = login(OFFICER, OFFICER_PASS, "officer-uuid");
        SessionStore store = new SessionStore(RuntimeEnvironment.getApplication());
        store.saveSession(d.get("token").getAsString(), d.get("uuid").getAsString(), d.get("life").getAsInt(),
                d.get("id").getAsInt(), d.get("scope").getAsInt(), OFFICER, d.get("citizen").getAsInt(),
                server.base() + "/avatar/" + d.get("id").getAsInt());
        store.setPass(OFFICER_PASS);
        return d.get("token").getAsString();
    }

    JsonObject login(String email, String pass, String uuid) {
        JsonObject r = new JsonObject();
        r.addProperty("uuid", uuid);
        r.addProperty("cre", email);
        r.addProperty("pass", pass);
        r.addProperty("device", "test");
        return post("root/login", null, r).getAsJsonObject("datas");
    }

    /** A GET (request null) or a POST of form field request=json, as the app's clients send them. */
    JsonObject post(String path, String token, JsonObject request) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.base() + "/" + path).openConnection();
            if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
            if (request != null) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream o = c.getOutputStream()) {
                    o.write(("request=" + URLEncoder.encode(request.toString(), "UTF-8")).getBytes(StandardCharsets.UTF_8));
                }
            }
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            if (c.getResponseCode() >= 300) throw new IllegalStateException(path + " -> " + c.getResponseCode() + " " + body);
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper (its clock moving 50 ms a turn, so delayed steps run) until the condition
     * holds; the network answers on other threads.
     */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
