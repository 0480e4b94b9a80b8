/*
 * Forwards cancellation of the password-update sheet to the recovery activity's
 * onUpdatePassCancel.
 */
package app.login.listeners;

import android.content.DialogInterface;

import com.mivavia.inahac.Activity.ui.login.LoginRecoveryActivity;

public final class RecoveryCancelListener implements DialogInterface.OnCancelListener {

    public final LoginRecoveryActivity activity;

    public RecoveryCancelListener(LoginRecoveryActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onCancel(DialogInterface it) {
        activity.onUpdatePassCancel();
    }
}
