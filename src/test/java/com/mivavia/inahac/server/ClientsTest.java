/*
 * Drives the app's network clients (RestClient, AppUrlClient, VendorClient, RetrofitClient and
 * RestTask) against a StandInServer that each test starts and whose base URL it publishes under
 * the "server" system property. The callbacks are turned into plain values by rest and await,
 * which poll an AtomicReference while idling Robolectric's main looper, so every assertion runs
 * only after the callback has fired on the main thread. login performs the login POST and writes
 * the returned fields into a SessionStore. The tests then check that the Authorization, Uuid and
 * Chipper headers follow that stored session, that a saved hash token replaces the session only on
 * vendor calls, and that the headers vanish after clearSession.
 */
package com.mivavia.inahac.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.dialog.SessionStore;
import app.model.RestData;
import app.model.TaskData;
import app.model.vendor.RestDataVendor;
import app.network.api.RetrofitClient;
import app.network.api.AppUrlClient;
import app.network.api.RestApi;
import app.network.api.RestClient;
import app.network.api.RestTask;
import app.network.api.ResultCallback;
import app.network.api.VendorClient;
import kotlin.Pair;
import kotlin.Unit;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import standin.StandInServer;

/** The app's clients against the stand-in: the setting, session and token headers. */
@RunWith(RobolectricTestRunner.class)
public class ClientsTest {
    /**
     * The login body is also used by StatusRoutingTest, and its credentials must match an account
     * the server accepts, because login asserts a 202 reply.
     */
    static final String LOGIN = "{\"uuid\":\"u-7\",\"cre\":\"traveller@inahac.example\",\"pass\":\"secret123\","
            + "\"device\":\"Robo\",\"latitude\":\"0.0\",\"longitude\":\"0.0\",\"verscode\":1}";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A new server is created for each test in start and stopped in stop, so recorded requests and
     * sessions never carry over between tests.
     */
    private StandInServer server;

    @Before
    public void start() {
        server = StandInServer.start(0);
        // The property is set before any client call in the test, and the tests expect every
        // client to reach this server.
        System.setProperty("server", server.base());
    }

    @After
    public void stop() {
        server.stop();
        // System properties are JVM-wide, so clearing this one keeps a finished test's URL from
        // leaking into a later one.
        System.clearProperty("server");
    }

    /** Waits (main looper idled) until the callback has delivered. */
    static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        // The loop makes at most 200 rounds of 50 ms, which is 10 s as the message says. Each
        // round idles the main looper so that callbacks posted there can run, and the loop stops
        // at the first non-null value.
        for (int i = 0; i < 200 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull("no answer within 10 s", ref.get());
        return ref.get();
    }

    /**
     * Adapts any client method that takes a Kotlin (Integer, RestData) -> Unit callback, and
     * returns the delivered code and data as a Pair.
     */
    static Pair<Integer, RestData> rest(java.util.function.Consumer<kotlin.jvm.functions.Function2<Integer, RestData, Unit>> call) throws InterruptedException {
        AtomicReference<Pair<Integer, RestData>> got = new AtomicReference<>();
        call.accept((code, data) -> {
            // Fails when the callback is delivered off the main looper's thread. The clients must
            // post their results back to the main thread.
            assertEquals(Looper.getMainLooper().getThread(), Thread.currentThread());
            got.set(new Pair<>(code, data));
            // A Kotlin Function2 declared with a Unit result must return Unit.INSTANCE when it is
            // written in Java.
            return Unit.INSTANCE;
        });
        return await(got);
    }

    /** Logs in through the login screen's client and stores the session as LoginResponseHandler does. */
    static String login(SessionStore store) throws InterruptedException {
        Pair<Integer, RestData> r = rest(cb -> new AppUrlClient().sendRequest("https://api.example/root/login", LOGIN, cb));
        // Only 202 counts as a successful login here, and the datas map is read only after that
        // check passes.
        assertEquals(202, (int) r.getFirst());
        // getDatas is untyped, so it is cast to a Map. id and scope come back as Number and are
        // narrowed with intValue before they reach saveSession.
        Map<?, ?> d = (Map<?, ?>) r.getSecond().getDatas();
        store.saveSession((String) d.get("token"), (String) d.get("uuid"), 3600, ((Number) d.get("id")).intValue(),
                ((Number) d.get("scope")).intValue(), (String) d.get("email"), 1, "");
        // The returned token is what the tests compare against the server's session table and the
        // Bearer header.
        return (String) d.get("token");
    }

