/*
 * Kotlin no-argument callback that closes the dialog it was built with and then sends a back press
 * through the officer data activity's back-press dispatcher.
 */
package app.officer.callbacks;

import android.app.Dialog;

import androidx.activity.ComponentActivity;

import com.mivavia.inahac.Activity.Officer.OfficerDataActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** closes dialog, lalu memanggil aksi pada activity. */
public final class DismissDialogAndReloadAction extends Lambda<Unit> implements Function0<Unit> {

    public final OfficerDataActivity activity;
    public final Dialog dialog;

    public DismissDialogAndReloadAction(OfficerDataActivity activity, Dialog dialog) {
        super(0);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public Unit invoke() {
        this.dialog.dismiss();
        ComponentActivity this_apply = this.activity;
        int officerId = OfficerDataActivity.DEFAULT_ID;
        // Going through OnBackPressedDispatcher lets any callbacks registered on it handle the
        // press before the default back behaviour.
        this_apply.getOnBackPressedDispatcher().onBackPressed();
        return Unit.INSTANCE;
    }
}
