/*
 * Shared OK-button handler that does nothing but cancel the dialog it is attached to; the single
 * instance holds no state.
 */
package com.mivavia.inahac.Obdetec;

import android.content.DialogInterface;

public final class NotSupportedDialogOkListener
    implements DialogInterface.OnClickListener {

    public static final NotSupportedDialogOkListener INSTANCE = new NotSupportedDialogOkListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
