/*
 * Delayed no-argument action that dismisses a loading dialog and then opens EscapeActivity from
 * HacOldActivity. Under the "taskdata" extra it passes an EscapeIntenData built from two zeros and
 * a null.
 */
package app.hac.callback;

import android.content.Intent;

import com.mivavia.inahac.Activity.Present.EscapeActivity;
import com.mivavia.inahac.Activity.ui.visitor.HacOldActivity;
import com.mivavia.inahac.Model.Object.EscapeIntenData;

import app.dialog.LoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenEscapeAction extends Lambda<Unit> implements Function0<Unit> {
    public final LoadingDialog progressDialog;
    public final HacOldActivity activity;

    @Override
    public Unit invoke() {
        this.progressDialog.dismiss();
        Intent intent = new Intent(this.activity, EscapeActivity.class);
        // One boxed zero instance fills both numeric fields of the extra.
        Integer zero = Integer.valueOf(0);
        intent.putExtra("taskdata", new EscapeIntenData(zero, zero, null));
        this.activity.startActivity(intent);
        return Unit.INSTANCE;
    }

    public OpenEscapeAction(HacOldActivity activity, LoadingDialog progressDialog) {
        super(0);
        this.activity = activity;
        this.progressDialog = progressDialog;
    }
}
