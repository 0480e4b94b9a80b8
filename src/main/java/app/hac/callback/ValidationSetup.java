/*
 * Configures a vvalidator InputField: the field must not be empty, and failing that shows the
 * all-fields hint text from FormValidationSetup's outer activity. It also adds two conditional
 * rule groups, each applied only while the IdTypeCheck with index 0 or 1 holds, and each built by
 * the IdentErrorHintSetter with the same index.
 */
package app.hac.callback;

import com.afollestad.vvalidator.field.input.InputField;
import com.mivavia.inahac.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


public final class ValidationSetup extends Lambda<Unit> implements Function1<InputField, Unit> {
    public final FormValidationSetup form;

    @Override
    public Unit invoke(InputField field) {
        field.isNotEmpty().description(this.form.outer.getString(R.string.form_hac_hint_error_all));
        field.conditional(new IdTypeCheck(0, this), new IdentErrorHintSetter(0, this));
        field.conditional(new IdTypeCheck(1, this), new IdentErrorHintSetter(1, this));
        return Unit.INSTANCE;
    }

    public ValidationSetup(FormValidationSetup form) {
        super(1);
        this.form = form;
    }
}
