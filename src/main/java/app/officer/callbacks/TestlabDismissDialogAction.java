/*
 * Kotlin Function0 that dismisses the dialog given at construction and returns Unit, for use as a
 * no-argument action that closes that dialog.
 */
package app.officer.callbacks;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Close dialog. */
public final class TestlabDismissDialogAction extends Lambda<Unit> implements Function0<Unit> {

    public final Dialog dialog;

    public TestlabDismissDialogAction(Dialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public Unit invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
