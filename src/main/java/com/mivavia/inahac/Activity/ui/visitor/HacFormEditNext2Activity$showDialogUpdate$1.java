package com.mivavia.inahac.Activity.ui.visitor;

import android.content.DialogInterface;

/**
 * Stateless negative-button handler shared through INSTANCE. It only cancels the dialog.
 */
public final class HacFormEditNext2Activity$showDialogUpdate$1 implements DialogInterface.OnClickListener {
    public static final HacFormEditNext2Activity$showDialogUpdate$1 INSTANCE = new HacFormEditNext2Activity$showDialogUpdate$1();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