    @Test
    public void pingAndLoginReachTheStandInThroughTheSetting() throws Exception {
        // The server records each request body, so lastRequest can confirm that the reqtime value
        // 12345 arrived unchanged.
        Pair<Integer, RestData> ping = rest(cb -> RestClient.postRest("ping", "{\"reqtime\":12345}", cb));
        assertEquals(200, (int) ping.getFirst());
        assertEquals(12345, server.lastRequest("ping").request.get("reqtime").getAsLong());

        Pair<Integer, RestData> urls = rest(cb -> new AppUrlClient().fetchAppUrl(cb));
        assertEquals(200, (int) urls.getFirst());
        assertEquals(7, ((Number) ((Map<?, ?>) urls.getSecond().getDatas()).get("haclength")).intValue());

        String token = login(new SessionStore(app));
        // Looking the token up in the server's own state proves that the server issued it for this
        // account.
        assertEquals(server.state().session(token).email, "traveller@inahac.example");
        assertEquals("Cijantung-Net3.1", server.lastRequest("root/login").header("User-Agent"));
    }

    @Test
    public void bearerIsSentWhileLoggedInAndDroppedAfterLogout() throws Exception {
        SessionStore store = new SessionStore(app);
        String token = login(store);

        // These headers are expected only because login has just saved a session into store.
        assertEquals(200, (int) rest(cb -> RestClient.getRest("visitor", cb)).getFirst());
        StandInServer.Seen seen = server.lastRequest("visitor");
        assertEquals("Bearer " + token, seen.header("Authorization"));
        assertEquals("u-7", seen.header("Uuid"));
        // Chipper is taken from the store's auth info, so the test checks that the value is copied
        // through rather than checking a fixed string.
        assertEquals(store.getAuthInfo().chipper, seen.header("Chipper"));

        AtomicReference<Response<RestData>> list = new AtomicReference<>();
        // The Retrofit path is checked separately to make sure it attaches the same Bearer header
        // as RestClient.
        RetrofitClient.instance.create(RestApi.class).listHac().enqueue(new Callback<RestData>() {
            @Override
            public void onResponse(Call<RestData> call, Response<RestData> response) {
                list.set(response);
            }

            @Override
            public void onFailure(Call<RestData> call, Throwable t) {
                throw new AssertionError(t);
            }
        });
        assertEquals(200, await(list).code());
        assertEquals("Bearer " + token, server.lastRequest("hac/list").header("Authorization"));

        store.clearSession();
        // Once the session is cleared the server no longer sees a token and answers 401, yet the
        // User-Agent header is still sent.
        assertEquals(401, (int) rest(cb -> RestClient.getRest("visitor", cb)).getFirst());
        assertNull(server.lastRequest("visitor").header("Authorization"));
        assertEquals("Cijantung-Net3.1", server.lastRequest("visitor").header("User-Agent"));
    }

    @Test
    public void gatewayListsGetTheHashTokenAndThePortalKeepsTheSession() throws Exception {
        SessionStore store = new SessionStore(app);
        String token = login(store);
        AtomicReference<Pair<Integer, RestDataVendor>> fresh = new AtomicReference<>();
        // RestClient.get delivers a RestDataVendor rather than a RestData, so the rest helper
        // cannot be used and an AtomicReference is filled by hand.
        RestClient.get("tokenmanager/newtoken", (code, data) -> {
            fresh.set(new Pair<>(code, data));
            return Unit.INSTANCE;
        });
        assertEquals(202, (int) await(fresh).getFirst());
        assertEquals("Bearer " + token, server.lastRequest("tokenmanager").header("Authorization"));
        String hash = (String) ((Map<?, ?>) fresh.get().getSecond().getDatas()).get("token");
        // Saving the hash token is the precondition for the vendor call below to carry it as its
        // Bearer value.
        store.saveHashToken(hash);

        AtomicReference<Pair<Integer, RestDataVendor>> labs = new AtomicReference<>();
        VendorClient.fetchVendor("puller/v1/alltestlab", (code, data) -> {
            labs.set(new Pair<>(code, data));
            return Unit.INSTANCE;
        });
        assertEquals(200, (int) await(labs).getFirst());
        // The server's lab list holds exactly one entry.
        assertEquals(1, ((java.util.List<?>) labs.get().getSecond().getDatas()).size());
        assertEquals("Bearer " + hash, server.lastRequest("puller/v1").header("Authorization"));

        // the portal call after it carries the session again, not the gateway token
        assertEquals(200, (int) rest(cb -> RestClient.getRest("visitor", cb)).getFirst());
        assertEquals("Bearer " + token, server.lastRequest("visitor").header("Authorization"));
    }

    @Test
    public void installReportFinishesOnAccepted() throws Exception {
        AtomicReference<Boolean> done = new AtomicReference<>();
        // doneListener is static and must be assigned before execute. Only onFinished is used, and
        // it records the success flag.
        RestTask.doneListener = new ResultCallback() {
            @Override
            public void onSuccess(TaskData taskData) {
            }

            @Override
            public void onFinished(boolean success) {
                done.set(success);
            }
        };
        // The report body carries uuid u-7, and the server's record of it is checked after
        // onFinished reports true.
        new RestTask(1).execute("root/boarding", "{\"installTime\":1,\"versionName\":\"1.0\",\"uuid\":\"u-7\",\"versionCode\":1,\"device\":\"Robo\"}");
        assertEquals(true, await(done));
        assertEquals("u-7", server.lastRequest("root/boarding").request.get("uuid").getAsString());
    }
}
