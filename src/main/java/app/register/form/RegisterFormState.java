/*
 * Holds three nullable Integer error values and a validity flag for the register form. It
 * compares, hashes and prints by all four fields. The mask constructor resets chosen fields to
 * null or false, and the no-argument constructor resets all four.
 */
package app.register.form;

import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Data validation state of the register form.
 */
public final class RegisterFormState {
    public final Integer emailError;
    public final Integer passwordError;
    public final Integer passwordError2;
    public final boolean isDataValid;

    public RegisterFormState(@Nullable Integer emailError,
                             @Nullable Integer passwordError,
                             @Nullable Integer passwordError2,
                             boolean isDataValid,
                             int defaultsMask) {
        // each set bit of defaultsMask replaces the matching argument with its default
        this.emailError = (defaultsMask & 1) != 0 ? null : emailError;
        // Bit 1 is email, 2 is password, 4 is the second password and 8 is validity. Example: mask
        // 5 defaults the email and second password and keeps passwordError and isDataValid from
        // the arguments.
        this.passwordError = (defaultsMask & 2) != 0 ? null : passwordError;
        this.passwordError2 = (defaultsMask & 4) != 0 ? null : passwordError2;
        this.isDataValid = (defaultsMask & 8) != 0 ? false : isDataValid;
    }

    public RegisterFormState() {
        // 15 sets all four bits, so the result is three nulls and false.
        this(null, null, null, false, 15);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RegisterFormState)) return false;

        RegisterFormState registerFormState = (RegisterFormState) other;

        // Error values compare through Objects.equals, so two null errors match.
        if (!Objects.equals(emailError, registerFormState.emailError)) return false;
        if (!Objects.equals(passwordError, registerFormState.passwordError)) return false;
        if (!Objects.equals(passwordError2, registerFormState.passwordError2)) return false;
        if (isDataValid != registerFormState.isDataValid) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The hash uses the same fields in the same order, combined with a factor of 31, counting
        // null as 0 and true as 1, so equal states hash equally. Example: the all-default state
        // hashes to 0.
        int result = emailError != null ? emailError.hashCode() : 0;
        result = 31 * result + (passwordError != null ? passwordError.hashCode() : 0);
        result = 31 * result + (passwordError2 != null ? passwordError2.hashCode() : 0);
        result = 31 * result + (isDataValid ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder().append("RegisterFormState(emailError=").append(emailError).append(", ");
        sb.append("passwordError=").append(passwordError).append(", ")
                .append("passwordError2=").append(passwordError2).append(", ")
                .append("isDataValid=").append(isDataValid).append(")");
        return sb.toString();
    }
}
