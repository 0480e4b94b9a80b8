/*
 * Turns the reply to a single card view request into navigation. On status 200 it refreshes the
 * session stamp, converts the RestData body to ViewData and opens ViewHacActivity with "isview"
 * true and the record under "data". On 401 it shows the not-logged-in dialog for the calling
 * activity with id 0, and on other codes it shows a server-failure warning. The constructor
 * decides which fields are used: the domestic one sets $progress and $nview, the foreign one sets
 * dialog and activity, and invoke picks its path by checking $nview.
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
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.dialog.LoadingDialog;
import app.dialog.Severity;
import app.dialog.SessionStore;
import app.model.RestData;
import app.hac.data.view.ViewData;

/**
 * Handles the response to a card view request. The progress dialog is dismissed on every status
 * code. One constructor serves OfficerHacDomesticActivity, the other OfficerHacForegnActivity.
 */
public final class ViewDataCallback extends Lambda<Unit> implements Function2<Integer, RestData, Unit> {
	public final LoadingDialog $progress;
	public final OfficerHacDomesticActivity $nview;

	public ViewDataCallback(LoadingDialog $progress, OfficerHacDomesticActivity $nview) {
		super(2);
		this.$progress = $progress;
		this.$nview = $nview;
		this.dialog = null;
		this.activity = null;
	}

	@Override
	public Unit invoke(Integer inte, RestData ekv) {
		// Only the foreign-activity constructor leaves $nview null. Both constructors assign all
		// four final fields, as Java requires, and set the unused pair to null.
		if (this.$nview == null) return invokeForegn(inte, ekv);
		int code = inte;
		RestData rest = ekv;
		ViewData viewitem;
		Severity lv1 = Severity.WARNING;

		switch (code) {
			case 401:
				// expired
				this.$progress.dismiss();

				final AppFunc app = this.$nview.appFunc;
				// The activity is passed to the dialog as its listener with id 0, and
				// OfficerHacDomesticActivity.onValue treats 0 as a session check.
				if (app != null) app.showCommonDialog(this.$nview.getString(R.string.app_not_login), lv1, this.$nview, 0);
				break;
			case 200:
				this.$progress.dismiss();


				final SessionStore session = this.$nview.session;
				if (session != null) session.touchStamp();

				// Convert data
				if (rest != null) {
					final Gson g = new Gson();
					final String jn = g.toJson(rest);
					// Serialising the RestData to JSON and parsing it back as ViewData turns the
					// generic body into the typed model without a field-by-field copy.
					viewitem = g.fromJson(jn, ViewData.class);
				} else viewitem = null;

				Activity ctx = this.$nview;
				Intent intents = new Intent(ctx, ViewHacActivity.class);
				intents.putExtra("isview", true);
				// Only the datas part of the converted response is forwarded to ViewHacActivity.
				intents.putExtra("data", viewitem.getDatas());

				ctx.startActivity(intents);
				ctx.overridePendingTransition(R.anim.anim_open_main, R.anim.anim_close_main);
				break;
			default:

				final AppFunc app1 = this.$nview.appFunc;
				if (app1 != null) AppFunc.userMsgDefaults(app1, this.$nview.getString(R.string.app_failed_server2), lv1, null, null, 12);

				this.$progress.dismiss();
				break;
		}
		return Unit.INSTANCE;
	}

    public final LoadingDialog dialog;
    public final OfficerHacForegnActivity activity;

    public ViewDataCallback(LoadingDialog dialog, OfficerHacForegnActivity activity) {
        super(2);
        this.dialog = dialog;
        this.activity = activity;
        this.$progress = null;
        this.$nview = null;
    }

    public Unit invokeForegn(Integer statusCode, RestData model) {
        int status = statusCode.intValue();
        Severity severity = Severity.WARNING;
        // Same status handling as invoke, written as nested ifs: a code that is neither 200 nor
        // 401 gives the warning, 401 gives the not-logged-in dialog and 200 opens the view.
        if (status != 200) {
            if (status != 401) {
                AppFunc appFunc = this.activity.appFunc;
                if (appFunc != null) {
                    AppFunc.userMsgDefaults(appFunc, this.activity.getString(R.string.app_failed_server2), severity, null, null, 12);
                }

                this.dialog.dismiss();
            } else {
                this.dialog.dismiss();
                AppFunc appFunc = this.activity.appFunc;
                if (appFunc != null) {
                    appFunc.showCommonDialog(this.activity.getString(R.string.app_not_login), severity, this.activity, 0);
                }
            }
        } else {
            this.dialog.dismiss();
            // The foreign activity holds its SessionStore in loadingHelper, and its stamp is
            // refreshed on success.
            SessionStore helper = this.activity.loadingHelper;
            if (helper != null) {
                helper.touchStamp();
            }

            OfficerHacForegnActivity activity = this.activity;
            ViewData data;
            if (model != null) {
                String json = (new Gson()).toJson(model);
                data = (new Gson()).fromJson(json, ViewData.class);
            } else {
                data = null;
            }

            // checkNotNull throws a NullPointerException when the body was null, so no screen is
            // opened in that case.
            Intrinsics.checkNotNull(data);
            Intent intent = new Intent(activity, ViewHacActivity.class);
            intent.putExtra("isview", true);
            intent.putExtra("data", data.getDatas());
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.anim_open_main, R.anim.anim_close_main);
        }

        return Unit.INSTANCE;
    }
}
