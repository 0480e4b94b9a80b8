/*
 * Wraps a dialog in a no-argument Kotlin callback that dismisses it and returns Unit. It behaves
 * the same as CloseDialogAction.
 */
package app.officer.callbacks;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda<Unit> implements Function0<Unit> {

    public DismissDialogAction(Dialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    public final Dialog dialog;

    @Override
    public Unit invoke() {
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
