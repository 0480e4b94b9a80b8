/*
 * Shows the visits of a card being filled in as numbered rows with country, arrival and departure.
 * The country name comes from a parallel list, not from the VisitPost. Both lists and the click
 * handler come from the caller and are held by reference. Each bind attaches three listeners, each
 * built with the adapter and the row's position.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivavia.inahac.Activity.Adapter.VisitRowClickListener;
import com.mivavia.inahac.Activity.Adapter.VisitCountryClickListener;
import com.mivavia.inahac.Activity.Adapter.VisitDeleteClickListener;
import com.mivavia.inahac.R;

import java.util.List;

import app.context.AppUtils;
import app.health.post.VisitPost;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The visits typed on the new-card form (HacFormNext1Activity): one row per visit, names[i] being
 * the country of visits[i]. A tap on the row or the country sends (1, position) = edit, a tap on
 * the delete view sends (2, position).
 */
public final class VisitAdapter extends RecyclerView.Adapter<VisitAdapter.VisitViewHolder> {
    public final List<VisitPost> items;
    /**
     * Must be as long as items and in the same order, because binding reads names.get(position); a
     * shorter list throws IndexOutOfBoundsException.
     */
    public final List<String> names;
    /**
     * Takes two Integers and returns Unit, the Kotlin function shape, so Kotlin callers can pass a
     * lambda directly.
     */
    public final Function2<Integer, Integer, Unit> clickHandler;

    public VisitAdapter(List<VisitPost> items, List<String> names, Function2<Integer, Integer, Unit> clickHandler) {
        this.items = items;
        this.names = names;
        this.clickHandler = clickHandler;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public VisitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VisitViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lsv_item_hac_visit_form, parent, false));
    }

    @Override
    public void onBindViewHolder(VisitViewHolder holder, int position) {
        VisitPost visit = items.get(position);
        // Numbering is position + 1, so the first row shows 1. Numbers are redrawn only on rebind,
        // so after a removal the following range must be notified or the numbers skip.
        holder.numberText.setText(String.valueOf(position + 1));
        holder.countryText.setText(names.get(position));
        // The localized string is a format with one argument: the date from viewDateApp, given the
        // stored value and the pattern yyyy-MM-dd.
        holder.arrivalText.setText(String.format(holder.itemView.getContext().getString(R.string.hac_view_visit_arri), AppUtils.Companion.viewDateApp(visit.getArrival(), "yyyy-MM-dd")));
        holder.departureText.setText(String.format(holder.itemView.getContext().getString(R.string.hac_view_visit_depa), AppUtils.Companion.viewDateApp(visit.getDeparture(), "yyyy-MM-dd")));
        holder.itemView.setOnClickListener(new VisitRowClickListener(this, position));
        holder.countryText.setOnClickListener(new VisitCountryClickListener(this, position));
        // The delete view has its own listener, so a tap there is consumed by that view and does
        // not also fire the row listener.
        holder.deleteView.setOnClickListener(new VisitDeleteClickListener(this, position));
    }

    public static final class VisitViewHolder extends RecyclerView.ViewHolder {
        public final TextView numberText;
        public final TextView countryText;
        public final TextView arrivalText;
        public final TextView departureText;
        public final View deleteView;

        /**
         * This holder is shared with VisitEditAdapter, whose layout must hold the same five ids.
         */
        public VisitViewHolder(View v) {
            super(v);
            numberText = v.findViewById(R.id.visit_no);
            countryText = v.findViewById(R.id.visit_negara);
            arrivalText = v.findViewById(R.id.visit_arri_date);
            departureText = v.findViewById(R.id.visit_depa_date);
            deleteView = v.findViewById(R.id.visit_delete);
        }
    }
}
