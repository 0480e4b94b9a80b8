/*
 * Cancel listener for a dialog on HacFormActivity. When selectedRelationId is 1, it shows an error
 * toast and schedules the activity to finish through makedelaySecond(1, ...). Any other relation
 * id lets the cancel pass with no effect.
 */
package app.hac.callback;

import android.content.DialogInterface;

import com.mivavia.inahac.Activity.ui.visitor.HacFormActivity;
import com.mivavia.inahac.R;

import app.context.AppUtils;

public final class FormCancelListener implements DialogInterface.OnCancelListener {

	public final HacFormActivity activity;

	public FormCancelListener(HacFormActivity hacFormActivity) {
		this.activity = hacFormActivity;
	}

	@Override
	public final void onCancel(DialogInterface dialogInterface) {
		HacFormActivity hacFormActivity = this.activity;
		if (hacFormActivity.selectedRelationId == 1) {
			// The 0 duration is Toast.LENGTH_SHORT, and the trailing true tells Toasty to show its
			// icon.
			es.dmoral.toasty.Toasty.error(hacFormActivity, hacFormActivity.getString(R.string.form_hac_relation_cancel_msg), 0, true).show();
			AppUtils.Companion.makedelaySecond(1, new FinishFormActivityAction(hacFormActivity));
		}
	}
}
