/*
 * Receives the outcome of the main screen's REST task. onFinished sets the isReported flag and
 * refreshes the session stamp when the task succeeded. For a 200 response, onSuccess parses the
 * payload into NotifList entries and records the fetch time under "crawler" in the session
 * preferences. The activity's prefs and session may each be null, and every write is skipped when
 * its holder is absent.
 */
package app.callback;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.mivavia.inahac.Activity.MainActivity;

import app.dialog.AppMeta;
import app.dialog.SessionStore;
import app.model.RestData;
import app.model.TaskData;
import app.model.NotifList;
import app.network.api.ResultCallback;
import app.util.AppUtils;

import java.util.List;
import java.util.Objects;

import kotlin.collections.ArraysKt;

public final class MainActivityCallback implements ResultCallback {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished(boolean succses) {
        if (succses) {
            AppMeta prefs = activity.prefs;
            if (prefs != null) {
                SharedPreferences sharedPreferences = prefs.sharedPreferences;
                // apply saves the flag in the background without blocking the caller.
                sharedPreferences.edit().putBoolean("isReported", true).apply();
            }
            final SessionStore session = activity.session;
            if (session != null) {
                session.touchStamp();
            }
        }
    }

    @Override
    public void onSuccess(TaskData taskData) {
        // Any other resp value skips parsing and the "crawler" timestamp but still reaches the
        // session stamp at the end.
        if (taskData.getResp() == 200) {
            RestData respData = taskData.getRespdata();
            if (respData != null) {
                Object obj = respData.getDatas();
                if (obj != null) {
                    // The untyped datas object is converted into a NotifList array with a fresh
                    // Gson instance, then wrapped as a List.
                    NotifList[] res = (NotifList[]) AppUtils.convertNonNull(obj, new Gson(), NotifList[].class, "Gson().fromJson(Gson().t\u2026y<NotifList>::class.java)");
                    List<NotifList> list = ArraysKt.toList(res);
                    if (!list.isEmpty()) {
                        MainActivity mainActivity = activity;
                        int i = MainActivity.INITIAL_VALUE;
                        Objects.requireNonNull(mainActivity);
                    }
                }
            }
            final SessionStore session = activity.session;
            if (session != null) {
                SharedPreferences sharedPreferences = session.sharedPreferences;
                // Stored as epoch milliseconds, and only after a 200 response.
                sharedPreferences.edit().putLong("crawler", System.currentTimeMillis()).apply();
            }
        }
        // Runs for every response code, so the session stamp is refreshed even when the server did
        // not answer 200.
        final SessionStore session = activity.session;
        if (session != null) {
            session.touchStamp();
        }
    }
}
