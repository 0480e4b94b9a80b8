/*
 * Immutable value holding the two optional error codes and the validity flag of the login form.
 * Equality, hashing and text form all follow those three fields.
 */
package app.login.listeners;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data validation state of the login form.
 */
public final class LoginFormState {

    public final Integer emailError;

    public final Integer passwordError;

    public final boolean isDataValid;

    public LoginFormState(Integer emailError, Integer passwordError, boolean isDataValid, int defaults) {
        // each set bit of defaults replaces the matching argument with its default value
        this.emailError = (defaults & 1) != 0 ? null : emailError;
        this.passwordError = (defaults & 2) != 0 ? null : passwordError;
        this.isDataValid = (defaults & 4) != 0 ? false : isDataValid;
    }

    public LoginFormState() {
        // Mask 7 is 1|2|4, so all three fields take their defaults: both errors null and
        // isDataValid false.
        this(null, null, false, 7);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LoginFormState) {
                LoginFormState other = (LoginFormState) obj;
                // Intrinsics.areEqual is null-safe, so two null errors count as equal.
                if (Intrinsics.areEqual(emailError, other.emailError) && Intrinsics.areEqual(passwordError, other.passwordError) && isDataValid == other.isDataValid) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer integer = this.emailError;
        // Each field is folded in with factor 31. For emailError 5, passwordError null and
        // isDataValid true: (5*31+0)*31+1 = 4806.
        int result = (integer != null ? integer.hashCode() : 0) * 31;
        Integer integer2 = this.passwordError;
        int hashCode2 = (result + (integer2 != null ? integer2.hashCode() : 0)) * 31;
        boolean z = this.isDataValid;
        return hashCode2 + (z ? 1 : 0);
    }

    @Override
    public String toString() {
        return "LoginFormState(emailError=" + this.emailError + ", passwordError=" + this.passwordError + ", isDataValid=" + this.isDataValid + ")";
    }
}
