package app.hac.callback;

import android.app.Activity;

import com.afollestad.vvalidator.assertion.input.InputAssertions.LengthAssertion;
import com.afollestad.vvalidator.field.input.InputField;
import com.mivavia.inahac.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The field rules of HacFormActivity's form: every field is required (form_hac_hint_error_all);
 * variant 9, the phone, also needs at least 9 characters (form_hac_hint_error_phone).
 */
public final class FieldValidator extends Lambda<Unit> implements Function1<InputField, Unit> {
    // Selects which field's rules run (0 to 11).
    public final int variant;
    public final Activity outer;

    public FieldValidator(int i, Activity outer) {
        super(1);
        this.variant = i;
        this.outer = outer;
    }

    @Override
    public final Unit invoke(InputField field) {
        field.isNotEmpty().description(this.outer.getString(R.string.form_hac_hint_error_all));
        if (this.variant == 9) {
            LengthAssertion rule = field.length();
            rule.atLeast(9);
            rule.description(this.outer.getString(R.string.form_hac_hint_error_phone));
        }
        return Unit.INSTANCE;
    }
}
