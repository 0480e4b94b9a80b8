/*
 * Click handler that closes the Dialog it holds on every click of the attached view, doing nothing
 * else.
 */
package com.mivavia.inahac.Support;

import android.app.Dialog;
import android.view.View;

public final class ConfirmDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public ConfirmDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
