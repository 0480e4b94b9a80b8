package unnamed;

import com.mivavia.inahac.Activity.ui.register.RegisterActivity;

import app.register.form.RegisterRetryHandler;

/**
 * Both variants pass the RegisterRetryHandler's activity to RegisterActivity.handleDialogResult,
 * so they are interchangeable.
 */
public final class RegisterDialogAction extends f0.p.c.h implements f0.p.b.a<f0.k> {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;
    public RegisterDialogAction(int i, Object obj) {
        super(0);
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final f0.k invoke() {
        f0.k kVar = f0.k.a;
        switch (this.variant) {
            case 0:
                RegisterActivity.handleDialogResult(((RegisterRetryHandler) this.target).activity);
                return kVar;
            case 1:
                RegisterActivity.handleDialogResult(((RegisterRetryHandler) this.target).activity);
                return kVar;
            default:
                // Any other variant throws NullPointerException.
                throw null;
        }
    }
}
