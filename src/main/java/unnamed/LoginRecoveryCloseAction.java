package unnamed;

import com.mivavia.inahac.Activity.ui.login.LoginRecoveryActivity;

import app.login.listeners.RecoveryResponseHandler;

/**
 * Both variants pass the RecoveryResponseHandler's activity to
 * LoginRecoveryActivity.handleDialogResult, so they behave the same.
 */
public final class LoginRecoveryCloseAction extends f0.p.c.h implements f0.p.b.a<f0.k> {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;
    public LoginRecoveryCloseAction(int i, Object obj) {
        super(0);
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final f0.k invoke() {
        f0.k kVar = f0.k.a;
        switch (this.variant) {
            case 0:
                LoginRecoveryActivity.handleDialogResult(((RecoveryResponseHandler) this.target).activity);
                return kVar;
            case 1:
                LoginRecoveryActivity.handleDialogResult(((RecoveryResponseHandler) this.target).activity);
                return kVar;
            default:
                // Any other variant throws NullPointerException.
                throw null;
        }
    }
}
