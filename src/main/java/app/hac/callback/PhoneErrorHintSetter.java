/*
 * Configures validation rules on one input field of the full form, taking message strings through
 * a HacFullFormRules target. The variant fixed at construction picks the case; each case
 * null-checks the field, adds a non-empty rule described by the general error string and returns
 * Unit. Variant 7 also requires at least nine characters. Eleven variants, 0 to 10, are handled,
 * and nothing changes after construction.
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
 * Every variant from 0 to 10 sets form_hac_hint_error_all on isNotEmpty(). Only variant 7 also configures
 * length(). The target must be a HacFullFormRules, or the cast fails.
 */
public final class PhoneErrorHintSetter extends Lambda<Unit> implements Function1<InputField, Unit> {
    // Selects which of the merged callbacks runs.
    public final int variant;
    /**
     * Typed as Object and cast to HacFullFormRules in every case, so a wrong type fails with
     * ClassCastException when invoke runs, not in the constructor.
     */
    public final Object target;
    public PhoneErrorHintSetter(int i, Object obj) {
        // Reports arity 1 to Kotlin's Lambda, matching invoke's single parameter.
        super(1);
        this.variant = i;
        this.target = obj;
    }

    /**
     * Called with the field as its Kotlin receiver; each handled variant returns Unit.INSTANCE.
     */
    @Override
    public final Unit invoke(InputField obj) {
        // The shared Unit singleton, fetched once and returned by every case.
        Unit kVar = Unit.INSTANCE;
        // The variant is final, so the same instance takes the same case on every call.
        switch (this.variant) {
            case 0:
                InputField textField = obj;
                // A null field fails here before isNotEmpty is reached, so nothing is configured.
                Intrinsics.checkNotNullParameter(textField, "$receiver");
                // isNotEmpty returns the new assertion and description labels it; the string is
                // read through outer on each call, so the label follows whatever getString returns
                // at that moment.
                textField.isNotEmpty().description(((HacFullFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all));
                return kVar;
            case 1:
                InputField textField2 = obj;
                Intrinsics.checkNotNullParameter(textField2, "$receiver");
                textField2.isNotEmpty().description(((HacFullFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all));
                return kVar;
            case 2:
                InputField textField3 = obj;
                Intrinsics.checkNotNullParameter(textField3, "$receiver");
                textField3.isNotEmpty().description(((HacFullFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all));
                return kVar;
            case 3:
                InputField textField4 = obj;
                Intrinsics.checkNotNullParameter(textField4, "$receiver");
                textField4.isNotEmpty().description(((HacFullFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all));
                return kVar;
            case 4:
                InputField textField5 = obj;
                Intrinsics.checkNotNullParameter(textField5, "$receiver");
                textField5.isNotEmpty().description(((HacFullFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all));
                return kVar;
            case 5:
                InputField textField6 = obj;
                Intrinsics.checkNotNullParameter(textField6, "$receiver");
                textField6.isNotEmpty().description(((HacFullFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all));
                return kVar;
            case 6:
                InputField textField7 = obj;
                Intrinsics.checkNotNullParameter(textField7, "$receiver");
                textField7.isNotEmpty().description(((HacFullFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all));
                return kVar;
            case 7:
                InputField textField8 = obj;
                Intrinsics.checkNotNullParameter(textField8, "$receiver");
                textField8.isNotEmpty().description(((HacFullFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all));
                // Variant 7 alone passes 9 to length().atLeast() and sets form_hac_hint_error_phone on length(). The
                // general message is set first, so both isNotEmpty() and length() carry a message.
                LengthAssertion rule = textField8.length();
                // With 9 as the floor, an 8-character number fails and a 9-character one passes;
                // an empty field fails here as well as in isNotEmpty, since 0 is below 9.
                rule.atLeast(9);
                rule.description(((HacFullFormRules) this.target).outer.getString(R.string.form_hac_hint_error_phone));
                return kVar;
            case 8:
                InputField textField9 = obj;
                Intrinsics.checkNotNullParameter(textField9, "$receiver");
                textField9.isNotEmpty().description(((HacFullFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all));
                return kVar;
            case 9:
                InputField textField10 = obj;
                Intrinsics.checkNotNullParameter(textField10, "$receiver");
                textField10.isNotEmpty().description(((HacFullFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all));
                return kVar;
            case 10:
                InputField textField11 = obj;
                Intrinsics.checkNotNullParameter(textField11, "$receiver");
                // Case 10 is the highest handled variant; like cases 0 to 6, 8 and 9 it adds only
                // the non-empty rule.
                textField11.isNotEmpty().description(((HacFullFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all));
                return kVar;
            default:
                // Variants outside 0 to 10 throw NullPointerException, so a new field needs its
                // own case here.
                throw null;
        }
    }
}
