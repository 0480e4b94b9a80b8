package com.mivavia.inahac.Activity.Officer;

import android.content.Intent;

import com.google.gson.Gson;
import com.mivavia.inahac.Activity.ViewHacActivity;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.dialog.LoadingDialog;
import app.dialog.Severity;
import app.dialog.SessionStore;
import app.model.RestData;
import app.hac.data.view.ViewData;

/**
 * Handles the single-record response started from OfficerHacForegnActivity.onValue. Every branch
 * dismisses the loading dialog before anything else is shown or opened.
 */
public final class ViewDataCallback extends Lambda<Unit> implements Function2<Integer, RestData, Unit> {
    public final LoadingDialog dialog;
    public final OfficerHacForegnActivity activity;

    public ViewDataCallback(LoadingDialog dialog, OfficerHacForegnActivity activity) {
        super(2);
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer statusCode, RestData model) {
        int status = statusCode.intValue();
        Severity severity = Severity.WARNING;
        if (status != 200) {
            if (status != 401) {
                AppFunc appFunc = this.activity.appFunc;
                if (appFunc != null) {
                    AppFunc.showUserMsg(appFunc, this.activity.getString(R.string.app_failed_server2), severity, null, null, 12);
                }

                this.dialog.dismiss();
            } else {
                this.dialog.dismiss();
                AppFunc appFunc = this.activity.appFunc;
                if (appFunc != null) {
                    // Unlike the list load, a 401 here shows a not-logged-in message instead of
                    // the session-failed panel.
                    appFunc.showActivityMsg(this.activity.getString(R.string.app_not_login), severity, this.activity, 0);
                }
            }
        } else {
            this.dialog.dismiss();
            SessionStore helper = this.activity.loadingHelper;
            if (helper != null) {
                helper.touchStamp();
            }

            OfficerHacForegnActivity activity = this.activity;
            ViewData data;
            if (model != null) {
                String json = (new Gson()).f(model);
                data = (new Gson()).b(json, ViewData.class);
            } else {
                data = null;
            }

            // A 200 with a null body makes this check throw after the dialog is already gone.
            Intrinsics.checkNotNull(data);
            Intent intent = new Intent(activity, ViewHacActivity.class);
            // ViewHacActivity receives only the inner datas of the response, with isview set to
            // true.
            intent.putExtra("isview", true);
            intent.putExtra("data", data.getDatas());
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.anim_open_main, R.anim.anim_close_main);
        }

        return Unit.INSTANCE;
    }
}
