/*
 * Screen that shows a vertical menu list and opens a web portal carrying the session token, app
 * language and current coordinates. onCreate applies the locale, creates the session store, and
 * asks for fine and coarse location, either directly or through a rationale dialog whose OK comes
 * back through onValue. It then gives the list its adapter and the adapter an ObdetecMenuListener.
 * A granted permission result, or an OK activity result for code 1, leads to openObdetecPortal.
 * That method checks the GPS provider first, then either starts WebViewActivity with an AppUrlData
 * extra or shows an alert that offers the location settings.
 */
package com.mivavia.inahac.Obdetec;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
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

import app.locale.LocaleActivity;
import app.location.LocationHelper;
import app.obdetec.actions.ObdetecMenuListener;
import app.adapter.ObdetecMenuAdapter;
import app.dialog.IntListener;
import app.dialog.SessionStore;
import app.network.api.HostSetting;

import java.util.HashMap;

public final class ObdetecActivity extends LocaleActivity implements IntListener {

    public static final int ZERO = 0;

    public SessionStore userSession;
    public ObdetecMenuAdapter adapter;
    /**
     * Lazily created map from view id to the found view; a null lookup is stored as null, and get
     * then returns null, so the next lookup searches again.
     */
    public HashMap<Integer, View> viewCache;

    /**
     * Proceeds only when the GPS provider is enabled. For example, token abc, language en and a
     * position of -6.2/106.8 give .../login/abc?lang=en&lat=-6.2&long=106.8&web=false. That URL
     * goes through HostSetting.resolve into the "urldata" extra, titled with the portal string.
     */
    public final void openObdetecPortal() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Intent intent = new Intent(this, WebViewActivity.class);
            SessionStore session = this.userSession;
            String token;
            if (session != null) {
                token = session.getHashToken();
            } else {
                token = "xx";
            }
            String lang = MyApplication.Companion.getInstance().language;
            // The null check guards the latitude and longitude reads; without it a missing fix
            // would throw instead of opening the portal.
            LatLng coord = new LocationHelper(this).getCurrentLatLng();
            if (coord != null) {
                String url = "https://portal.example/ehac/login/" + token + "?lang=" + lang +
                        "&lat=" + coord.latitude +
                        "&long=" + coord.longitude + "&web=false";
                intent.putExtra("urldata", new AppUrlData(getString(R.string.obdetec_portal), HostSetting.resolve(url), null));
                startActivity(intent);
            } else {
                // No location available: send zero coordinates
                String url = "https://portal.example/ehac/login/" + token + "?lang=" + lang +
                        "&lat=0.0" +
                        "&long=0.0" + "&web=false";
                intent.putExtra("urldata", new AppUrlData(getString(R.string.obdetec_portal), HostSetting.resolve(url), null));
                startActivity(intent);
            }

        } else {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setMessage(getString(R.string.txt_gps_disable));
            // Back presses and outside touches do not close it, so one of the two buttons must be
            // pressed.
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setPositiveButton(getString(R.string.txt_enable),
                    new GpsAlertEnableListener(this));
            alertDialogBuilder.setNegativeButton(getString(R.string.app_cancel),
                    GpsAlertCancelListener.INSTANCE);
            Dialog alert = alertDialogBuilder.create();
            alert.show();
        }
    }

    /**
     * Called by LocationRationaleOkListener with the code it was built with. Only code 1 triggers
     * the system prompt for fine and coarse location, and the prompt reuses code 1 so that
     * onRequestPermissionsResult accepts it. Any other code is ignored.
     */
    @Override
    public void onValue(int requestCode) {
        if (requestCode == 1) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }

    /**
     * Only RESULT_OK results act: code 1 opens the portal and any other code closes this screen;
     * cancelled results change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode != 1) {
                finish();
            } else {
                openObdetecPortal();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String lang = MyApplication.Companion.getInstance().language;
        applyLocale(lang);

        setContentView(R.layout.activity_obdetec);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.menu4));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Must be set before openObdetecPortal can run, or the portal gets the fallback token.
        userSession = new SessionStore(this);

        boolean hasLocationPermission = false;

        // Both fine and coarse must be granted; if either is missing, both are requested again.
        if ((ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            hasLocationPermission = true;
        }
        if (!hasLocationPermission) {
            // The rationale dialog appears only when the system asks for an explanation of both
            // permissions. Otherwise, which includes the very first request, the system prompt
            // shows at once.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) &&
                    ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.ACCESS_COARSE_LOCATION)) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setTitle(getString(R.string.permission_alert_location_title));
                alertDialogBuilder.setMessage(getString(R.string.permission_dialog_location_message));
                alertDialogBuilder.setCancelable(false);
                // OK sends code 1 back through onValue, which makes the same request as the else
                // branch below.
                alertDialogBuilder.setPositiveButton(getString(R.string.app_ok),
                        new LocationRationaleOkListener(this, 1));
                Dialog dialog = alertDialogBuilder.create();
                dialog.show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            }
        }

        // The menu is built whether or not permission is held, because the permission request
        // above finishes later.
        adapter = new ObdetecMenuAdapter();
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(R.id.rvObdetec);
        if (view == null) {
            view = findViewById(R.id.rvObdetec);
            viewCache.put(R.id.rvObdetec, view);
        }
        RecyclerView rvObdetec = (RecyclerView) view;
        // A layout without this id yields null, which skips the list setup but still gives the
        // adapter its listener below.
        if (rvObdetec != null) {
            rvObdetec.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            rvObdetec.setAdapter(adapter);
        }

        ObdetecMenuAdapter menuAdapter = this.adapter;
        if (menuAdapter != null) {
            // Item clicks are routed to ObdetecMenuListener once the adapter is in place.
            ObdetecMenuListener listener = new ObdetecMenuListener(this);
            menuAdapter.listener = listener;
        }
    }

    /**
     * Home closes the screen, and every item returns true, so no item falls through to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant goes on to the portal, for the request made on opening this screen (code 1, the
        // case onActivityResult waits for) and for the portal row's (PermissionUtil's code 128).
        if ((requestCode == 1 || requestCode == 128) && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openObdetecPortal();
        }
    }

}
