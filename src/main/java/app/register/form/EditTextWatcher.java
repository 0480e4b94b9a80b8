/*
 * Adapts a Kotlin String callback to Android's TextWatcher. Only afterTextChanged acts, passing
 * the field's whole current text as a String after every edit. The other two hooks do nothing.
 */
package app.register.form;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditTextWatcher implements TextWatcher {
    public final Function1<String, Unit> callback;

    public EditTextWatcher(Function1<String, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        callback.invoke(String.valueOf(s));
    }
}
