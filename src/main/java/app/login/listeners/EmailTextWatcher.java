/*
 * Passes the finished text of a field to a Kotlin callback as a plain string after each edit. The
 * before-change and during-change notifications do nothing.
 */
package app.login.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmailTextWatcher implements TextWatcher {

    public final Function1<String, Unit> onTextChange;

    public EmailTextWatcher(Function1<String, Unit> onTextChange) {
        this.onTextChange=onTextChange;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // ignore
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // ignore
    }

    @Override
    public void afterTextChanged(Editable s) {
        // String.valueOf turns a null Editable into the text "null" instead of throwing.
        onTextChange.invoke(String.valueOf(s));
    }
}
