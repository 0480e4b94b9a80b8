/*
 * Whenever the dialog it is attached to is cancelled, this sends the user to the store to upgrade,
 * through LoginActivity's static openStoreToUpgrade.
 */
package app.login.listeners;

import android.content.DialogInterface;

import com.mivavia.inahac.Activity.ui.login.LoginActivity;

public final class LoginCancelListener implements DialogInterface.OnCancelListener {

    public final LoginActivity activity;

    public LoginCancelListener(LoginActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        LoginActivity.openStoreToUpgrade(activity);
    }


}
