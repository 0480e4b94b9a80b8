/*
 * Cancel listener for a dialog on HacFormIdActivity. When relationLevel is 1, it shows an error
 * toast and runs HacFormFinishAction one second later. For any other level, cancelling does
 * nothing here.
 */
package app.hac.callback;

import android.content.DialogInterface;

import app.context.AppUtils;

import com.mivavia.inahac.Activity.ui.visitor.HacFormIdActivity;
import com.mivavia.inahac.R;

public final class FormIdCancelListener implements DialogInterface.OnCancelListener {
    public final HacFormIdActivity activity;

    @Override
    public final void onCancel(DialogInterface it) {
        if (this.activity.relationLevel == 1) {
            es.dmoral.toasty.Toasty.error(this.activity, this.activity.getString(R.string.form_hac_relation_cancel_msg), 0, true).show();
            AppUtils.Companion.makedelaySecond(1, new HacFormFinishAction(this.activity));
        }
    }

    public FormIdCancelListener(HacFormIdActivity activity) {
        this.activity = activity;
    }
}
