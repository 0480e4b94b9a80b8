/*
 * Shared stateless dialog button handler that cancels the dialog it belongs to, whichever button
 * was pressed.
 */
package com.mivavia.inahac.Fragment;

import android.content.DialogInterface;

public final class PanicDialogOkListener implements DialogInterface.OnClickListener {
    public static final PanicDialogOkListener INSTANCE = new PanicDialogOkListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
