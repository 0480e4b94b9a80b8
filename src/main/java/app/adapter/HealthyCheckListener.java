/*
 * Reacts to a checkbox toggle in a HealthyListAdapter row. It keeps the adapter's checkedKeys set
 * in step with the box and reports the change through the adapter's callback. The "lainnya" row
 * also enables its own free-text field, or disables and clears it. HealthyListAdapter builds one
 * instance per bind, holding that row's item, holder and key.
 */
package app.adapter;

import android.text.Editable;
import android.widget.CompoundButton;

import com.mivavia.inahac.Model.Object.Listhealty;

public final class HealthyCheckListener implements
        CompoundButton.OnCheckedChangeListener {
    public final HealthyListAdapter adapter;
    public final Listhealty item;
    public final HealthyListAdapter.HealthyListViewHolder holder;
    public final String key;

    public HealthyCheckListener(HealthyListAdapter adapter, Listhealty item, HealthyListAdapter.HealthyListViewHolder holder, String key) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.key = key;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
        if (bl) {
            adapter.checkedKeys.add(key);
            // Checking the "lainnya" row only enables its field; nothing is reported until the
            // HealthyTextWatcher sends the typed text.
            if ("lainnya".equals(item.key)) {
                holder.editText.setEnabled(true);
            } else {
                adapter.callback.invoke(1, this.key, null);
            }
        } else {
            adapter.checkedKeys.remove(key);
            if ("lainnya".equals(item.key)) {
                holder.editText.setEnabled(false);
                Editable editable = Editable.Factory.getInstance().newEditable("");
                // Setting the empty text runs the holder's attached HealthyTextWatcher, which also
                // resets the adapter's otherText to empty.
                holder.editText.setText(editable);
                adapter.callback.invoke(0, this.key, null);
            } else {
                adapter.callback.invoke(0, this.key, null);
            }

        }
    }
}
