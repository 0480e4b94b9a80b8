/*
 * Negative-button handler for the GPS-disabled alert; its single shared instance only dismisses
 * the dialog and opens nothing.
 */
package com.mivavia.inahac.Obdetec;

import android.content.DialogInterface;

public final class GpsAlertCancelListener implements DialogInterface.OnClickListener {
    public static final GpsAlertCancelListener INSTANCE = new GpsAlertCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
