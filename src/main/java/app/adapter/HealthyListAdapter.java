/*
 * Binds health items to checkbox rows and keeps the answers in the adapter rather than in the
 * views: checkedKeys holds the boxes and otherText holds the "lainnya" free-text field. Each bind
 * detaches the holder's listeners, restores the row from this state, then attaches a new
 * HealthyCheckListener and HealthyTextWatcher. Those update the state and report changes through
 * callback.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.cijantung.utils.face.CustomEditTextRegular;
import com.mivavia.inahac.Model.Object.Listhealty;
import com.mivavia.inahac.R;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class HealthyListAdapter extends RecyclerView.Adapter<HealthyListAdapter.HealthyListViewHolder> {

    public final List<Listhealty> items;
    /**
     * Invoked as (1 or 0, key, null) for toggles and (1, "lainnya", text) for typed text.
     */
    public final Function3<Integer, String, String, Unit> callback;
    // True while a delayed callback for the free-text field is scheduled
    public boolean pending = false;
    // Checked keys and the "lainnya" text, so a recycled holder shows the answers of its new row
    public final Set<String> checkedKeys = new HashSet<>();
    public String otherText = "";

    @SuppressWarnings("unchecked")
    public HealthyListAdapter(List<Listhealty> mylist,
                              Function3<? super Integer, ? super String, ? super String, Unit> callback
    ) {
        this.items = mylist;
        // The unchecked cast is erased at runtime; it only lets callers pass a function with wider
        // parameter types.
        this.callback = (Function3<Integer, String, String, Unit>) callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public HealthyListAdapter.HealthyListViewHolder onCreateViewHolder(ViewGroup p0, int p1) {
        View li = LayoutInflater.from(p0.getContext()).inflate(R.layout.lsv_item_healty, p0, false);
        return new HealthyListViewHolder(li);
    }

    @Override
    public void onBindViewHolder(HealthyListViewHolder holder, int position) {
        Listhealty item = items.get(position);
        String key = item.key;

        // An item without a key fails here with a NullPointerException.
        Objects.requireNonNull(key);
        // Detached first, so restoring the row's answers below reports nothing
        holder.checkBox.setOnCheckedChangeListener(null);
        if (holder.textWatcher != null) {
            holder.editText.removeTextChangedListener(holder.textWatcher);
        }
        holder.checkBox.setChecked(checkedKeys.contains(key));
        if ("lainnya".equals(item.key)) {
            holder.checkBox.setText("");

            holder.editText.setHint(item.desc);
            holder.editText.setVisibility(View.VISIBLE);
            // The field is editable only while the "lainnya" box is checked.
            holder.editText.setEnabled(checkedKeys.contains(key));
            // Set while no watcher is attached, so restoring the text neither writes otherText
            // again nor schedules a report.
            holder.editText.setText(otherText);
        } else {
            holder.checkBox.setText(item.desc);
            holder.editText.setVisibility(View.GONE);
        }

        holder.checkBox.setOnCheckedChangeListener(
                new HealthyCheckListener(HealthyListAdapter.this, item, holder, key)
        );

        // Kept on the holder so the next bind can remove it; otherwise watchers pile up on
        // recycled holders and each edit runs several times.
        holder.textWatcher = new HealthyTextWatcher(HealthyListAdapter.this);
        holder.editText.addTextChangedListener(holder.textWatcher);
    }

    public final class HealthyListViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;
        public CustomEditTextRegular editText;
        public HealthyTextWatcher textWatcher;


        public HealthyListViewHolder(View v) {
            super(v);

            this.checkBox =
                    (CheckBox) v.findViewById(R.id.healty_desc);
            this.editText =
                    (CustomEditTextRegular) v.findViewById(R.id.healty_lainnya);
        }
    }
}
