package com.mivavia.inahac.officer;

import static com.mivavia.inahac.officer.OfficerStandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.mivavia.inahac.Activity.Officer.OfficerEhacCameraScannerActivity;
import com.mivavia.inahac.Activity.Officer.OfficerTestlabCameraScannerActivity;
import com.mivavia.inahac.Model.Response.RespScanner;
import com.mivavia.inahac.Model.Response.RespTestlabScanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
