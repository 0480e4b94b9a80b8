/*
 * Dialog button handler that first passes its fixed value to an IntListener and then cancels the
 * dialog; the update dialog passes 1, which starts the upload.
 */
package com.mivavia.inahac.Activity.ui.visitor;

import android.content.DialogInterface;

import app.dialog.IntListener;

public final class UpdateDialogConfirmListener implements DialogInterface.OnClickListener {
    public final IntListener listener;
    public final int value;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        listener.onValue(value);
        dialogInterface.cancel();
    }

    public UpdateDialogConfirmListener(IntListener listener, int value) {
        this.listener = listener;
        this.value = value;
    }
}
