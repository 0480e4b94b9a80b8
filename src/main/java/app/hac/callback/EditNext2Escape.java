/*
 * Deferred step that runs after the user answers the 401 session dialog in EditNext2Callback. It
 * closes the loader, starts EscapeActivity with an EscapeIntenData extra and clears the form's
 * task stack.
 */
package app.hac.callback;

import android.content.Intent;

import app.dialog.LoadingDialog;

import com.mivavia.inahac.Activity.Present.EscapeActivity;
import com.mivavia.inahac.Activity.ui.visitor.HacFormEditNext2Activity;
import com.mivavia.inahac.Model.Object.EscapeIntenData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditNext2Escape extends Lambda<Unit> implements Function0<Unit> {
    public final HacFormEditNext2Activity activity;
    public final LoadingDialog loader;

    public EditNext2Escape(HacFormEditNext2Activity activity, LoadingDialog loader) {
        super(0);
        this.activity = activity;
        this.loader = loader;
    }

    @Override public Unit invoke() {
        // The loader is dismissed first so it is not left attached to an activity that is about to
        // finish.
        loader.dismiss();
        Intent in = new Intent(activity, EscapeActivity.class);
        // The key and the values 0, 0 and null are fixed on this path, so no form data travels
        // with it.
        in.putExtra("taskdata", new EscapeIntenData(0, 0, null));
        activity.startActivity(in);
        // finishAffinity closes this activity and those below it in the task with the same
        // affinity, so Back cannot return into the expired form.
        activity.finishAffinity();
        return Unit.INSTANCE;
    }
}
