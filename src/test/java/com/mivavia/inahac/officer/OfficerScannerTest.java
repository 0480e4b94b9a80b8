package com.mivavia.inahac.officer;

import static com.mivavia.inahac.officer.OfficerStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mivavia.inahac.Activity.Officer.OfficerEhacCameraScannerActivity;
import com.mivavia.inahac.Activity.Officer.OfficerEhacLaserScannerActivity;
import com.mivavia.inahac.Activity.Officer.OfficerTestlabLaserScannerActivity;
import com.mivavia.inahac.Activity.Present.PdfViewActivity;
import com.mivavia.inahac.Activity.Officer.OfficerTestlabCameraScannerActivity;
import com.mivavia.inahac.Activity.Present.WebViewActivity;
import com.mivavia.inahac.Model.Object.AppUrlData;
import com.mivavia.inahac.Model.Response.RespScanner;
import com.mivavia.inahac.Model.Response.RespTestlabScanner;
import com.mivavia.inahac.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Issue 12: the camera scanners of lab results and cards, on the stand-in. The camera is a
 * device: a test hands the decoded text to the activity's handleResult as the barcode library
 * would.
 */
@RunWith(RobolectricTestRunner.class)
public class OfficerScannerTest {
    private static final String LAB_HASH = "LAB0001HASH";
    private OfficerStandIn s;
    private String hacNo;

    @Before
    public void setUp() {
        s = new OfficerStandIn();
        s.fileCards(1, 1, "SUSI SINGAPURA", "SG");
        hacNo = card().get("hac_no").getAsString();
        s.loginOfficer();
    }

    @After
    public void tearDown() {
        s.stop();
    }

    private JsonObject card() {
        return s.server.state().cardsOf("susi.singapura0@inahac.example").get(0);
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The camera scanner's result, after the library handed it the decoded text. */
    private static <T extends Activity> Intent scanWithCamera(Class<T> cls, String decoded) {
        T scanner = Robolectric.buildActivity(cls).setup().get();
        ((ZXingScannerView.ResultHandler) scanner).handleResult(new Result(decoded, null, null, BarcodeFormat.QR_CODE));
        waitFor("scanner to finish", scanner::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        return shadowOf(scanner).getResultIntent();
    }

    @Test
    public void cameraScanOfALabResultReturnsIt() {
        Intent result = scanWithCamera(OfficerTestlabCameraScannerActivity.class, " " + LAB_HASH + " ");
        assertTrue(result.getBooleanExtra("status", false));
        RespTestlabScanner lab = result.getParcelableExtra("result");
        assertEquals("NEGATIF", lab.getTest_result());
        assertEquals(LAB_HASH, lab.getHash_data());
        assertEquals(LAB_HASH, s.server.lastRequest("scanner/testlab").request.get("hash").getAsString());
    }

    @Test
    public void cameraScanOfACardQrChecksItIn() {
        Intent result = scanWithCamera(OfficerEhacCameraScannerActivity.class, "https://scanner-api.example/" + hacNo + "/in");
        assertTrue(result.getBooleanExtra("status", false));
        RespScanner checked = result.getParcelableExtra("result");
        assertEquals(hacNo, checked.getHacNo());
        assertEquals(1, checked.getWrite());
        assertFalse(card().get("checkin").getAsString().isEmpty());
    }

    @Test
    public void unknownCodeReturnsAFailedScan() {
        Intent result = scanWithCamera(OfficerTestlabCameraScannerActivity.class, "NOSUCHHASH");
        assertFalse(result.getBooleanExtra("status", true));
    }

    @Test
    public void laserTypedCardQrChecksItInAndNormalModeOffersTheCard() {
        OfficerEhacLaserScannerActivity laser = Robolectric.buildActivity(OfficerEhacLaserScannerActivity.class).setup().get();
        laser.findViewById(R.id.modeSwitch).performClick();
        assertEquals(laser.getString(R.string.officer_menu_lasser_modehint_fastoff),
                ((TextView) laser.findViewById(R.id.modeHint)).getText().toString());
        ((EditText) laser.findViewById(R.id.databarcode)).setText("https://scanner-api.example/" + hacNo + "/en");
        waitFor("result", () -> laser.scanResult != null && !laser.processing);
        assertFalse(card().get("checkin").getAsString().isEmpty());
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(hacNo, text(d, R.id.resultNo));
        assertEquals("SUSI SINGAPURA 1", text(d, R.id.resultName));
        d.findViewById(R.id.restDetail).performClick();
        Intent web = shadowOf(laser).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        AppUrlData page = web.getParcelableExtra("urldata");
        assertTrue(page.url, page.url.startsWith(s.server.base() + "/hachtml/"));
        assertTrue(page.url, page.url.endsWith("/" + hacNo + "/in"));
    }

    @Test
    public void laserTypedLabHashShowsItsResultAndFastModeClosesIt() {
        OfficerTestlabLaserScannerActivity laser = Robolectric.buildActivity(OfficerTestlabLaserScannerActivity.class).setup().get();
        ((EditText) laser.findViewById(R.id.databarcode)).setText(LAB_HASH);
        waitFor("result", () -> laser.scanResult != null && !laser.isProcessing);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("NEGATIF", text(d, R.id.resultExpObdetec));
        assertEquals(laser.getString(R.string.obdetec_test_type, "PCR"), text(d, R.id.resultNoObdetec));
        assertEquals(android.view.View.GONE, d.findViewById(R.id.resultTombolObdetec).getVisibility());
        waitFor("fast mode to close the result", () -> !d.isShowing());

        laser.findViewById(R.id.modeSwitch).performClick();
        ((EditText) laser.findViewById(R.id.databarcode)).setText("");
        ((EditText) laser.findViewById(R.id.databarcode)).setText(LAB_HASH);
        waitFor("second result", () -> ShadowDialog.getLatestDialog() != d && !laser.isProcessing);
        ShadowDialog.getLatestDialog().findViewById(R.id.restDetailObdetec).performClick();
        Intent pdf = shadowOf(laser).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals(s.server.base() + "/doc/testlabdocstream/" + LAB_HASH, ((AppUrlData) pdf.getParcelableExtra("data")).data);
    }
}
