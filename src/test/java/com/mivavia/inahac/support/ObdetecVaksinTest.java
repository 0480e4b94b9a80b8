/*
 * Robolectric tests of the Obdetec and Vaksinku menus, the lab-test list with its PDF download,
 * vaccine history, and the path taken when the gateway token has expired. setUp uses
 * StandInSession to start the server and log the seeded traveller in, then enables the GPS
 * provider. Location and storage permissions are granted only in the tests that need them.
 * clickRow turns a row tap into the next started intent, or null, and webUrl checks that the
 * intent opens a WebViewActivity and pulls out its URL.
 */
package com.mivavia.inahac.support;

import static com.mivavia.inahac.support.StandInSession.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mivavia.inahac.Activity.Present.EscapeActivity;
import com.mivavia.inahac.Activity.Present.PdfViewActivity;
import com.mivavia.inahac.Activity.Present.VideoPlayerActivity;
import com.mivavia.inahac.Activity.Present.WebViewActivity;
import com.mivavia.inahac.Model.Object.AppUrlData;
import com.mivavia.inahac.Model.Object.EscapeIntenData;
import com.mivavia.inahac.Obdetec.ObdetecActivity;
import com.mivavia.inahac.Obdetec.TestLabActivity;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Vaksinku.VaksinActivity;
import com.mivavia.inahac.Vaksinku.VaksinHistoryActivity;
import com.mivavia.inahac.Vaksinku.VaksinTestLabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.SessionStore;
import standin.StandInServer;

