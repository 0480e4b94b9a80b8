/*
 * Attaches a not-empty rule to a form input: invoke receives an InputField, adds an isNotEmpty()
 * assertion to it and sets that assertion's message through the HacFormRules held in target. The
 * variant is fixed at construction, and every value from 0 to 3 runs the same steps, so callers
 * only need to stay inside that range.
 */
package app.hac.callback;

import com.afollestad.vvalidator.field.input.InputField;
import com.mivavia.inahac.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * All four variants do the same thing: they put the form_hac_hint_error_all string on isNotEmpty() of the
 * given field. The string is read from the HacFormRules outer on each call.
 */
public final class ErrorAllHintSetter extends Lambda<Unit> implements Function1<InputField, Unit> {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;
    /**
     * The target must be a HacFormRules because each branch casts it. Any other type fails with a
     * ClassCastException only when invoke runs, not at construction.
     */
    public ErrorAllHintSetter(int i, Object obj) {
        super(1);
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Unit invoke(InputField obj) {
        Unit kVar = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                InputField textField = obj;
                // A null field throws here, before any assertion is added.
                Intrinsics.checkNotNullParameter(textField, "$receiver");
                textField.isNotEmpty().description(((HacFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all));
                return kVar;
            case 1:
                InputField textField2 = obj;
                Intrinsics.checkNotNullParameter(textField2, "$receiver");
                textField2.isNotEmpty().description(((HacFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all));
                return kVar;
            case 2:
                InputField textField3 = obj;
                Intrinsics.checkNotNullParameter(textField3, "$receiver");
                textField3.isNotEmpty().description(((HacFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all));
                return kVar;
            case 3:
                InputField textField4 = obj;
                Intrinsics.checkNotNullParameter(textField4, "$receiver");
                textField4.isNotEmpty().description(((HacFormRules) this.target).outer.getString(R.string.form_hac_hint_error_all));
                return kVar;
            // Any variant outside 0 to 3 ends in a NullPointerException from throw null, and no
            // rule is added.
            default:
                throw null;
        }
    }
}
