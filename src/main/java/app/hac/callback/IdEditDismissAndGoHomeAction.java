/*
 * Zero-argument callback that dismisses a dialog and opens HacActivity. It then finishes
 * HacFormIdEditNextActivity together with the activities below it in the same task affinity.
 */
package app.hac.callback;

import android.app.Dialog;
import android.content.Intent;

import com.mivavia.inahac.Activity.ui.visitor.HacActivity;
import com.mivavia.inahac.Activity.ui.visitor.HacFormIdEditNextActivity;

public final class IdEditDismissAndGoHomeAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
	public final HacFormIdEditNextActivity receiver;
	public final Dialog receiver2;

	@Override
	public kotlin.Unit invoke() {
		// The dialog is dismissed first, before its owning activity is finished by finishAffinity.
		this.receiver2.dismiss();
		this.receiver.startActivity(new Intent(this.receiver, HacActivity.class));
		this.receiver.finishAffinity();
		return kotlin.Unit.INSTANCE;
	}

	public IdEditDismissAndGoHomeAction(HacFormIdEditNextActivity hacFormIdEditNextActivity, Dialog dialog) {
		super(0);
		this.receiver = hacFormIdEditNextActivity;
		this.receiver2 = dialog;
	}
}
