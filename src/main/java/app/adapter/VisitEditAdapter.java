/*
 * Shows the visits of a card being edited, reusing VisitAdapter's holder over its own row layout
 * and reading the country name straight from each Visit. items starts empty and is replaced by the
 * caller, so no rows show until it is set and the adapter is notified.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mivavia.inahac.Activity.Adapter.VisitEditRowClickListener;
import com.mivavia.inahac.Activity.Adapter.VisitEditCountryClickListener;
import com.mivavia.inahac.Activity.Adapter.VisitEditDeleteClickListener;
import com.mivavia.inahac.Model.Object.Visit;
import com.mivavia.inahac.R;

import java.util.ArrayList;
import java.util.List;

import app.context.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The visits of a card being edited (HacFormEditNext1Activity): VisitListCallback fills items. A
 * tap on the row or the country sends (1, position) = change that visit; a tap on the delete view
 * sends (2, the visit's id) = delete it.
 */
public final class VisitEditAdapter extends RecyclerView.Adapter<VisitAdapter.VisitViewHolder> {
    public final Function2<Integer, Integer, Unit> clickHandler;
    /**
     * Not final because the whole list is swapped; assigning a new list without a notify call
     * leaves stale rows on screen.
     */
    public List<Visit> items = new ArrayList<>();

    public VisitEditAdapter(Function2<Integer, Integer, Unit> clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public VisitAdapter.VisitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Works only while lsv_item_hac_visit_edit holds every id that VisitViewHolder looks up; a
        // missing one leaves a null field that throws on bind.
        return new VisitAdapter.VisitViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lsv_item_hac_visit_edit, parent, false));
    }

    @Override
    public void onBindViewHolder(VisitAdapter.VisitViewHolder holder, int position) {
        Visit visit = items.get(position);
        holder.numberText.setText(String.valueOf(position + 1));
        // There is no parallel names list here; the country comes from visit.negara.
        holder.countryText.setText(visit.negara);
        holder.arrivalText.setText(String.format(holder.itemView.getContext().getString(R.string.hac_view_visit_arri), AppUtils.Companion.viewDateApp(visit.arrival, "yyyy-MM-dd")));
        holder.departureText.setText(String.format(holder.itemView.getContext().getString(R.string.hac_view_visit_depa), AppUtils.Companion.viewDateApp(visit.departure, "yyyy-MM-dd")));
        holder.itemView.setOnClickListener(new VisitEditRowClickListener(this, position));
        holder.countryText.setOnClickListener(new VisitEditCountryClickListener(this, position));
        // Each listener captures the position at bind time, so after rows move a tap refers to the
        // old index until that row is rebound.
        holder.deleteView.setOnClickListener(new VisitEditDeleteClickListener(this, position));
    }
}
