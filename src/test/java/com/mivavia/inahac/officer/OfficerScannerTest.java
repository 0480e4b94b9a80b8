/*
 * Tests the officer's camera and laser scanners for lab results and arrival cards under
 * Robolectric against a StandInServer. setUp files one foreign card, remembers its hac_no, logs in
 * as the seeded officer and grants camera and storage permissions. Camera tests go through
 * OfficerActivity. pickMode taps a tile and picks normal or fast in the "PickSources" sheet, and
 * scanWithCamera feeds decoded text to the scanner's handleResult and returns its result intent.
 * receiveResult then hands that intent back to the menu, whose dialog is checked. Laser tests type
 * into the databarcode field and inspect the dialog that the scanner activity shows itself.
 */
package com.mivavia.inahac.officer;

import static com.mivavia.inahac.officer.OfficerStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mivavia.inahac.Activity.Officer.OfficerActivity;
import com.mivavia.inahac.Activity.Officer.OfficerEhacCameraScannerActivity;
import com.mivavia.inahac.Activity.Officer.OfficerEhacLaserScannerActivity;
import com.mivavia.inahac.Activity.Officer.OfficerTestlabLaserScannerActivity;
import com.mivavia.inahac.Activity.Present.PdfViewActivity;
import com.mivavia.inahac.Activity.Officer.OfficerTestlabCameraScannerActivity;
import com.mivavia.inahac.Activity.Present.WebViewActivity;
import com.mivavia.inahac.Model.Object.AppUrlData;
import com.mivavia.inahac.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import androidx.fragment.app.DialogFragment;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * The camera scanners of lab results and cards, on the stand-in. The camera is a
 * device: a test hands the decoded text to the activity's handleResult as the barcode library
 * would.
 */
@RunWith(RobolectricTestRunner.class)
public class OfficerScannerTest {
    /**
     * The tests expect the server to know this hash and answer with a NEGATIF result, while
     * NOSUCHHASH is refused.
     */
    private static final String LAB_HASH = "LAB0001HASH";
    private OfficerStandIn s;
    /**
     * This is the card number assigned when the card was filed, and the card links in the tests
     * are built from it.
     */
    private String hacNo;

    @Before
    public void setUp() {
        s = new OfficerStandIn();
        s.fileCards(1, 1, "SUSI SINGAPURA", "SG");
        hacNo = card().get("hac_no").getAsString();
        s.loginOfficer();
        // The permissions are granted on the application shadow, so the scanners' permission
        // checks report them as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        s.stop();
    }

