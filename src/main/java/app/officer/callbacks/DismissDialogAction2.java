package app.officer.callbacks;

import android.app.Dialog;

import f0.k;
import f0.p.b.a;
import f0.p.c.h;

/** Close dialog. */
public final class DismissDialogAction2 extends h implements a<k> {

    public final Dialog dialog;

    public DismissDialogAction2(Dialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    /**
     * Each call dismisses the dialog given to the constructor and does nothing else.
     */
    @Override
    public Object invoke() {
        this.dialog.dismiss();
        return k.a;
    }
}