/** B1-B6 and V1-V3: the Obdetec and Vaksinku menus, lab tests and vaccine history, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ObdetecVaksinTest {
    /**
     * The order is fine, then coarse. assertArrayEquals in the location-request test compares the
     * arrays in this order.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInSession.start();
        StandInSession.login(server);
        Context app = RuntimeEnvironment.getApplication();
        // The GPS provider is on in every test, but location permission is not granted by default,
        // so the portal row asks for it unless a test grants it first.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        StandInSession.stop(server);
    }

    private static Intent clickRow(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(0, 0);
        // A 1080x1920 layout pass lets the RecyclerView create view holders for the rows that are
        // tapped.
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Draining the main looper runs anything the click posted, so a start made from a posted
        // task is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the row showed a dialog instead, as Obdetec row 1 does.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String webUrl(Intent intent) {
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // Fails straight away if the intent does not target WebViewActivity, so callers get only
        // portal URLs.
        return ((AppUrlData) intent.getParcelableExtra("urldata")).url;
    }

    @Test
    public void eachObdetecRowOpensItsScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // With a fix at latitude -6.2 and longitude 106.8, the portal URL is expected to end in
        // "&lat=-6.2&long=106.8&web=false".
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-6.2);
        fix.setLongitude(106.8);
        fix.setAccuracy(5);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        ObdetecActivity activity = Robolectric.buildActivity(ObdetecActivity.class).setup().get();
        // Reads the hash token that StandInSession.login saved. The portal URL carries it as a
        // path segment after "/ehac/login/".
        String hash = new SessionStore(null, 1).getHashToken();
        String portal = webUrl(clickRow(activity, R.id.rvObdetec, 0));
        // Only the prefix and the suffix are checked, because the lang value sits between them.
        assertTrue(portal, portal.startsWith(server.base() + "/ehac/login/" + hash + "?lang="));
        assertTrue(portal, portal.endsWith("&lat=-6.2&long=106.8&web=false"));
        // Row 1 starts no activity and shows a bottom sheet instead.
        assertEquals(null, clickRow(activity, R.id.rvObdetec, 1));
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        assertEquals(TestLabActivity.class.getName(), clickRow(activity, R.id.rvObdetec, 2).getComponent().getClassName());
        Intent video = clickRow(activity, R.id.rvObdetec, 3);
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
    }

    @Test
    public void portalOpensOnceLocationIsGranted() {
        ObdetecActivity activity = Robolectric.buildActivity(ObdetecActivity.class).setup().get();
        clickRow(activity, R.id.rvObdetec, 0);
        // Without location permission, the portal tap asks for it with request code 128 and opens
        // nothing yet.
        assertEquals(128, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // Robolectric does not answer permission requests by itself. The test grants the
        // permissions on the shadow application and then delivers the result with the same code,
        // 128.
        activity.onRequestPermissionsResult(128, LOCATION, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNotNull(webUrl(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void withoutLocationThePortalAsksForFineAndCoarseInOneRequest() {
        ObdetecActivity activity = Robolectric.buildActivity(ObdetecActivity.class).setup().get();
        clickRow(activity, R.id.rvObdetec, 0);
        // Both permissions go in a single request, fine first and coarse second.
        assertArrayEquals(LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void eachVaksinkuRowOpensItsScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        VaksinActivity activity = Robolectric.buildActivity(VaksinActivity.class).setup().get();
        assertTrue(webUrl(clickRow(activity, R.id.rvVaksinku, 0)).startsWith(server.base() + "/webview/menu?lang="));
        String profile = webUrl(clickRow(activity, R.id.rvVaksinku, 1));
        // Row 1 opens the registration page with the token in its query string.
        assertTrue(profile, profile.startsWith(server.base() + "/webview/registration?token="));
        // The first and the last '?' must be the same character. A URL such as
        // "...?token=x?lang=en" would fail here.
        assertEquals(profile, profile.indexOf('?'), profile.lastIndexOf('?'));
        assertEquals(VaksinHistoryActivity.class.getName(), clickRow(activity, R.id.rvVaksinku, 2).getComponent().getClassName());
        assertEquals(VaksinTestLabActivity.class.getName(), clickRow(activity, R.id.rvVaksinku, 3).getComponent().getClassName());
        assertEquals(VideoPlayerActivity.class.getName(), clickRow(activity, R.id.rvVaksinku, 4).getComponent().getClassName());
    }

    @Test
    public void labTestListShowsResultsAndOneDownloadsAndOpens() throws Exception {
        // The download needs storage permission. checkActivities(true) makes startActivity throw
        // when no activity resolves the intent, so the PDF intent must name a real screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        TestLabActivity activity = Robolectric.buildActivity(TestLabActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerListTestLab);
        // The adapter is set only after the list reply arrives, so the test polls for it before
        // counting items.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("DOC-0001", activity.testLabList.get(0).getDocId());

        // The tapped row opens a bottom sheet, not an activity, so the returned intent is ignored.
        clickRow(activity, R.id.recyclerListTestLab, 0);
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertEquals("DOC-0001", ((TextView) sheet.findViewById(R.id.idTestLab)).getText().toString());
        sheet.findViewById(R.id.openTestLab).performClick();
        // The one-slot array lets the lambda keep the intent it pops. A second call to
        // getNextStartedActivity would return null.
        Intent[] pdf = new Intent[1];
        // Polled because the PDF is downloaded before PdfViewActivity starts.
        waitFor(() -> (pdf[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(PdfViewActivity.class.getName(), pdf[0].getComponent().getClassName());
        PdfViewActivity viewer = Robolectric.buildActivity(PdfViewActivity.class, pdf[0]).setup().get();
        PDFView pdfView = viewer.findViewById(R.id.pdf_View);
        // A page count above zero shows that the downloaded file was opened and rendered.
        waitFor(() -> pdfView.getPageCount() > 0);
    }

    @Test
    public void vaccineHistoryListsTheStandInsEntries() throws Exception {
        VaksinHistoryActivity activity = Robolectric.buildActivity(VaksinHistoryActivity.class).setup().get();
        // The adapter field is set once the history reply has been handled, and only then is
        // vaksinList read.
        waitFor(() -> activity.vaksinAdapter != null);
        assertEquals("VAC-0001", activity.vaksinList.get(0).getDocId());
        assertEquals("Sinovac", activity.vaksinList.get(0).getVaccineName());
        assertFalse(activity.vaksinList.isEmpty());
    }

    @Test
    public void anExpiredGatewayTokenOffersASilentReLogin() throws Exception {
        // Replaces, after login, the hash token saved by StandInSession.login with one the server
        // did not issue, so the lab-test request is rejected.
        new SessionStore(null, 1).saveHashToken("expired-hash");
        VaksinTestLabActivity activity = Robolectric.buildActivity(VaksinTestLabActivity.class).setup().get();
        // The rejection shows the re-login layout rather than the list.
        waitFor(() -> activity.findViewById(R.id.lyt_sessfailed_loginin).getVisibility() == android.view.View.VISIBLE);
        activity.findViewById(R.id.sessdologin).performClick();
        Intent escape = shadowOf(activity).getNextStartedActivity();
        assertEquals(EscapeActivity.class.getName(), escape.getComponent().getClassName());
        EscapeIntenData task = escape.getParcelableExtra("taskdata");
        // The re-login hands EscapeActivity a task of 2, with data that includes the stored email.
        assertEquals(Integer.valueOf(2), task.task);
        assertTrue(task.data, task.data.contains("traveller@inahac.example"));
    }
}