    private JsonObject card() {
        // The card is read fresh from the server state on each call, so checks made after a scan
        // see the server's current checkin value.
        return s.server.state().cardsOf("susi.singapura0@inahac.example").get(0);
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The camera scanner's result, after the library handed it the decoded text. */
    private static <T extends Activity> Intent scanWithCamera(Class<T> cls, String decoded) {
        T scanner = Robolectric.buildActivity(cls).setup().get();
        ((ZXingScannerView.ResultHandler) scanner).handleResult(new Result(decoded, null, null, BarcodeFormat.QR_CODE));
        // handleResult starts the lookup over the network, so the looper runs until the scanner
        // finishes. Every outcome, found or not, is expected back as RESULT_OK, and success
        // travels in the intent's "status" extra.
        waitFor("scanner to finish", scanner::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        return shadowOf(scanner).getResultIntent();
    }

    /** Taps a camera tile, picks the mode in the sheet, and returns the scanner it starts. */
    private static Intent pickMode(OfficerActivity menu, int tile, int option) {
        menu.findViewById(tile).performClick();
        // The sheet is a DialogFragment added by tag, so the test waits for the fragment manager
        // to hold it before reaching into its dialog.
        waitFor("mode sheet", () -> menu.getSupportFragmentManager().findFragmentByTag("PickSources") != null);
        DialogFragment sheet = (DialogFragment) menu.getSupportFragmentManager().findFragmentByTag("PickSources");
        sheet.getDialog().findViewById(option).performClick();
        // Picking a mode starts the scanner for a result. peek leaves that start queued, and the
        // get below consumes it, so later checks see only newer starts.
        waitFor("scanner", () -> shadowOf(menu).peekNextStartedActivityForResult() != null);
        return shadowOf(menu).getNextStartedActivityForResult().intent;
    }

    @Test
    public void cameraScanOfALabResultShowsItAndOpensItsDocumentInNormalMode() {
        OfficerActivity menu = Robolectric.buildActivity(OfficerActivity.class).setup().get();
        Intent open = pickMode(menu, R.id.officerDepartureCamera, R.id.llNormal);
        assertEquals(OfficerTestlabCameraScannerActivity.class.getName(), open.getComponent().getClassName());
        // llNormal stores departure mode 1 on the menu, while the fast test below expects arrival
        // mode 2 from llFast.
        assertEquals(1, menu.departureMode);

        // The decoded text is padded with spaces: " LAB0001HASH " must reach scanner/testlab as
        // "LAB0001HASH".
        Intent result = scanWithCamera(OfficerTestlabCameraScannerActivity.class, " " + LAB_HASH + " ");
        assertEquals(LAB_HASH, s.server.lastRequest("scanner/testlab").request.get("hash").getAsString());
        // receiveResult matches the stored request by its intent and calls the menu's
        // onActivityResult, which opens the result dialog read below.
        shadowOf(menu).receiveResult(open, Activity.RESULT_OK, result);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("NEGATIF", text(d, R.id.resultExpObdetec));
        // In normal mode the detail button row is visible, whereas the fast-mode card test expects
        // it to be GONE.
        assertEquals(android.view.View.VISIBLE, d.findViewById(R.id.resultTombolObdetec).getVisibility());
        d.findViewById(R.id.restDetailObdetec).performClick();
        Intent pdf = shadowOf(menu).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), pdf.getComponent().getClassName());
        // The document link is the server base, then /doc/testlabdocstream/, then the hash, and it
        // is passed in the "data" field of the AppUrlData.
        assertEquals(s.server.base() + "/doc/testlabdocstream/" + LAB_HASH, ((AppUrlData) pdf.getParcelableExtra("data")).data);
    }

