/*
 * Binds a caller-owned list of SupportCommondData to rows showing a name and a description. Each
 * bind attaches a HelpInfoRowClickListener built with the adapter and the row's position.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.IntListener;
import app.model.SupportCommondData;

import com.mivavia.inahac.Activity.Adapter.HelpInfoRowClickListener;
import com.mivavia.inahac.R;

import java.util.List;

/**
 * Binds the assistance-info list (SupportCommondData: name and description); a tap reports the
 * row's position to host.
 */
public final class HelpInfoAdapter extends RecyclerView.Adapter<HelpInfoAdapter.InfoViewHolder> {
    /**
     * Public and mutable so the host can attach itself after construction; it stays null until
     * then.
     */
    public IntListener host;
    public final List<SupportCommondData> items;

    public HelpInfoAdapter(List<SupportCommondData> items) {
        // The list is kept by reference, not copied, so the caller must call the notify methods
        // after changing it, or getItemCount and the shown rows drift apart.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public InfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lsv_item_bantuan_info, parent, false);
        return new InfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InfoViewHolder holder, int position) {
        SupportCommondData data = items.get(position);
        holder.title.setText(data.getNama());
        holder.desc.setText(data.getDesc());
        // A new listener is made on each bind because the position is captured at that moment; a
        // row bound before an insert or removal keeps its old position until rebound.
        holder.parent.setOnClickListener(new HelpInfoRowClickListener(this, position));
    }

    public static final class InfoViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout parent;
        public final TextView title;
        public final TextView desc;

        public InfoViewHolder(View v) {
            super(v);
            // The views are looked up once per holder so binding does not repeat findViewById; a
            // missing id leaves the field null and binding then throws.
            parent = v.findViewById(R.id.lyt_item_parent);
            title = v.findViewById(R.id.itemTitle);
            desc = v.findViewById(R.id.itemFileDesc);
        }
    }
}
