/*
 * Positive-button handler for the GPS-disabled alert: it opens the system location-source settings
 * screen through the held activity, then dismisses the dialog.
 */
package com.mivavia.inahac.Obdetec;

import android.content.DialogInterface;
import android.content.Intent;

public final class GpsAlertEnableListener implements DialogInterface.OnClickListener {
    public final ObdetecActivity activity;

    public GpsAlertEnableListener(ObdetecActivity obdetecActivity) {
        this.activity = obdetecActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // The action string is the value of Settings.ACTION_LOCATION_SOURCE_SETTINGS, written out
        // literally.
        Intent callGPSSettingIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        this.activity.startActivity(callGPSSettingIntent);
        dialog.dismiss();
    }
}
