/*
 * No-argument action that dismisses the given dialog and starts HacActivity from
 * HacFormNext2Activity.
 */
package app.hac.callback;

import android.app.Dialog;
import android.content.Intent;

import com.mivavia.inahac.Activity.ui.visitor.HacActivity;
import com.mivavia.inahac.Activity.ui.visitor.HacFormNext2Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAndGoHomeAction extends Lambda<Unit> implements Function0<Unit> {
    public final Dialog dialog;
    public final HacFormNext2Activity activity;

    @Override
    public Unit invoke() {
        this.dialog.dismiss();
        this.activity.startActivity(new Intent(this.activity, HacActivity.class));
        // finishAffinity closes this activity and those beneath it with the same affinity, so
        // pressing back from HacActivity cannot return to the finished form.
        this.activity.finishAffinity();
        return Unit.INSTANCE;
    }

    public DismissAndGoHomeAction(HacFormNext2Activity activity, Dialog dialog) {
        super(0);
        this.activity = activity;
        this.dialog = dialog;
    }
}
