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
import app.dialog.Severity;
import app.dialog.SessionStore;
import app.model.RestData;
import app.hac.data.view.ViewData;

/**
 * Handles the response to a card view request. The progress dialog is dismissed on every status
 * code.
 */
public final class ViewDataCallback extends Lambda implements Function2<Integer, RestData, Unit> {
	public final LoadingDialog $progress;
	public final OfficerHacDomesticActivity $nview;

	public ViewDataCallback(LoadingDialog $progress, OfficerHacDomesticActivity $nview) {
		super(2);
		this.$progress = $progress;
		this.$nview = $nview;
	}

	@Override
	public Unit invoke(Integer inte, RestData ekv) {
		int code = inte;
		RestData rest = ekv;
		ViewData viewitem;
		Severity lv1 = Severity.WARNING;

		switch (code) {
			case 401:
				// expired
				this.$progress.dismiss();

				final AppFunc app = this.$nview.appFunc;
				// On 401 a dialog tells the user they are not logged in, and the screen stays
				// open.
				if (app != null) app.showDialog(this.$nview.getString(R.string.app_not_login), lv1, this.$nview, 0);
				break;
			case 200:
				this.$progress.dismiss();


				final SessionStore session = this.$nview.session;
				if (session != null) session.touchStamp();

				// Convert data
				if (rest != null) {
					// A JSON round trip copies the generic RestData into ViewData by matching
					// field names.
					final Gson g = new Gson();
					final String jn = g.toJson(rest);
					viewitem = g.fromJson(jn, ViewData.class);
				} else viewitem = null;

				Activity ctx = this.$nview;
				Intent intents = new Intent(ctx, ViewHacActivity.class);
				// ViewHacActivity receives isview set to true together with the record's data.
				intents.putExtra("isview", true);
				intents.putExtra("data", viewitem.getDatas());

				ctx.startActivity(intents);
				ctx.overridePendingTransition(R.anim.anim_open_main, R.anim.anim_close_main);
				break;
			default:

				final AppFunc app1 = this.$nview.appFunc;
				if (app1 != null) AppFunc.showMessage(app1, this.$nview.getString(R.string.app_failed_server2), lv1, null, null, 12);

				this.$progress.dismiss();
				break;
		}
		return Unit.INSTANCE;
	}
}
