/*
 * Opens a ZXing camera scanner, sends the first decoded code to the "scanner/testlab" endpoint,
 * and hands the outcome back to the calling activity. onCreate and onResume both run startCamera,
 * and onStop stops the camera. handleResult posts {"hash": text} through RestClient with a
 * TestlabCameraResponseHandler that receives this activity. finishWithResult packs the "status"
 * and "result" extras and finishes.
 */
package com.mivavia.inahac.Activity.Officer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import com.google.gson.Gson;
import com.google.zxing.Result;
import com.mivavia.inahac.Model.Response.RespTestlabScanner;
import com.mivavia.inahac.MyApplication;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import app.dialog.SessionStore;
import app.locale.LocaleActivity;
import app.network.api.RestClient;
import app.officer.callbacks.TestlabCameraResponseHandler;

import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.Map;

import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class OfficerTestlabCameraScannerActivity extends LocaleActivity implements ZXingScannerView.ResultHandler {
    public ZXingScannerView scannerView;
    public RespTestlabScanner scanResult;
    public SessionStore loadingHelper;
    public AppFunc appFunc;

    /**
     * Set by the first handleResult and never reset in this class, so later scans in the same
     * activity send nothing.
     */
    public boolean scanSent;

    /**
     * Both outcomes use Activity.RESULT_OK. The caller must read the
     * "status" extra, and "result" is present only when it is true.
     */
    public static final void finishWithResult(OfficerTestlabCameraScannerActivity act, boolean success) {
        // touchStamp runs before either branch, so a failed scan also reaches the session store.
        SessionStore sessi = act.loadingHelper;
        if (sessi != null) {
            sessi.touchStamp();
        }

        if ((success == false)) {
            Intent fail = new Intent();
            fail.putExtra("status", false);
            act.setResult(Activity.RESULT_OK, fail);
            act.finish();
        } else {
            Intent retdata = new Intent();
            retdata.putExtra("status", true);
            retdata.putExtra("result", act.scanResult);
            act.setResult(Activity.RESULT_OK, retdata);
            act.finish();
        }

    }

    /**
     * Re-registers the result handler and stops the camera before starting it, so each call begins
     * from a stopped camera; autofocus is switched on afterwards.
     */
    public final void startCamera() {
        ZXingScannerView scanner = this.scannerView;
        if (scanner != null) {
            scanner.setResultHandler(this);
        }

        BarcodeScannerView core = this.scannerView;
        if (core != null) {
            core.stopCamera();
            core.startCamera();
        }

        BarcodeScannerView auto = this.scannerView;
        if (auto != null) {
            auto.setAutoFocus(true);
        }

    }

    @Override
    public void handleResult(Result result) {
        String rawResult = (result != null ? result.getText() : null);

        // A null result becomes an empty string, which is still sent.
        String scanRawData = ((rawResult != null) ? rawResult : "");

        if (!this.scanSent) {
            this.scanSent = true;
            Map<String, String> dtreq = new HashMap<>();

            // Surrounding whitespace is trimmed, so "  ABC123\n" is sent as {"hash":"ABC123"}.
            dtreq.put("hash", StringsKt.trim((CharSequence) scanRawData).toString());

            String json = (new Gson()).toJson(dtreq);
            RestClient.postRest("scanner/testlab", json, new TestlabCameraResponseHandler(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.applyLocale(MyApplication.Companion.getInstance().language);

        this.setContentView(R.layout.activity_barcode_scanner);
        ActionBar actionBar = this.getSupportActionBar();

        if (actionBar != null) {
            actionBar.setTitle(this.getString(R.string.departure_camera));
        }

        actionBar = this.getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        this.loadingHelper = new SessionStore(this);
        this.appFunc = new AppFunc(this);
        // startCamera runs here and again from onResume, which follows onCreate in the activity
        // lifecycle.
        this.scannerView = (ZXingScannerView) this.findViewById(R.id.padScanner);

        this.startCamera();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.startCamera();
    }

    @Override
    public void onStop() {
        super.onStop();
        BarcodeScannerView scanner = this.scannerView;
        if (scanner != null) {
            scanner.stopCamera();
        }
    }
}
