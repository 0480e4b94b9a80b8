package com.mivavia.inahac.Obdetec;

import android.content.DialogInterface;

/**
 * Stateless, so one shared instance serves every dialog. A click only cancels the dialog.
 */
public final class ObdetecActivity$showDialogLollipop$1
    implements DialogInterface.OnClickListener {

    public static final ObdetecActivity$showDialogLollipop$1 INSTANCE = new ObdetecActivity$showDialogLollipop$1();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
