/*
 * Serves as a one-argument Kotlin text-change callback that revalidates the registration form. A
 * mode chosen at construction selects the check, and target is cast to RegisterActivity. Mode 0
 * runs the full form check, and mode 1 checks only the first password field.
 */
package com.mivavia.inahac.Activity.ui.register;

import androidx.appcompat.widget.AppCompatEditText;

import com.mivavia.inahac.Face.CustomEditTextRegularTextInput;
import com.mivavia.inahac.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.register.form.RegisterFormState;
import app.register.form.RegisterViewModel;

public final class PasswordChecker extends Lambda<Unit> implements Function1<String, Unit> {

    public final int mode;
    /**
     * Typed as Object and cast to RegisterActivity in both modes, so any other target throws
     * ClassCastException on the first call.
     */
    public final Object target;

    // Mode 0 validates the whole form, mode 1 only the first password.
    @Override
    public final Unit invoke(String it) {
        // The changed text passed in is not used; both modes read the fields directly from the
        // activity.
        Unit result = Unit.INSTANCE;
        switch(this.mode) {
            case 0:
                RegisterActivity.validateInputs((RegisterActivity)this.target);
                break;
            case 1:
                RegisterActivity activity = (RegisterActivity)this.target;
                RegisterViewModel viewModel = activity.registerViewModel;

                AppCompatEditText passText = (CustomEditTextRegularTextInput) activity._$_findCachedViewById(R.id.user_pass1);
                String pass = String.valueOf(passText.getText());
                // State is written only when the password is invalid. A valid password leaves the
                // form state as the last check set it.
                if (!viewModel.isPasswordValid(pass)) {
                    viewModel.formState.setValue(new RegisterFormState(null, Integer.valueOf(R.string.invalid_password), null, false, 13));
                }
                break;
            default:
                throw null;
        }

        return result;
    }


    public PasswordChecker(int mode, Object target) {
        // Passes arity 1 to Lambda to match Function1.
        super(1);
        this.mode = mode;
        this.target = target;
    }


}
