package unnamed;

import com.mivavia.inahac.Activity.ui.login.LoginActivity;

import app.login.listeners.LoginErrorHandler;

/**
 * Both variants hand the LoginErrorHandler's activity to LoginActivity.handleDialogResult and are
 * interchangeable.
 */
public final class LoginCloseAction extends f0.p.c.h implements f0.p.b.a<f0.k> {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;
    public LoginCloseAction(int i, Object obj) {
        super(0);
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final f0.k invoke() {
        f0.k kVar = f0.k.a;
        switch (this.variant) {
            case 0:
                LoginActivity.handleDialogResult(((LoginErrorHandler) this.target).activity);
                return kVar;
            case 1:
                LoginActivity.handleDialogResult(((LoginErrorHandler) this.target).activity);
                return kVar;
            default:
                // Any other variant throws NullPointerException.
                throw null;
        }
    }
}
