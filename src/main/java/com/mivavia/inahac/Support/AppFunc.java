/*
 * Builds and shows the app's message dialogs and Base64-encodes strings, all through the context
 * held by an AppFunc instance. The static showUserMsg and the one-argument overload give a system
 * AlertDialog. The other entry points end in showCommonDialog, which inflates the custom common
 * layout, sets icon and tint by Severity and wires its Ok button to an optional IntListener. Each
 * dialog method shows nothing when the held context is null.
 */
package com.mivavia.inahac.Support;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Base64;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.cijantung.utils.face.CustomTextViewNexaBold;
import com.cijantung.utils.face.CustomTextViewRegular;
import com.mivavia.inahac.R;

import java.nio.charset.StandardCharsets;

import app.dialog.IntListener;
import app.dialog.Severity;

// Common dialog and encoding helpers.
public final class AppFunc {

    /**
     * May be null; every dialog method checks it first and returns without showing anything when
     * it is.
     */
    public final Context context;

    public AppFunc(Context context) {
        this.context = context;
    }

    // Shows a plain message dialog with a single Ok button.
    public static void showUserMsg(AppFunc appFunc, String msg, Integer type, int mask) {
        Context context = appFunc.context;
        if (context != null) {
            // Not cancelable, so the back key and outside touches leave it open and only Ok closes
            // it.
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.alertDialog);
            builder.setMessage(msg)
                    .setCancelable(false)
                    .setNegativeButton("Ok", (dialog, id) -> dialog.dismiss());
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    // Plain message dialog as the Kotlin call showUserMsg(msg) makes it (type left out).
    public final void showUserMsg(String msg) {
        showUserMsg(this, msg, null, 2);
    }

    // Custom dialog without a listener, as the Kotlin call showUserMsg(msg, severity) makes it.
    public final void showUserMsg(String msg, Severity severity) {
        showCommonDialog(msg, severity, null, null);
    }

    // Bits of mask select the defaults: 1 = no message, 2 = INFO severity.
    public static void userMsgDefaults(AppFunc appFunc, String msg, Severity severity, IntListener listener, Integer value, int mask) {
        // Example: mask 3 gives a null message and INFO severity, while mask 0 keeps both as
        // passed; no listener is passed on, so Ok only dismisses.
        String message = (mask & 1) != 0 ? null : msg;
        Severity type = (mask & 2) != 0 ? Severity.INFO : severity;
        appFunc.showCommonDialog(message, type, null, null);
    }

    public final String encodeToBase64(String token) {
        // UTF-8 bytes with NO_WRAP give one line with no breaks, so "ab" becomes "YWI="; a null
        // token throws here.
        byte[] data = token.getBytes(StandardCharsets.UTF_8);
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public final void showCommonDialog(String msg, Severity severity, IntListener listener, Integer value) {
        Context context = this.context;
        if (context != null) {
            Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout._dialog_commond);
            ImageView icon = (ImageView) dialog.findViewById(R.id.dialogIcon);
            CardView vc = (CardView) dialog.findViewById(R.id.cvCommon);

            // With a null message the layout's own text stays in place.
            if (msg != null) {
                CustomTextViewRegular txtMsg = (CustomTextViewRegular) dialog.findViewById(R.id.txtMsgDialog);
                if (txtMsg != null) {
                    txtMsg.setText(msg);
                }
            }

            // INFO and any unmatched severity, null included, get the info icon and primary tint;
            // WARN or WARNING go orange, ERROR or DANGER red.
            if (severity == Severity.INFO) {
                icon.setImageDrawable(context.getDrawable(R.drawable.ic_common_info));
                vc.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
            } else if (severity == Severity.WARN || severity == Severity.WARNING) {
                icon.setImageDrawable(context.getDrawable(R.drawable.ic_common_warning));
                vc.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorOrange)));
            } else if (severity == Severity.ERROR || severity == Severity.DANGER) {
                icon.setImageDrawable(context.getDrawable(R.drawable.ic_common_danger));
                vc.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorRed)));
            } else {
                icon.setImageDrawable(context.getDrawable(R.drawable.ic_common_info));
                vc.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
            }

            // With a listener, value is reported only when non-null, and the dialog is dismissed
            // either way.
            if (listener != null) {
                CustomTextViewNexaBold okButton = (CustomTextViewNexaBold) dialog.findViewById(R.id.comm_dialog_ok);
                if (okButton != null) {
                    okButton.setOnClickListener(v -> {
                        if (value != null) {
                            listener.onValue(value);
                        }
                        dialog.dismiss();
                    });
                }
            } else {
                CustomTextViewNexaBold okButton = (CustomTextViewNexaBold) dialog.findViewById(R.id.comm_dialog_ok);
                if (okButton != null) {
                    okButton.setOnClickListener(v -> dialog.dismiss());
                }
            }
            // A transparent window background leaves only the layout's card visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back and outside touches don't close it, so the Ok button has to.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

}
