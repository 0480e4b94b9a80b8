/*
 * Shows the vaccine menu list and leads the user to the registration web page, which needs
 * location. onCreate applies the language, fills the RecyclerView with VaksinkuMenuAdapter and
 * asks for fine and coarse location, either directly or through a rationale dialog whose Ok goes
 * via onValue(1). Request code 1 ties the flow together: a permission grant for it (or for code
 * 128), or an OK activity result for it, calls openVaksinkuRegistration. That method requires GPS
 * to be on, then builds the query from the session token, language and current position and opens
 * it in WebViewActivity; otherwise it offers the location settings.
 */
package com.mivavia.inahac.Vaksinku;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.mivavia.inahac.Activity.Present.WebViewActivity;
import com.mivavia.inahac.Model.Object.AppUrlData;
import com.mivavia.inahac.MyApplication;
import com.mivavia.inahac.R;

import app.adapter.VaksinkuMenuAdapter;
import app.dialog.IntListener;
import app.dialog.SessionStore;
import app.locale.LocaleActivity;
import app.location.LocationHelper;
import app.network.api.HostSetting;
import app.vaksin.screen.VaksinMenuListener;

/**
 * onValue is the IntListener hook the rationale dialog calls; only value 1 does anything.
 */
public final class VaksinActivity extends LocaleActivity implements IntListener {

    public static final int REQUEST_LOCATION = 0;
    /**
     * Created in onCreate; until then openVaksinkuRegistration sends a fixed token instead of the
     * session's hash token.
     */
    public SessionStore session;
    public VaksinkuMenuAdapter adapter;

    /**
     * Cancelable notice; Ok cancels it and nothing else follows.
     */
    public static void showNotSupportedDialog(VaksinActivity activity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setTitle(activity.getString(R.string.not_supported));
        alertDialogBuilder.setMessage(activity.getString(R.string.not_supported_txt)).setCancelable(true);
        alertDialogBuilder.setPositiveButton(activity.getString(R.string.app_ok), (dialog, id) -> dialog.cancel());
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    public final void openVaksinkuRegistration() {
        LocationManager mInstLoc = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Only the GPS provider is checked, so a network-only location setting still leads to the
        // settings prompt.
        if (mInstLoc.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            Intent intent = new Intent(this, WebViewActivity.class);
            String token;
            if (session != null) {
                token = session.getHashToken();
            } else {
                token = "xx";
            }
            String lang = MyApplication.Companion.getInstance().getLanguage();
            // Example: lang "en" at -6.2, 106.8 ends the query with
            // "&lang=en&lat=-6.2&lon=106.8&isWeb=false"; with no position both coordinates are
            // sent as 0.0.
            LatLng genLatLong = new LocationHelper(this).getCurrentLatLng();
            String urlPerInfo = "https://app.example/webview/registration?token=" + token + "&lang=";
            if (genLatLong != null) {
                urlPerInfo += lang + "&lat=" + genLatLong.latitude + "&lon=" + genLatLong.longitude + "&isWeb=false";
                // The built URL passes through HostSetting.resolve and goes to WebViewActivity in
                // the urldata extra, titled with the profile string.
                intent.putExtra("urldata", new AppUrlData(getString(R.string.vaksinku_profile), HostSetting.resolve(urlPerInfo), null));
                startActivity(intent);
            } else {
                urlPerInfo += lang + "&lat=0.0&lon=0.0&isWeb=false";
                intent.putExtra("urldata", new AppUrlData(getString(R.string.vaksinku_profile), HostSetting.resolve(urlPerInfo), null));
                startActivity(intent);
            }

        } else {
            // Not cancelable; Enable opens the system location settings with startActivity, so no
            // result comes back and the user picks the entry again after turning GPS on.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setMessage(getString(R.string.txt_gps_disable)).setCancelable(false);
            alertDialogBuilder.setPositiveButton(getString(R.string.txt_enable), (dialog, id) -> {
                Intent viewIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(viewIntent);
                dialog.dismiss();
            });
            alertDialogBuilder.setNegativeButton(getString(R.string.app_cancel), (dialog, id) -> dialog.dismiss());
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }

    @Override
    public void onValue(int value) {
        if (value == 1) {
            // Code 1 is the one onRequestPermissionsResult accepts, so a grant here opens the
            // registration.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; an OK result for code 1 opens the registration and one
        // for any other code closes the screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                openVaksinkuRegistration();
            } else {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the inflated layout can use the chosen language.
        applyLocale(MyApplication.Companion.getInstance().getLanguage());
        setContentView(R.layout.activity_vaksin);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.menu5));
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        session = new SessionStore(this);

        // Both permissions must be granted; if either is missing, both are requested.
        boolean permission_loc = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!permission_loc) {
            // The rationale dialog appears only when both rationale flags are true, as after an
            // earlier denial; on a first request or after a permanent refusal the request goes
            // straight out.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setTitle(getString(R.string.permission_alert_location_title));
                alertDialogBuilder.setMessage(getString(R.string.permission_dialog_location_message)).setCancelable(false);
                // With no negative button and no cancel, Ok is the only choice, and it raises the
                // same code-1 request through onValue.
                alertDialogBuilder.setPositiveButton(getString(R.string.app_ok), (dialog, id) -> {
                    onValue(1);
                    dialog.cancel();
                });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            }
        }

        adapter = new VaksinkuMenuAdapter();
        RecyclerView rvVaksinku = findViewById(R.id.rvVaksinku);
        if (rvVaksinku != null) {
            rvVaksinku.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvVaksinku.setAdapter(adapter);
        }

        if (adapter != null) {
            adapter.listener = new VaksinMenuListener(this);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow finishes the screen, yet true is returned for every item, marking all
        // of them as handled here.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant goes on to the registration, for the request made on opening this screen (code
        // 1, the case onActivityResult waits for) and for the profile row's (PermissionUtil's 128).
        if ((requestCode == 1 || requestCode == 128) && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Only the first result, fine location in both requests made here, decides, so a
            // coarse-only grant does not reach this call.
            openVaksinkuRegistration();
        }
    }
}
