package com.mivavia.inahac.Fragment;

import android.content.DialogInterface;

/**
 * A single shared stateless instance; pressing the button only cancels the dialog.
 */
public final class UserFragment$showDialog$1 implements DialogInterface.OnClickListener {
    public static final UserFragment$showDialog$1 INSTANCE = new UserFragment$showDialog$1();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
