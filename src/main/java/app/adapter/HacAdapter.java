/*
 * Binds a possibly null list of visitors to card rows, and a null list shows no rows.
 * onCreateViewHolder inflates the card layout into a VisitorViewHolder. onBindViewHolder fills the
 * HAC number, name, origin and arrival. It then registers a FlagEmojiCallback that fills the flag
 * later, and sets a click listener that carries the adapter, the holder and the position.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.emoji.text.EmojiCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mivavia.inahac.Activity.Adapter.HacCardRowClickListener;
import com.mivavia.inahac.R;

import app.dialog.IntListener;
import app.model.HacVisitor;
import app.ui.holder.VisitorViewHolder;
import app.util.AppUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HacAdapter extends RecyclerView.Adapter {
    public IntListener listener;
    public final List<HacVisitor> items;

    public HacAdapter(List<HacVisitor> list) {
        this.items = list;
    }

    @Override
    public int getItemCount() {
        List<HacVisitor> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Integer num;
        HacVisitor typeSource;
        // The cast holds because onCreateViewHolder only ever returns a VisitorViewHolder.
        VisitorViewHolder visitorViewHolder = (VisitorViewHolder) viewHolder;
        List<HacVisitor> list = this.items;
        HacVisitor visitor = list != null ? list.get(i) : null;
        if (visitor != null) {
            TextView textView = visitorViewHolder.hacNo;
            List<HacVisitor> list2 = this.items;
            if (list2 == null || (typeSource = list2.get(i)) == null) {
                num = null;
            } else {
                num = typeSource.getType();
            }
            // Type 1 gives the "(F)" suffix, and any other type or null gives "(D)". For example,
            // HAC "123" with type 2 shows "123(D)".
            textView.setText((num == null || num.intValue() != 1) ? this.items.get(i).getHac() + "(D)" : this.items.get(i).getHac() + "(F)");
            visitorViewHolder.visitorName.setText(visitor.getNama());
            visitorViewHolder.originCountry.setText(visitor.getCountryorigin());
            TextView textView2 = visitorViewHolder.arrival;
            app.context.AppUtils.Companion appUtils = app.context.AppUtils.Companion;
            String arrival = visitor.getArrival();
            // Arrival must be non-null, or checkNotNull throws before viewDateApp is called with
            // the "yyyy-MM-dd HH:mm" pattern.
            Intrinsics.checkNotNull(arrival);
            textView2.setText(appUtils.viewDateApp(arrival, "yyyy-MM-dd HH:mm"));

            // The flag is filled asynchronously. The callback runs when EmojiCompat finishes
            // loading, or shortly afterwards if it already has. A new callback is registered on
            // every bind.
            EmojiCompat.get().registerInitCallback(new FlagEmojiCallback(visitor, this, visitorViewHolder, i));

            visitorViewHolder.parentRow.setOnClickListener(new HacCardRowClickListener(this, visitorViewHolder, i));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = AppUtils.inflateView(viewGroup, R.layout.lsv_item_hac_card, viewGroup, false, "LayoutInflater.from(p0.c…v_item_hac_card,p0,false)");
        return new VisitorViewHolder(view);
    }
}
