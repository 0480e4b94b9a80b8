/*
 * Holds the register form's validation state as LiveData and exposes the same object as read-only.
 * Password validity depends on length alone: more than four characters passes, so "abcd" fails and
 * "abcde" passes.
 */
package app.register.form;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class RegisterViewModel extends ViewModel {

    public final MutableLiveData<RegisterFormState> formState = new MutableLiveData<>();
    public final LiveData<RegisterFormState> formStateLiveData = formState;

    public final boolean isPasswordValid(@NonNull String password) {
        return password.length() > 4;
    }
}
