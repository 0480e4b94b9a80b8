/*
 * OK-button handler for the location rationale dialog: it hands its stored request code to the
 * IntListener, which in ObdetecActivity requests location for code 1, then cancels the dialog.
 */
package com.mivavia.inahac.Obdetec;

import android.content.DialogInterface;

import app.dialog.IntListener;

public final class LocationRationaleOkListener implements DialogInterface.OnClickListener {
    public final IntListener presenter;
    public final int requestCode;

    public LocationRationaleOkListener(IntListener obdetecActivity, int nCode) {
        this.presenter = obdetecActivity;
        this.requestCode = nCode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.presenter.onValue(this.requestCode);
        dialog.cancel();
    }
}
