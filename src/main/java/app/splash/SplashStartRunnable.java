/*
 * Runs the splash screen's start-up decision. It loads AppMeta into the activity's prefs and sends
 * first-run users to LangActivity. Otherwise it either pings the server or goes straight to the
 * main screen. On the ping path, SplashPingCallback calls launchMainActivity or
 * launchMentenActivity itself, so run returns there without launching anything.
 */
package app.splash;

import android.content.Intent;

import app.dialog.AppMeta;
import app.network.api.RestClient;

import com.google.gson.Gson;
import com.mivavia.inahac.Activity.LangActivity;
import com.mivavia.inahac.Model.ModelReady;
import com.mivavia.inahac.SplashActivity;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

final public class SplashStartRunnable implements Runnable {

    public final SplashActivity activity;

    public SplashStartRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    final public void run() {
        SplashActivity splash = this.activity;
        int splashCode = SplashActivity.defaultCode;
        AppMeta meta = new AppMeta(splash);
        splash.prefs = meta;
        Intrinsics.checkNotNull(meta);
        if (meta.isFirstRun) {
            Intent intent = new Intent(splash, LangActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            splash.startActivity(intent);
            // Returning after finish stops the ping and the main-screen launch below from also
            // running.
            splash.finish();
            return;
        }
        boolean z = splash.wasOnline;
        if (!z) {
            // Ping the server before going on.
            RestClient restClient = RestClient.EMPTY;
            HashMap<String, Object> strMap = new HashMap<>();
            strMap.put("reqtime", System.currentTimeMillis());
            String json = new Gson().toJson(strMap);
            Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(strMap)");
            RestClient.postRest("ping", json, new SplashPingCallback(splash));
            return;
        }
        // Reached only when wasOnline is true, so ModelReady gets true, as on the ping's 200 path.
        splash.readyModel = new ModelReady(splash.isOnline, z);
        splash.launchMainActivity();
    }
}
