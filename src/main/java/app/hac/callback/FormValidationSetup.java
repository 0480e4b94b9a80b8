package app.hac.callback;

import com.mivavia.inahac.Activity.ui.visitor.HacFormIdActivity;

/**
 * The form builder of HacFormIdActivity as the identity field's rules see it (ValidationSetup,
 * IdTypeCheck, IdentErrorHintSetter): outer is the form's activity.
 */
public final class FormValidationSetup {
    public final HacFormIdActivity outer;

    public FormValidationSetup(HacFormIdActivity outer) {
        this.outer = outer;
    }
}