    @Test
    public void cameraScanOfACardQrChecksItInAndFastModeClosesTheResult() {
        OfficerActivity menu = Robolectric.buildActivity(OfficerActivity.class).setup().get();
        Intent open = pickMode(menu, R.id.officerArrivalCamera, R.id.llFast);
        assertEquals(OfficerEhacCameraScannerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, menu.arrivalMode);

        // The card link has two path segments after the host: the card number, then "in". The scan
        // alone records a check-in on the server before the menu sees the result.
        Intent result = scanWithCamera(OfficerEhacCameraScannerActivity.class, "https://scanner-api.example/" + hacNo + "/in");
        assertFalse(card().get("checkin").getAsString().isEmpty());
        shadowOf(menu).receiveResult(open, Activity.RESULT_OK, result);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(hacNo, text(d, R.id.resultNo));
        assertEquals("SUSI SINGAPURA 1", text(d, R.id.resultName));
        assertEquals(android.view.View.GONE, d.findViewById(R.id.resultTombol).getVisibility());
        // Fast mode dismisses the dialog on its own after a delay. waitFor moves the looper clock
        // 50 ms per turn, so that delayed step gets to run.
        waitFor("fast mode to close the result", () -> !d.isShowing());
        // the tile now opens the scanner at once, in the mode picked
        menu.findViewById(R.id.officerArrivalCamera).performClick();
        // Once a mode has been chosen, the tile skips the sheet and starts the scanner directly
        // with request code 5.
        assertEquals(5, shadowOf(menu).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void unknownCodeIsReportedAsAScannerError() {
        OfficerActivity menu = Robolectric.buildActivity(OfficerActivity.class).setup().get();
        Intent open = pickMode(menu, R.id.officerDepartureCamera, R.id.llNormal);
        Intent result = scanWithCamera(OfficerTestlabCameraScannerActivity.class, "NOSUCHHASH");
        // The default of true means a missing extra also fails this check, so an unknown hash must
        // set status to false explicitly.
        assertFalse(result.getBooleanExtra("status", true));
        shadowOf(menu).receiveResult(open, Activity.RESULT_OK, result);
        // Even though the lookup failed, the result arrives as RESULT_OK and the menu shows the
        // resterror message in its common dialog.
        assertEquals(menu.getString(R.string.dialog_hint_scanner_resterror),
                text(ShadowDialog.getLatestDialog(), R.id.txtMsgDialog));
    }

    @Test
    public void cameraScanOfACardLinkWithOneSegmentEndsAsNotFound() {
        // A link with a single segment after the host is not accepted as a card. No menu is built
        // here because only the scanner's own result is checked.
        Intent result = scanWithCamera(OfficerEhacCameraScannerActivity.class, "https://scanner-api.example/ABC");
        assertFalse(result.getBooleanExtra("status", true));
    }

    @Test
    public void laserTypedCardQrChecksItInAndNormalModeOffersTheCard() {
        OfficerEhacLaserScannerActivity laser = Robolectric.buildActivity(OfficerEhacLaserScannerActivity.class).setup().get();
        // One click turns fast mode off, as the fastoff hint confirms, so this scan runs in normal
        // mode.
        laser.findViewById(R.id.modeSwitch).performClick();
        assertEquals(laser.getString(R.string.officer_menu_lasser_modehint_fastoff),
                ((TextView) laser.findViewById(R.id.modeHint)).getText().toString());
        ((EditText) laser.findViewById(R.id.databarcode)).setText("https://scanner-api.example/" + hacNo + "/en");
        // Setting the text alone triggers the lookup. The test polls scanResult and processing
        // until a result is in and the work is done.
        waitFor("result", () -> laser.scanResult != null && !laser.processing);
        assertFalse(card().get("checkin").getAsString().isEmpty());
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(hacNo, text(d, R.id.resultNo));
        assertEquals("SUSI SINGAPURA 1", text(d, R.id.resultName));
        // In normal mode the dialog's detail button opens the card page in WebViewActivity.
        d.findViewById(R.id.restDetail).performClick();
        Intent web = shadowOf(laser).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        AppUrlData page = web.getParcelableExtra("urldata");
        assertTrue(page.url, page.url.startsWith(s.server.base() + "/hachtml/"));
        // The typed link ends in /en, yet the page is expected to end in /in after the card
        // number, with the server base and /hachtml/ in front of it.
        assertTrue(page.url, page.url.endsWith("/" + hacNo + "/in"));
    }

    @Test
    public void laserTypedLabHashShowsItsResultAndFastModeClosesIt() {
        OfficerTestlabLaserScannerActivity laser = Robolectric.buildActivity(OfficerTestlabLaserScannerActivity.class).setup().get();
        ((EditText) laser.findViewById(R.id.databarcode)).setText(LAB_HASH);
        // This scanner's busy flag is isProcessing rather than processing. The mode has not been
        // switched yet and it behaves as fast mode: the detail row is GONE and the dialog closes
        // by itself.
        waitFor("result", () -> laser.scanResult != null && !laser.isProcessing);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("NEGATIF", text(d, R.id.resultExpObdetec));
        // The test-type line is the obdetec_test_type string formatted with "PCR".
        assertEquals(laser.getString(R.string.obdetec_test_type, "PCR"), text(d, R.id.resultNoObdetec));
        assertEquals(android.view.View.GONE, d.findViewById(R.id.resultTombolObdetec).getVisibility());
        waitFor("fast mode to close the result", () -> !d.isShowing());

        // This click switches the scanner to normal mode. The field is then cleared before the
        // same hash is typed again, so the text really changes and a second lookup starts.
        laser.findViewById(R.id.modeSwitch).performClick();
        ((EditText) laser.findViewById(R.id.databarcode)).setText("");
        ((EditText) laser.findViewById(R.id.databarcode)).setText(LAB_HASH);
        // A new dialog object marks the second result, because until then the first dialog is
        // still the latest one.
        waitFor("second result", () -> ShadowDialog.getLatestDialog() != d && !laser.isProcessing);
        ShadowDialog.getLatestDialog().findViewById(R.id.restDetailObdetec).performClick();
        Intent pdf = shadowOf(laser).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals(s.server.base() + "/doc/testlabdocstream/" + LAB_HASH, ((AppUrlData) pdf.getParcelableExtra("data")).data);
    }
}
