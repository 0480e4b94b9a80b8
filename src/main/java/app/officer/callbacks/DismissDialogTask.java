package app.officer.callbacks;

import android.app.Dialog;

import f0.k;
import f0.p.b.a;
import f0.p.c.h;

public final class DismissDialogTask extends h implements a<k> {

    public final Dialog dialog;

    public DismissDialogTask(Dialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    /**
     * Dismisses the constructor's dialog on each call; nothing else runs.
     */
    @Override
    public Object invoke() {
        this.dialog.dismiss();
        return k.a;
    }
}
