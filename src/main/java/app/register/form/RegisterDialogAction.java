/*
 * Wraps a RegisterRetryHandler in a no-argument Kotlin callback that returns Unit. The handler is
 * stored as an Object and cast on each invoke, so a target of the wrong type only fails, with a
 * ClassCastException, once the callback is invoked.
 */
package app.register.form;

import com.mivavia.inahac.Activity.ui.register.RegisterActivity;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Both variants pass the RegisterRetryHandler's activity to RegisterActivity.openMainMenu,
 * so they are interchangeable.
 */
public final class RegisterDialogAction extends Lambda<Unit> implements Function0<Unit> {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;
    public RegisterDialogAction(int i, Object obj) {
        super(0);
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Unit invoke() {
        Unit kVar = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                RegisterActivity.openMainMenu(((RegisterRetryHandler) this.target).activity);
                return kVar;
            case 1:
                RegisterActivity.openMainMenu(((RegisterRetryHandler) this.target).activity);
                return kVar;
            default:
                // Any variant except 0 or 1 throws a NullPointerException, and no activity method
                // is called.
                throw null;
        }
    }
}
