/*
 * Splash screen that applies the saved locale and, when SessionStore reports a login, requests
 * "visitor" with SplashStatusCallback. Independently, SplashStartRunnable runs after 2000 ms. The
 * two launch methods open MainActivity or MentenActivity and finish the splash. launchMainActivity
 * sends readyModel as "isReady", so readyModel has to be set before that call.
 */
package com.mivavia.inahac;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.mivavia.inahac.Activity.MainActivity;
import com.mivavia.inahac.Model.ModelReady;

import app.dialog.AppMeta;
import app.dialog.SessionStore;
import app.locale.LocaleActivity;
import app.network.api.RestClient;
import app.splash.SplashStartRunnable;
import app.splash.SplashStatusCallback;

public final class SplashActivity extends LocaleActivity {
    public static final int defaultCode = 0;
    public AppMeta prefs;
    public ModelReady readyModel;
    public SessionStore networkChecker;
    public boolean isOnline;
    public boolean wasOnline;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyLocale(MyApplication.Companion.getInstance().language);
        setContentView(R.layout.activity_splash);
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        // A missing "online" extra counts as false.
        wasOnline = getIntent().getBooleanExtra("online", false);
        networkChecker = new SessionStore(this);
        isOnline = networkChecker.isLoggedIn();
        if (isOnline) {
            // The request is sent only for a logged-in session and does not delay the timer.
            RestClient.getRest("visitor", new SplashStatusCallback(this));
        }
        // The delay is fixed at 2000 ms and does not wait for the visitor request.
        new Handler().postDelayed(new SplashStartRunnable(this), 2000L);

    }

    /**
     * The helper is static and takes the activity, so a caller holding a SplashActivity can switch
     * to the maintenance screen.
     */
    public static final void launchMentenActivity(SplashActivity activity) {
        Intent intent = new Intent(activity, MentenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }


    public final void launchMainActivity() {
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If readyModel was never set, or onDestroy already cleared it, the extra is null.
        mainIntent.putExtra("isReady", readyModel);
        startActivity(mainIntent);
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // These references are dropped on destroy; later launchMainActivity calls would send a
        // null model.
        readyModel = null;
        networkChecker = null;
        prefs = null;
    }

}
