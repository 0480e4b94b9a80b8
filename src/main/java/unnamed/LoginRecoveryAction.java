package unnamed;

import com.mivavia.inahac.Activity.ui.login.LoginRecoveryActivity;

import app.login.listeners.PasswordUpdateHandler;

/**
 * Both variants pass the PasswordUpdateHandler's activity to
 * LoginRecoveryActivity.handleDialogResult, so they behave the same.
 */
public final class LoginRecoveryAction extends f0.p.c.h implements f0.p.b.a<f0.k> {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;
    public LoginRecoveryAction(int i, Object obj) {
        super(0);
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final f0.k invoke() {
        f0.k kVar = f0.k.a;
        switch (this.variant) {
            case 0:
                LoginRecoveryActivity.handleDialogResult(((PasswordUpdateHandler) this.target).activity);
                return kVar;
            case 1:
                LoginRecoveryActivity.handleDialogResult(((PasswordUpdateHandler) this.target).activity);
                return kVar;
            default:
                // Any other variant throws NullPointerException, and a target of another type
                // fails the cast.
                throw null;
        }
    }
}
