package com.mivavia.inahac.Obdetec;

import android.content.DialogInterface;

/**
 * Negative button of the GPS alert. It keeps no state, so a single instance is shared.
 */
public final class ObdetecActivity$showGPSDisabledAlertToUser$2 implements DialogInterface.OnClickListener {
    public static final ObdetecActivity$showGPSDisabledAlertToUser$2 INSTANCE = new ObdetecActivity$showGPSDisabledAlertToUser$2();

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
