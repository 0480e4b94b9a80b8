/*
 * Checks how RestClient and AppUrlClient report HTTP status codes and bodies that are not JSON,
 * using ClientsTest.rest to wait for each callback. A JSON reply passes through with the server's
 * code and message. A maintenance page, HTML pages and a stopped server instead produce a fallback
 * RestData with status 0 and a fixed message. The code delivered in these fallback cases depends
 * on whether the call was a GET or a POST. Each test gets its own StandInServer published under
 * the "server" property.
 */
package com.mivavia.inahac.server;

import static com.mivavia.inahac.server.ClientsTest.rest;
import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.RestData;
import app.network.api.AppUrlClient;
import app.network.api.RestClient;
import kotlin.Pair;
import standin.StandInServer;

/** How the response handlers route status codes and bodies that aren't JSON. */
@RunWith(RobolectricTestRunner.class)
public class StatusRoutingTest {
    private StandInServer server;

    @Before
    public void start() {
        server = StandInServer.start(0);
        System.setProperty("server", server.base());
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("server");
    }

    /**
     * A fallback result is recognised by status 0 together with the expected code and message; the
     * code and message vary by case.
     */
    private static void assertFallback(Pair<Integer, RestData> r, int code, String msg) {
        assertEquals(code, (int) r.getFirst());
        assertEquals(0, (int) r.getSecond().getStatus());
        assertEquals(msg, r.getSecond().getMsg());
    }

    @Test
    public void jsonRepliesKeepTheServersCode() throws Exception {
        // No session has been stored, so the server answers 401 and its own JSON message reaches
        // the callback.
        Pair<Integer, RestData> r = rest(cb -> RestClient.getRest("visitor", cb));
        assertEquals(401, (int) r.getFirst());
        assertEquals("401 Session expired, please log in", r.getSecond().getMsg());
        // An unknown account gets a 404 from the login endpoint.
        assertEquals(404, (int) rest(cb -> new AppUrlClient().sendRequest("https://api.example/root/login",
                "{\"cre\":\"nobody@inahac.example\",\"pass\":\"x\"}", cb)).getFirst());
        // a 401 to a POST (wrong password) reaches the handler too
        assertEquals(401, (int) rest(cb -> new AppUrlClient().sendRequest("https://api.example/root/login",
                "{\"cre\":\"traveller@inahac.example\",\"pass\":\"wrong\"}", cb)).getFirst());
    }

    @Test
    public void maintenancePageBecomesServiceDownForPostsOnly() throws Exception {
        // In maintenance mode the POST paths report 405 with the "503 Server Service Down"
        // message. The GET keeps the server's 503 but carries the generic "500 Server Internal
        // Error" message.
        server.setMaintenance(true);
        assertFallback(rest(cb -> RestClient.postRest("ping", "{\"reqtime\":1}", cb)), 405, "503 Server Service Down");
        assertFallback(rest(cb -> new AppUrlClient().sendRequest("https://api.example/root/login", ClientsTest.LOGIN, cb)), 405, "503 Server Service Down");
        assertFallback(rest(cb -> RestClient.getRest("visitor", cb)), 503, "500 Server Internal Error");
    }

    @Test
    public void otherPagesBecomeServerErrors() throws Exception {
        // an HTML page with 200: reported as 500 by both
        assertFallback(rest(cb -> RestClient.getRest("agree", cb)), 500, "500 Server Internal Error");
        // A POST to the same 200 HTML page is reported as 500, just as the GET is.
        assertFallback(rest(cb -> RestClient.postRest("agree", "{}", cb)), 500, "500 Server Internal Error");
        // an HTML 401 page: the GET keeps the code, the POST reports 500
        assertFallback(rest(cb -> RestClient.getRest("hacpdf/eA/F000001/en", cb)), 401, "500 Server Internal Error");
        // For the HTML 401 page, the POST reports 500 rather than the 401 that the GET keeps.
        assertFallback(rest(cb -> RestClient.postRest("hacpdf/eA/F000001/en", "{}", cb)), 500, "500 Server Internal Error");
        // no server at all: the network error comes as -1 on a GET
        server.stop();
        // With no server reachable, the GET delivers -1 while the POST below reports 500. Both
        // carry the generic message.
        assertFallback(rest(cb -> RestClient.getRest("visitor", cb)), -1, "500 Server Internal Error");
        assertFallback(rest(cb -> RestClient.postRest("ping", "{\"reqtime\":1}", cb)), 500, "500 Server Internal Error");
    }
}
