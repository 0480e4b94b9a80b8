/*
 * Binds health items to checkbox rows whose answers live in one shared JSONObject, data. Ordinary
 * keys hold an int, where a value above zero means checked, and the "lainnya" key holds free text.
 * Each bind detaches the holder's old listeners, restores the row from data, then attaches a fresh
 * HealthyDataCheckListener and HealthyDataTextWatcher. Those write changes back into data and
 * report them through callback. The order matters: setting the checkbox or text while listeners
 * are attached would report the restored state as a new answer.
 */
package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.context.AppUtils;

import com.cijantung.utils.face.CustomEditTextRegular;
import com.mivavia.inahac.Model.Object.Listhealty;
import com.mivavia.inahac.R;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HealthyDataAdapter extends RecyclerView.Adapter<HealthyDataAdapter.HealthyDataViewHolder> {

    public final List<Listhealty> items;
    public final JSONObject data;
    /**
     * Invoked as (1 or 0, key, null) for a toggle, or (1, "lainnya", text) for typed free text.
     */
    public final Function3<Integer, String, String, Unit> callback;
    // True while a delayed callback for the free-text field is scheduled
    public boolean pending = false;

    @SuppressWarnings("unchecked")
    public HealthyDataAdapter(List<Listhealty> mylist,
                              JSONObject data,
                              Function3<? super Integer, ? super String, ? super String, Unit> callback
    ) {
        this.items = mylist;
        this.data = data;
        // The unchecked cast lets callers pass a function with wider parameter types; generics are
        // erased, so nothing is checked at runtime.
        this.callback = (Function3<Integer, String, String, Unit>) callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public HealthyDataAdapter.HealthyDataViewHolder onCreateViewHolder(ViewGroup p0, int p1) {
        View li = LayoutInflater.from(p0.getContext()).inflate(R.layout.lsv_item_healty, p0, false);
        return new HealthyDataViewHolder(li);
    }

    @Override
    public void onBindViewHolder(HealthyDataViewHolder holder, int position) {
        try {
            Listhealty item = items.get(position);
            String key = item.key;

            // Cleared before the checked state is set below, so restoring it does not fire the
            // listener left from the row this holder showed before.
            holder.checkBox.setOnCheckedChangeListener(null);
            if (holder.textWatcher != null) {
                // The watcher is kept on the holder only so it can be removed here; without this,
                // every rebind would add another and one edit would run several times.
                holder.editText.removeTextChangedListener(holder.textWatcher);
            }

            // An item without a key fails here with a NullPointerException, before any listener is
            // built for it.
            Objects.requireNonNull(key);
            if ("lainnya".equals(item.key)) {
                holder.checkBox.setText("");

                holder.editText.setHint(item.desc);
                holder.editText.setVisibility(View.VISIBLE);

                // getString throws JSONException when data has no "lainnya" entry; the catch below
                // rethrows it unchanged.
                String laindata = data.getString(item.key);
                // An empty string unchecks the box and clears and disables the field.
                if (laindata.length() > 0) {
                    holder.checkBox.setChecked(true);
                    holder.editText.setEnabled(true);
                    holder.editText.setText(Editable.Factory.getInstance()
                            .newEditable(AppUtils.Companion.makeCapitalfirst(laindata)));
                } else {
                    holder.checkBox.setChecked(false);
                    holder.editText.setEnabled(false);
                    holder.editText.setText("");
                }

            } else {
                JSONArray arks = data.names();
                boolean isfound = false;

                // names() returns null for an empty data object, so this throws for such input.
                Objects.requireNonNull(arks);
                int len = arks.length();
                for (int i = 0; i < len; i++) {
                    String kss = arks.getString(i);
                    if (!kss.equals(item.key)) continue;
                    // A key missing from data leaves the row unchecked, and a non-numeric value
                    // makes getInt throw. For example, with data {"a":1,"b":0}, row a is checked,
                    // row b is not, and a row c is not.
                    isfound = data.getInt(kss) > 0;
                    break;
                }

                holder.checkBox.setChecked(isfound);
                holder.checkBox.setText(item.desc);
                holder.editText.setVisibility(View.GONE);
            }

            holder.checkBox.setOnCheckedChangeListener(
                    new HealthyDataCheckListener(HealthyDataAdapter.this, item, holder, key)
            );

            // A watcher is attached on every row, including rows whose field is hidden.
            holder.textWatcher = new HealthyDataTextWatcher(HealthyDataAdapter.this);
            holder.editText.addTextChangedListener(holder.textWatcher);
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the caller needs no throws
        // clause, and the cast is unchecked so it never fails. The declared return type only lets
        // callers write throw rethrow(e).
        throw (T) thrown;
    }

    public final class HealthyDataViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;
        public CustomEditTextRegular editText;
        public TextWatcher textWatcher;

        public HealthyDataViewHolder(View v) {
            super(v);

            this.checkBox = (CheckBox) v.findViewById(R.id.healty_desc);
            this.editText = (CustomEditTextRegular) v.findViewById(R.id.healty_lainnya);
        }
    }
}
