/*
 * Keeps the login form state in a MutableLiveData that is exposed read-only as formState, and
 * checks email input.
 */
package app.login.listeners;

import android.util.Patterns;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.text.StringsKt;

public final class LoginViewModel extends ViewModel {


    public final MutableLiveData<LoginFormState> mutableFormState = new MutableLiveData<>();

    public final LiveData<LoginFormState> formState = mutableFormState;


    /**
     * Input containing '@' must fully match Android's email pattern, so "a@b" fails for lack of a
     * dotted domain. Input without '@' passes if it has any non-blank character, so "user1" is
     * accepted. The false argument keeps the '@' search case-sensitive.
     */
    public final boolean isEmailValid(String content) {
        if (StringsKt.contains(content, '@', false)) {
            return Patterns.EMAIL_ADDRESS.matcher(content).matches();
        }
        return !StringsKt.isBlank(content);
    }

}
