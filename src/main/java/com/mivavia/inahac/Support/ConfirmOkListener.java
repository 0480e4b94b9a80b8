/*
 * Click handler that reports its fixed value to the IntListener and only then dismisses the
 * dialog, so the listener runs while the dialog still shows.
 */
package com.mivavia.inahac.Support;

import android.app.Dialog;
import android.view.View;

import app.dialog.IntListener;

public final class ConfirmOkListener implements View.OnClickListener {
    public final Dialog dialog;
    public final IntListener listener;
    public final int value;

    public ConfirmOkListener(Dialog dialog, String title, IntListener listener, int value) {
        this.dialog = dialog;
        this.listener = listener;
        this.value = value;
    }

    @Override
    public final void onClick(View v) {
        listener.onValue(value);
        dialog.dismiss();
    }
}
