package com.mivavia.inahac.newcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.mivavia.inahac.Model.Response.Hacnew.Newdatas;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.dialog.SessionStore;
import app.font.install.WilayahDbHelper;
import app.model.RestData;
import app.network.api.RetrofitClient;
import app.network.api.AppUrlClient;
import app.network.api.RestApi;
import kotlin.Unit;
import retrofit2.Response;
import standin.StandInServer;

/** Test support: the visitor's session, the quota reply HacActivity passes to the forms, the stand-in's card list. */
final class NewCards {
    static final String LOGIN = "{\"uuid\":\"u-8\",\"cre\":\"traveller@inahac.example\",\"pass\":\"secret123\",\"verscode\":1}";

    /** Waits up to 10 s (the main looper's clock moving with it) until the condition holds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue("not within 10 s", done.getAsBoolean());
    }

    /** A test's start: the stand-in with the app pointed at it, the traveller logged in, the region database readied. */
    static StandInServer start() throws Exception {
        StandInServer server = StandInServer.start(0);
        System.setProperty("server", server.base());
        // spinners notify their listener on layout, as on a device (not at once on setSelection)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        login();
        // the helper outlives a test's application: its database is opened anew for this one
        WilayahDbHelper.Companion.getInstance().close();
        WilayahDbHelper.Companion.setDbReady(null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return server;
    }

    static void stop(StandInServer server) {
        server.stop();
        System.clearProperty("server");
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Logs the traveller in and stores the session as the login screen does. */
    static void login() throws InterruptedException {
        AtomicReference<RestData> got = new AtomicReference<>();
        new AppUrlClient().sendRequest("https://api.example/root/login", LOGIN, (code, data) -> {
            got.set(data);
            return Unit.INSTANCE;
        });
        await(() -> got.get() != null);
        Map<?, ?> d = (Map<?, ?>) got.get().getDatas();
        new SessionStore(RuntimeEnvironment.getApplication()).saveSession((String) d.get("token"), (String) d.get("uuid"), 3600,
                ((Number) d.get("id")).intValue(), ((Number) d.get("scope")).intValue(), (String) d.get("email"), 1, "");
    }

    static RestApi api() {
        return RetrofitClient.instance.getRetrofit().create(RestApi.class);
    }

    /** The "data" extra HacActivity gives the international (pullnewdata) or domestic (pullnewdataid) form. */
    static Newdatas newdatas(String which) throws Exception {
        Response<RestData> r = (which.equals("pullnewdata") ? api().internationalForm("en") : api().domesticForm("en")).execute();
        assertEquals(200, r.code());
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(r.body().getDatas()), Newdatas.class);
    }

    /** Files a card directly with the stand-in. */
    static void fileCard(String passport) throws Exception {
        String card = "{\"namadepan\":\"ANA\",\"namabelakang\":\"SARI\",\"passport\":\"" + passport + "\",\"ina_arrival\":\"2026-12-17 10:00\"}";
        assertEquals(202, api().sendHacForm(card).execute().code());
    }

    /** The visitor's open cards as the stand-in lists them (hac/list). */
    static List<?> listed() throws Exception {
        return (List<?>) api().listHac().execute().body().getDatas();
    }
}
