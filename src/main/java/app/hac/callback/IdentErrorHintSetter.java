/*
 * Adds a minimum-length assertion and its error message to an InputField handed in by the
 * validator. Each call casts target to ValidationSetup and reads the message through its form's
 * outer object, so the text comes from the resources in effect when the rule is built.
 */
package app.hac.callback;

import com.afollestad.vvalidator.assertion.input.InputAssertions.LengthAssertion;
import com.afollestad.vvalidator.field.input.InputField;
import com.mivavia.inahac.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


/**
 * Applies the ident error messages to a text field. Variants 0 and 1 differ only in the number
 * passed to atLeast() and in the string resource used.
 */
public final class IdentErrorHintSetter extends Lambda<Unit> implements Function1<InputField, Unit> {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;
    public IdentErrorHintSetter(int i, Object obj) {
        super(1);
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Unit invoke(InputField obj) {
        int i = 5;
        Unit kVar = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                InputField textField = obj;
                // A null field throws here, before any length rule is set.
                Intrinsics.checkNotNullParameter(textField, "$receiver");
                LengthAssertion rule = textField.length();
                // Variant 0 needs at least 11 characters: a 10-character entry fails with the
                // ident message, and an 11-character entry passes this rule.
                rule.atLeast(11);
                rule.description(((ValidationSetup) this.target).form.outer.getString(R.string.form_hac_hint_error_ident));
                return kVar;
            case 1:
                InputField textField2 = obj;
                Intrinsics.checkNotNullParameter(textField2, "$receiver");
                LengthAssertion rule2 = textField2.length();
                // i holds 5, so variant 1 accepts a 5-character entry that variant 0 would reject.
                rule2.atLeast(i);
                rule2.description(((ValidationSetup) this.target).form.outer.getString(R.string.form_hac_hint_error_ident2));
                return kVar;
            default:
                throw null;
        }
    }
}
