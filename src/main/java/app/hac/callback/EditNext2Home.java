/*
 * Deferred step that runs after a 202 in EditNext2Callback. It dismisses the thank-you dialog,
 * starts HacActivity and finishes the form's activity stack.
 */
package app.hac.callback;

import android.app.Dialog;
import android.content.Intent;

import com.mivavia.inahac.Activity.ui.visitor.HacActivity;
import com.mivavia.inahac.Activity.ui.visitor.HacFormEditNext2Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditNext2Home extends Lambda<Unit> implements Function0<Unit> {
    public final HacFormEditNext2Activity activity;
    public final Dialog dialog;

    public EditNext2Home(HacFormEditNext2Activity activity, Dialog dialog) {
        super(0);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public Unit invoke() {
        // The dialog is dismissed before finishing so its window does not outlive the activity
        // that owns it.
        dialog.dismiss();
        activity.startActivity(new Intent(activity, HacActivity.class));
        // Without this, Back from HacActivity would lead back into the submitted form screens.
        activity.finishAffinity();
        return Unit.INSTANCE;
    }
}
