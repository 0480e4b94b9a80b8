/*
 * Handles the submit button of the new-password bottom sheet opened from LoginRecoveryActivity.
 * Two trimmed inputs are checked in this order: the first is non-empty, the second is non-empty,
 * both are equal, and the password is longer than 5 characters. Each failure shows a message
 * through the activity's appFunc and raises the shared error flag. On success the sheet closes, a
 * loader shows, and the activity's e-mail plus the new password are posted with a
 * RecoveryResponseHandler.
 */
package com.mivavia.inahac.Activity.ui.login;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.mivavia.inahac.Face.CustomEditTextRegularTextInput;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import kotlin.jvm.internal.Ref;

import app.util.AppUtils;
import app.dialog.LoadingDialog;
import app.network.api.AppUrlClient;
import app.login.listeners.RecoveryResponseHandler;

import java.util.HashMap;

public final class NewPasswordSubmitListener implements View.OnClickListener {

    public final LoginRecoveryActivity activity;
    public final CustomEditTextRegularTextInput passwordInput;
    public final CustomEditTextRegularTextInput confirmInput;
    /**
     * Shared Kotlin boolean holder set on every click: true when the last check failed, false when
     * it reached the request.
     */
    public final Ref.BooleanRef errorFlag;
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View it1) {
        // Both values are trimmed, so input made only of spaces counts as empty.
        String npass1 = AppUtils.getTrimmedText(this.passwordInput, "npass1");
        CharSequence npass2 = AppUtils.getTrimmedText(this.confirmInput, "npass2");
        if (npass1.length() == 0) {
            // A null appFunc skips the message, but the flag is still set.
            if (this.activity.appFunc != null) {
                AppFunc.showUserMsg(this.activity.appFunc, this.activity.getString(R.string.txt_card_update_pass_fiilall), null, 2);
            }
            this.errorFlag.element = true;
        } else {
            this.errorFlag.element = false;
            if (npass2.length() == 0) {
                if (this.activity.appFunc != null) {
                    AppFunc.showUserMsg(this.activity.appFunc, this.activity.getString(R.string.txt_card_update_pass_fiilall), null, 2);
                }
                this.errorFlag.element = true;
            } else {
                this.errorFlag.element = false;
                // Compared case-sensitively by content; "Secret1" and "secret1" fail here with the
                // mismatch message.
                if (!(npass1.equals(npass2))) {
                    if (this.activity.appFunc != null) {
                        AppFunc.showUserMsg(this.activity.appFunc, this.activity.getString(R.string.invalid_passwordre), null, 2);
                    }
                    this.errorFlag.element = true;
                } else {
                    this.errorFlag.element = false;
                    // Requires at least 6 characters: "abcde" (5) is rejected with the
                    // invalid-password message, and "abcdef" is sent.
                    if (npass1.length() > 5 && npass1.length() > 5) {
                        this.errorFlag.element = false;
                        // The sheet closes only on this path; after any failure it stays open for
                        // correction.
                        this.dialog.dismiss();
                        LoadingDialog loader = new LoadingDialog();
                        loader.show(this.activity, true, 0, this.activity.getString(R.string.app_working), false, null);
                        HashMap<String, String> unpass = new HashMap<>();
                        // Uses the e-mail held by the activity, which is "" when the recovery
                        // screen got no e-mail extra.
                        unpass.put("email", this.activity.email);
                        unpass.put("newpass", npass1);
                        AppUrlClient client = new AppUrlClient();
                        String json = (new Gson()).toJson(unpass);
                        RecoveryResponseHandler recall = new RecoveryResponseHandler(this.activity, loader);
                        client.sendRequest("https://api.health-app.example/root/makenewpass", json, recall);
                    } else {
                        if (this.activity.appFunc != null) {
                            AppFunc.showUserMsg(this.activity.appFunc, this.activity.getString(R.string.invalid_password), null, 2);
                        }
                        this.errorFlag.element = true;
                    }
                }
            }
        }
    }

    /**
     * Stores the activity, both inputs, the shared flag and the sheet to dismiss; nothing is
     * validated at construction.
     */
    public NewPasswordSubmitListener(LoginRecoveryActivity activity, CustomEditTextRegularTextInput passwordInput,
            CustomEditTextRegularTextInput confirmInput, Ref.BooleanRef errorFlag, BottomSheetDialog dialog) {
        this.activity = activity;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.errorFlag = errorFlag;
        this.dialog = dialog;
    }

}
