/*
 * A no-argument callback for the officer country screen: it dismisses the given loading dialog,
 * then opens EscapeActivity with a "taskdata" extra.
 */
package app.officer.callbacks;

import android.content.Intent;

import com.mivavia.inahac.Activity.Officer.OfficerCountryActivity;
import com.mivavia.inahac.Activity.Present.EscapeActivity;
import com.mivavia.inahac.Model.Object.EscapeIntenData;

import app.dialog.LoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EscapeCountryAction extends Lambda<Unit> implements Function0<Unit> {
    public final OfficerCountryActivity activity;
    public final LoadingDialog loader;

    public EscapeCountryAction(OfficerCountryActivity activity, LoadingDialog loader) {
        super(0);
        this.activity = activity;
        this.loader = loader;
    }

    @Override
    public Unit invoke() {
        loader.dismiss();
        Intent intent = new Intent(activity, EscapeActivity.class);
        // EscapeNavigator sends the same "taskdata" key with EscapeIntenData(2, 0, message), so
        // the two differ only in the payload values.
        intent.putExtra("taskdata", new EscapeIntenData(0, 0, null));
        // Unlike EscapeNavigator, this never finishes the country activity, so it stays on the
        // back stack.
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
