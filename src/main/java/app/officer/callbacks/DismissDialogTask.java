/*
 * Kotlin no-argument callback that dismisses the dialog given at construction and returns Unit, so
 * it can be passed wherever a Function0 action is expected.
 */
package app.officer.callbacks;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogTask extends Lambda<Unit> implements Function0<Unit> {

    public final Dialog dialog;

    public DismissDialogTask(Dialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public Unit invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
