/*
 * Picks where a launch goes from a numeric task code in a parcelable "taskdata" extra. onCreate
 * first applies the app language and reads the login state. It then either schedules a delayed
 * jump to the main or register screen, or posts a login request whose reply goes to
 * LoginResponseHandler. The login flag and hasPendingSync reach the main screen inside a
 * ModelReady extra. A second back press or menu tap within two seconds, and any resume after a
 * pause, end in launchMainDelayed, while a static helper opens the Menten screen and finishes the
 * activity it is given.
 */
package com.mivavia.inahac.Activity.Present;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.google.gson.Gson;
import com.mivavia.inahac.Activity.MainActivity;
import com.mivavia.inahac.Activity.ui.register.RegisterActivity;
import com.mivavia.inahac.MentenActivity;
import com.mivavia.inahac.Model.ModelReady;
import com.mivavia.inahac.Model.Object.EscapeIntenData;
import com.mivavia.inahac.MyApplication;
import com.mivavia.inahac.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.web.LoginResponseHandler;
import app.network.api.AppUrlClient;
import app.model.Credentials;
import app.dialog.SessionStore;
import app.dialog.AppMeta;
import app.locale.LocaleActivity;
import app.context.AppUtils;

import java.util.HashMap;

/**
 * Runs the task handed over in the "taskdata" extra, then moves on to the main or the Menten screen.
 */
public final class EscapeActivity extends LocaleActivity {
    public static final int INITIAL_STATE = 0;

    /**
     * Set only when the wait toast is shown; it starts at 0, so the first press is always more
     * than two seconds after it.
     */
    public long lastBackPressTime;
    public SessionStore prefHelper;
    public AppMeta appPreferences;

    /**
     * Nothing in this class changes it, so MainActivity always receives true as the second
     * ModelReady value.
     */
    public boolean hasPendingSync = true;
    /**
     * Filled from SessionStore.isLoggedIn() in onCreate and only forwarded, never read for a
     * decision here.
     */
    public boolean isReady;
    /**
     * Stays 0 when the extra or its task is missing, and the switch sends 0 to the main screen.
     */
    public int taskType;
    public String taskJson;
    /**
     * Cleared in onPause and read in onResume; it starts true, so the first resume after creation
     * does not navigate.
     */
    public boolean isActive = true;
    public EscapeIntenData taskData;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyLocale(MyApplication.Companion.getInstance().language);
        setContentView(R.layout.activity_escape);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }

        prefHelper = new SessionStore(this);
        appPreferences = new AppMeta(this);
        // prefHelper was assigned just above, so the null branch is not taken here, and the
        // Boolean unboxes into isReady on the next line.
        Boolean isLogin = prefHelper != null ? prefHelper.isLoggedIn() : null ;
        isReady = isLogin;

        // Optional: without it taskData stays null, and taskType and taskJson keep their defaults.
        EscapeIntenData intentTask = getIntent().getParcelableExtra("taskdata");
        if (intentTask != null) {
            taskData = intentTask;
        }

        if (taskData != null && taskData.task != null) {
            taskType = taskData.task.intValue();
        }
        if (taskData != null && taskData.data != null) {
            taskJson = taskData.data;
        }

        // Task codes: 1, 9 (signed out) and anything unknown go to main after 1 s, 3 (create
        // account) goes to register after 2 s, and 2 logs in with no navigation from here.
        switch (taskType) {
            case 1:
                AppUtils.Companion.makedelaySecond(1, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Activity terbina = EscapeActivity.this;
                        Intent intent = new Intent(terbina, MainActivity.class);
                        intent.putExtra("isReady", new ModelReady(isReady, hasPendingSync));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        // Closes every activity below this one in the task too. The register
                        // branch closes only this one.
                        finishAffinity();
                        return Unit.INSTANCE;
                    }
                });
                break;

            case 3:
                AppUtils.Companion.makedelaySecond(2, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Activity terbina = EscapeActivity.this;
                        Intent intent = new Intent(terbina, RegisterActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                        return Unit.INSTANCE;
                    }
                });
                break;

            case 2:
                // log in with the credentials carried by the task data
                String chiper = Build.BRAND.toUpperCase() + " " + Build.MODEL;
                // taskJson must hold a JSON object whose email and pass fields fill Credentials;
                // the pass value is also handed to the response handler below.
                Credentials credent = (Credentials) new Gson().fromJson(taskJson, Credentials.class);
                String gotpass = credent.pass;

                // Body fields for the login call; the device label is the upper-cased brand, a
                // space, then the model, so brand "acme" and model "X1" give "ACME X1". Location
                // is sent as fixed "0.0" strings, and a uuid never stored in AppMeta is null,
                // which Gson leaves out of the JSON by default.
                HashMap mapData = new HashMap();
                mapData.put("uuid", appPreferences != null ? appPreferences.prefs.getString("uuid", null) : null);
                mapData.put("cre", credent.email);
                mapData.put("pass", credent.pass);
                mapData.put("device", chiper);
                mapData.put("latitude", "0.0");
                mapData.put("longitude", "0.0");
                mapData.put("verscode", appPreferences != null ? appPreferences.getVersionCode() : null);

                AppUrlClient client = new AppUrlClient();
                String logJson = new Gson().toJson(mapData);

                // The handler receives this activity and the plain password; what follows the
                // reply is decided there, not in this class.
                LoginResponseHandler hand = new LoginResponseHandler(EscapeActivity.this, gotpass);

                // The request is only posted, and this branch schedules no navigation, so the
                // screen stays until the handler acts or the user leaves and returns.
                client.sendRequest("https://api.example/root/login", logJson, hand);
                break;

            case 0:
            case 9:
            default:
                launchMainDelayed();
                break;
        }

    }

    /**
     * Shared by the default task codes, the double back press and onResume; each call schedules
     * its own one-second jump, so calling it twice starts MainActivity twice.
     */
    public final void launchMainDelayed() {
        AppUtils.Companion.makedelaySecond(1, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Activity terbina = EscapeActivity.this;
                Intent intent = new Intent(terbina, MainActivity.class);
                intent.putExtra("isReady", new ModelReady(isReady, hasPendingSync));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finishAffinity();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Every menu item, the up button included, counts as a back press, and returning true marks it
     * handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        handleBackPress();
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumed here, so the system never finishes this activity on back; handleBackPress
        // decides instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handle back press event
     */
    public final void handleBackPress() {
        // Presses at 10,000 ms and 11,500 ms are 1,500 apart, which is not over 2,000, so the
        // second press goes to main. A gap of exactly 2,000 also goes to main, while any longer
        // gap only shows the toast again and restarts the window.
        if ((System.currentTimeMillis() - lastBackPressTime) > 2 * 1000) {
            Toast.makeText(this, R.string.title_please_wait, Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            launchMainDelayed();
        }
    }

    // go to MentenActivity
    public static final void openMentenScreen(EscapeActivity activity) {
        // Static, so it finishes the activity passed in; CLEAR_TOP drops anything above an
        // existing Menten instance in its task.
        Intent i = new Intent(activity, MentenActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(i);
        activity.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After any pause, such as the app going to the background, the next resume sends the user
        // to main after a second, whatever task was running.
        if (!isActive){
            launchMainDelayed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
    }

}
