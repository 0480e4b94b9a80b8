/*
 * Gives a PasswordUpdateHandler a no-argument callback that returns Unit after passing its
 * activity on. The handler is stored untyped and cast on each invoke, so a target of another type
 * fails with a ClassCastException only when the callback runs.
 */
package app.login.listeners;

import com.mivavia.inahac.Activity.ui.login.LoginRecoveryActivity;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Both variants pass the PasswordUpdateHandler's activity to
 * LoginRecoveryActivity.openMainMenu, so they behave the same.
 */
public final class LoginRecoveryAction extends Lambda<Unit> implements Function0<Unit> {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;
    public LoginRecoveryAction(int i, Object obj) {
        super(0);
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Unit invoke() {
        Unit kVar = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                LoginRecoveryActivity.openMainMenu(((PasswordUpdateHandler) this.target).activity);
                return kVar;
            case 1:
                LoginRecoveryActivity.openMainMenu(((PasswordUpdateHandler) this.target).activity);
                return kVar;
            // Variants other than 0 and 1 reach throw null and fail with a NullPointerException.
            default:
                throw null;
        }
    }
}
