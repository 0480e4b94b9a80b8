/*
 * Base for the card tests. Before each test it starts a StandInServer, points the app at it, logs
 * in by posting root/login straight over HTTP, and stores the returned token, uuid, life, id,
 * scope and citizen plus the password in SessionStore, so screens open logged in. fileCard puts a
 * card for that account straight into the server state, post sends one form-encoded request, and
 * waitFor steps the main looper while replies arrive on other threads.
 */
package com.mivavia.inahac.cards;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import app.dialog.SessionStore;
import standin.StandInServer;

/** The stand-in on a free port, the traveller logged in through root/login, cards filed on it. */
abstract class CardsTestBase {
    static final String EMAIL = "traveller@inahac.example";
    static final String PASS = "secret123";
    StandInServer server;
    Application app;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("server", server.base());
        app = RuntimeEnvironment.getApplication();
        // The login JSON goes out as a URL-encoded "request" form field, and the fields used later
        // come from the reply's "datas" object.
        JsonObject d = JsonParser.parseString(post("/root/login", "{\"uuid\":\"u-cards\",\"cre\":\"" + EMAIL
                + "\",\"pass\":\"" + PASS + "\",\"device\":\"test\",\"verscode\":99}")).getAsJsonObject().getAsJsonObject("datas");
        SessionStore session = new SessionStore(app);
        session.saveSession(d.get("token").getAsString(), d.get("uuid").getAsString(), d.get("life").getAsInt(),
                d.get("id").getAsInt(), d.get("scope").getAsInt(), EMAIL, d.get("citizen").getAsInt(), "");
        // The password is saved apart from saveSession.
        session.setPass(PASS);
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("server");
    }

    /** A card as hac/pushnew (type 1) or hac/pushnewid (type 2) files it, with one visit and a fever. */
    JsonObject fileCard(int type) {
        JsonObject c = JsonParser.parseString("{\"namadepan\":\"Ana\",\"namabelakang\":\"Putri\",\"umur\":30,\"kelamin\":2,"
                + "\"kebangsaan\":\"ID\",\"passport\":\"A1234567\",\"ina_address\":\"Jl. Merdeka 1\",\"ina_phone\":\"081234567890\","
                + "\"ina_arrival\":\"2026-12-20 10:30\",\"foreigncountry\":\"SG\",\"vehicle_name\":\"GA 831\",\"vehicle_no\":\"PK-GIA\","
                + "\"seat_no\":\"12A\",\"visit\":[{\"country\":\"SG\",\"arrival\":\"2026-12-10\",\"departure\":\"2026-12-19\"}],"
                + "\"healty\":[{\"demam\":\"1\",\"batuk\":\"0\",\"lainnya\":\"\"}]}").getAsJsonObject();
        // The card goes straight into the server state under this account, with no request, and
        // addCard's result is returned.
        return server.state().addCard(EMAIL, type, c);
    }

    String post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.base() + path).openConnection();
        c.setDoOutput(true);
        // Closing the stream ends the request body before getResponseCode sends it.
        try (OutputStream o = c.getOutputStream()) {
            o.write(("request=" + URLEncoder.encode(json, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        // From 400 upward the body is read from the error stream, because getInputStream throws
        // for those codes; error replies thus come back as text.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            // The "\A" delimiter makes next() return the whole body as one token; an empty body
            // throws NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** Runs the main looper (its clock 100 ms a step) until cond holds; network replies come from other threads. */
    static void waitFor(BooleanSupplier cond) {
        // 200 rounds of 100 ms looper time give 20 s on the looper's clock, and the 50 ms sleeps
        // add at least 10 s of real time.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (cond.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // If the condition never held, this fails with "timed out".
        assertTrue("timed out", cond.getAsBoolean());
    }
}
