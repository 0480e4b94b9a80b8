/*
 * Handles a checkbox toggle in a HealthyDataAdapter row. For most rows it stores 1 or 0 under the
 * row's key in the adapter's shared data and reports the toggle through the adapter's callback.
 * The "lainnya" row instead enables its free-text field, or disables and clears it.
 */
package app.adapter;

import android.text.Editable;
import android.widget.CompoundButton;

import com.mivavia.inahac.Model.Object.Listhealty;

import org.json.JSONException;

public final class HealthyDataCheckListener implements
        CompoundButton.OnCheckedChangeListener {
    public final HealthyDataAdapter adapter;
    public final Listhealty item;
    public final HealthyDataAdapter.HealthyDataViewHolder holder;
    public final String key;

    public HealthyDataCheckListener(HealthyDataAdapter adapter, Listhealty item, HealthyDataAdapter.HealthyDataViewHolder holder, String key) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.key = key;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
        try {
            // Kept in data too, so the row shows this answer when a recycled holder binds it again
            if (!"lainnya".equals(item.key)) adapter.data.put(key, bl ? 1 : 0);
        } catch (JSONException e) {
            // The "lainnya" row keeps text rather than a number in data, and
            // HealthyDataTextWatcher writes it; here JSONException from put is wrapped unchecked.
            throw new RuntimeException(e);
        }
        if (bl) {
            if ("lainnya".equals(item.key)) {
                // Checking only enables the field; the text itself is reported later by the text
                // watcher.
                holder.editText.setEnabled(true);
            } else {
                adapter.callback.invoke(1, this.key, null);
            }
        } else {
            if ("lainnya".equals(item.key)) {
                holder.editText.setEnabled(false);
                Editable editable = Editable.Factory.getInstance().newEditable("");
                // Setting empty text runs the attached HealthyDataTextWatcher, which writes ""
                // into data, so a later bind shows this row unchecked.
                holder.editText.setText(editable);
                adapter.callback.invoke(0, this.key, null);
            } else {
                adapter.callback.invoke(0, this.key, null);
            }

        }
    }
}
