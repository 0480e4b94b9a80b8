/*
 * Handles the reply to an entry-detail request sent from OfficerCountryHacActivity.onValue. Every
 * status dismisses the loading dialog; 200 also refreshes the session stamp, turns the reply into
 * ViewData and opens ViewHacActivity with its datas, 401 shows a not-logged-in dialog on the host,
 * and any other status shows a server warning.
 */
package com.mivavia.inahac.Activity.Officer;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.mivavia.inahac.Activity.ViewHacActivity;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.dialog.LoadingDialog;
import app.dialog.SessionStore;
import app.dialog.Severity;
import app.model.RestData;
import app.hac.data.view.ViewData;

import java.util.Objects;

public final class PullDataCallback extends Lambda<Unit> implements Function2<Integer, RestData, Unit> {
    public final LoadingDialog $dialog;
    /**
     * The host's appFunc and sessionManager are null after its onDestroy, in which case the
     * message and the stamp are skipped.
     */
    public final OfficerCountryHacActivity $hostActivity;

    public PullDataCallback(LoadingDialog loadingDialog, OfficerCountryHacActivity officerCountryHacActivity) {
        super(2);
        this.$dialog = loadingDialog;
        this.$hostActivity = officerCountryHacActivity;
    }

    @Override
    public Unit invoke(Integer num, RestData restData) {
        // The boxed status from the Kotlin function type is unboxed and passed to the int
        // overload.
        invoke(num.intValue(), restData);
        return Unit.INSTANCE;
    }

    public final void invoke(int i, RestData restData) {
        Severity severity = Severity.WARNING;
        if (i != 200) {
            if (i != 401) {
                AppFunc appFunc = this.$hostActivity.appFunc;
                if (appFunc != null) {
                    AppFunc.userMsgDefaults(appFunc, this.$hostActivity.getString(R.string.app_failed_server2), severity, null, null, 12);
                }
                // In this branch the warning is raised before the dialog closes; in the other two
                // the dialog closes first.
                this.$dialog.dismiss();
            } else {
                this.$dialog.dismiss();
                AppFunc appFunc2 = this.$hostActivity.appFunc;
                if (appFunc2 != null) {
                    appFunc2.showCommonDialog(this.$hostActivity.getString(R.string.app_not_login), severity, this.$hostActivity, 0);
                }
            }
        } else {
            this.$dialog.dismiss();
            SessionStore sessionStore = this.$hostActivity.sessionManager;
            if (sessionStore != null) {
                sessionStore.touchStamp();
            }
            Activity activity = this.$hostActivity;
            ViewData viewData;
            if (restData != null) {
                // RestData is converted through a JSON round trip into ViewData; a null reply
                // throws at requireNonNull instead of opening the screen.
                viewData = new Gson().fromJson(new Gson().toJson(restData), ViewData.class);
            } else {
                viewData = null;
            }
            Objects.requireNonNull(viewData);
            Intent intent = new Intent(activity, ViewHacActivity.class);
            intent.putExtra("isview", true);
            intent.putExtra("data", viewData.getDatas());
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.anim_open_main, R.anim.anim_close_main);
        }
    }
}
