/*
 * Watches the free-text field of HealthyDataAdapter rows. Each edit is copied into the adapter's
 * data under "lainnya", and the text is reported through the callback after a delay. The adapter's
 * pending flag, shared by all rows, lets a burst of edits produce one report.
 */
package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import org.json.JSONException;

import app.context.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HealthyDataTextWatcher implements TextWatcher {

    public final HealthyDataAdapter adapter;

    public HealthyDataTextWatcher(HealthyDataAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
        try {
            // Written on every edit, before any delay, so data always holds the latest text for
            // rebinding.
            adapter.data.put("lainnya", s.toString());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Report the free text one second after the first edit, not on every keystroke
        if (!adapter.pending) {
            AppUtils.Companion.makedelaySecond(1, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // s.toString() is evaluated when the delayed function runs, not when it was
                    // scheduled.
                    adapter.callback.invoke(1, "lainnya", s.toString());
                    adapter.pending = false;
                    return Unit.INSTANCE;
                }
            });
        }

        // For example, edits at 0, 0.3 and 0.7 seconds schedule one report, from the first edit;
        // pending clears when that report runs, and the next edit schedules again.
        adapter.pending = true;
    }
}
