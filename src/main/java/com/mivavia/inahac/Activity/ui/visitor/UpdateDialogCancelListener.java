/*
 * Shared, stateless dialog button handler that cancels its dialog; the update dialog uses it for
 * its cancel button.
 */
package com.mivavia.inahac.Activity.ui.visitor;

import android.content.DialogInterface;

public final class UpdateDialogCancelListener implements DialogInterface.OnClickListener {
    public static final UpdateDialogCancelListener INSTANCE = new UpdateDialogCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
