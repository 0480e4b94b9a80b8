/*
 * Wraps a no-argument Kotlin callback around a LoginErrorHandler kept as a plain Object. The cast
 * happens on every invoke, so a wrong target type surfaces only when the callback fires.
 */
package app.login.listeners;

import com.mivavia.inahac.Activity.ui.login.LoginActivity;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Both variants hand the LoginErrorHandler's activity to LoginActivity.openMainMenu and are
 * interchangeable.
 */
public final class LoginCloseAction extends Lambda<Unit> implements Function0<Unit> {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;
    public LoginCloseAction(int i, Object obj) {
        super(0);
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Unit invoke() {
        Unit kVar = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                LoginActivity.openMainMenu(((LoginErrorHandler) this.target).activity);
                return kVar;
            case 1:
                LoginActivity.openMainMenu(((LoginErrorHandler) this.target).activity);
                return kVar;
            // Any variant other than 0 or 1 throws a NullPointerException, and openMainMenu is not
            // called.
            default:
                throw null;
        }
    }
}
