/*
 * Click handler that shows an alert built on the UserFragment's context, with the card-panic title
 * and a fixed message string. Its OK button uses the shared PanicDialogOkListener, which only
 * cancels the dialog. The fragment's context must be set before the click.
 */
package com.mivavia.inahac.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.view.View;


import com.mivavia.inahac.R;

import androidx.appcompat.app.AlertDialog;

import app.fragment.UserFragment;

public final class UserPanicClickListener implements View.OnClickListener {
    public final UserFragment fragment;

    public UserPanicClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UserFragment fragment = this.fragment;
        Context ctx = fragment.context;
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle(fragment.context.getString(R.string.txt_card_panic));
        builder.setMessage(fragment.context.getString(R.string.msg_hac_nullpanic));
        // Lets the back key dismiss the alert as well as the OK button.
        builder.setCancelable(true);
        builder.setPositiveButton(fragment.context.getString(R.string.app_ok), PanicDialogOkListener.INSTANCE);
        Dialog dialog = builder.create();
        dialog.show();
    }
}
