/*
 * Provides the test-side helpers that the launcher and StartFlowTest share. The waiting helpers
 * advance Robolectric's main looper clock by 100 ms per round and sleep 50 ms of real time, for up
 * to 10 s of real time. start builds the activity named by an Intent that the app asked to start.
 * page finds a pager fragment by its adapter tag. login calls the server's login endpoint over
 * plain HTTP and writes the reply into the app's SessionStore, so a later screen finds a stored
 * session.
 */
package com.mivavia.inahac.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mivavia.inahac.R;

import app.dialog.SessionStore;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** The host's moves shared by the launcher and the tests. */
final class Flow {
    private Flow() {}

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (its clock 100 ms a step) until the app starts a screen; up to 10 s. */
    static Intent nextStarted() {
        // The limit is real time. Because each round advances the looper clock by 100 ms, a 2 s
        // delay posted by the splash runs after about 20 rounds.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // On timeout the result is null, and callers decide whether that is a failure.
            if (i != null || System.currentTimeMillis() > end) return i;
            sleep();
        }
    }

    /** Runs the main looper until the condition holds; up to 10 s. */
    static boolean await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        // This returns false after 10 s rather than throwing, so callers wrap it in assertTrue.
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return true;
            sleep();
        }
        return false;
    }

    /** Starts the screen an Intent names, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) {
        try {
            // The class comes from the Intent's component name. The unchecked cast to T is only as
            // sound as the caller's expected type, and an unknown class becomes an AssertionError.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The pager's fragment at a position (FragmentPagerAdapter tags). */
    static Fragment page(FragmentActivity a, int position) {
        // R.id.viewpager is assumed to be the pager's id, since the tag embeds the pager's id and
        // the position.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    /** Logs in on the stand-in over HTTP (as the login screen would) and stores the session. */
    static void login(String base, String email, String pass) throws Exception {
        JsonObject req = new JsonObject();
        req.addProperty("cre", email);
        req.addProperty("pass", pass);
        req.addProperty("uuid", "test-uuid");
        req.addProperty("device", "ROBOLECTRIC");
        req.addProperty("latitude", "0.0");
        req.addProperty("longitude", "0.0");
        req.addProperty("verscode", 99);
        // This bypasses the app's clients. The request is posted straight to base + "/root/login"
        // as a form field named request that holds the URL-encoded JSON.
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/root/login").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("request=" + URLEncoder.encode(req.toString(), "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The reply must be a JSON object with a "datas" object; otherwise parsing or the get
        // calls fail here.
        JsonObject d = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("datas");
        // The session is saved with 1 in the slot where ClientsTest passes 3600, and citizen comes
        // from the reply instead of a fixed value.
        new SessionStore(RuntimeEnvironment.getApplication()).saveSession(d.get("token").getAsString(), d.get("uuid").getAsString(), 1,
                d.get("id").getAsInt(), d.get("scope").getAsInt(), d.get("email").getAsString(), d.get("citizen").getAsInt(), "");
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            // The interrupt flag is restored so that the interruption is not lost while the wait
            // loop continues.
            Thread.currentThread().interrupt();
        }
    }
}
