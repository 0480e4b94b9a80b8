/*
 * Zero-argument callback that dismisses the loading dialog and opens EscapeActivity with a
 * "taskdata" extra. It then finishes HacFormIdEditNextActivity together with the activities below
 * it in its affinity.
 */
package app.hac.callback;

import android.content.Intent;

import com.mivavia.inahac.Activity.Present.EscapeActivity;
import com.mivavia.inahac.Activity.ui.visitor.HacFormIdEditNextActivity;
import com.mivavia.inahac.Model.Object.EscapeIntenData;

import app.dialog.LoadingDialog;

public final class NavigateToEscapeAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
	public final HacFormIdEditNextActivity receiver;
	public final LoadingDialog receiver2;

	@Override
	public kotlin.Unit invoke() {
		this.receiver2.dismiss();
		Intent intent = new Intent(this.receiver, EscapeActivity.class);
		// The EscapeIntenData carries the fixed values 0, 0 and null, so nothing from the current
		// form is passed on.
		intent.putExtra("taskdata", new EscapeIntenData(0, 0, null));
		this.receiver.startActivity(intent);
		this.receiver.finishAffinity();
		return kotlin.Unit.INSTANCE;
	}

	public NavigateToEscapeAction(HacFormIdEditNextActivity hacFormIdEditNextActivity, LoadingDialog loadingDialog) {
		super(0);
		this.receiver = hacFormIdEditNextActivity;
		this.receiver2 = loadingDialog;
	}
}
