/*
 * Closes a loading dialog and opens EscapeActivity from the history screen. It passes an
 * EscapeIntenData built from two zeros and a null under the extra key "taskdata".
 */
package app.vaksin.screen;

import android.content.Intent;

import com.mivavia.inahac.Activity.Present.EscapeActivity;
import com.mivavia.inahac.Model.Object.EscapeIntenData;
import com.mivavia.inahac.Vaksinku.VaksinHistoryActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.dialog.LoadingDialog;

public final class HistoryEscapeAction extends Lambda<Unit> implements Function0<Unit> {

    public final VaksinHistoryActivity activity;
    public final LoadingDialog presenter;

    @Override
    public Unit invoke() {
        LoadingDialog dialog = this.presenter;
        // The dialog is dismissed first, so it does not stay above the history screen once
        // EscapeActivity starts.
        dialog.dismiss();
        Intent intent = new Intent(this.activity, EscapeActivity.class);
        EscapeIntenData p= new EscapeIntenData(Integer.valueOf(0), Integer.valueOf(0), null);
        intent.putExtra("taskdata", p);
        this.activity.startActivity(intent);
        return Unit.INSTANCE;
    }

    public HistoryEscapeAction(VaksinHistoryActivity activity, LoadingDialog presenter) {
        // super(0) records the zero arity that matches Function0.
        super(0);
        this.activity = activity;
        this.presenter = presenter;
    }
}
