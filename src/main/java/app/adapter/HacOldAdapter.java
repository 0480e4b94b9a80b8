/*
 * Shows previous visitor records as rows. onCreateViewHolder inflates the old-HAC layout into the
 * nested HacOldViewHolder. onBindViewHolder writes a one-letter type, the HAC number and a line of
 * origin plus arrival. It then attaches a HacOldRowClickListener that holds the adapter and that
 * record. The list must be non-null, because getItemCount calls size on it.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cijantung.utils.face.CustomTextViewBold;
import com.cijantung.utils.face.CustomTextViewRegular;
import com.mivavia.inahac.Activity.Adapter.HacOldRowClickListener;
import com.mivavia.inahac.R;

import app.dialog.IntListener;
import app.model.HacVisitorOld;
import app.context.AppUtils;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HacOldAdapter extends RecyclerView.Adapter {
    public final List<HacVisitorOld> items;

    public IntListener listener;

    public HacOldAdapter(List<HacVisitorOld> mylist) {
        this.items = mylist;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder oldViewHolder, int i) {
        // The cast holds because onCreateViewHolder only returns this holder type.
        HacOldViewHolder holder = (HacOldViewHolder) oldViewHolder;
        HacVisitorOld mData = this.items.get(i);

        TextView textView = holder.typeText;
        Integer type = mData.getType();
        // Type 2 shows "D". Type 1, any other value and null all show "F".
        char c = (type != null && type.intValue() == 1) ? 'F' : (type != null && type.intValue() == 2) ? 'D' : 'F';
        textView.setText(String.valueOf(c));

        holder.numberText.setText(mData.getHac());

        // A null arrival throws at checkNotNull before the meta line is built.
        String arrival = mData.getArrival();
        Intrinsics.checkNotNull(arrival);
        // The meta line is the origin country followed by the newBuilder(", ") text. The
        // hac_view_visit_arri string, filled with the arrival date from viewDateApp, is appended
        // to that text.
        holder.metaText.setText(mData.getCountryorigin() + app.util.AppUtils.newBuilder(", ").append(String.format(app.util.AppUtils.getStringOrThrow(holder.itemView, "holder.itemView", R.string.hac_view_visit_arri, "holder.itemView.context.…ring.hac_view_visit_arri)"), Arrays.copyOf(new Object[]{AppUtils.Companion.viewDateApp(arrival, "yyyy-MM-dd HH:mm")}, 1))).toString());
        // The listener is rebuilt on each bind, so a recycled row refers to the record it now
        // shows.
        holder.dataLayout.setOnClickListener(new HacOldRowClickListener(this, mData));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = app.util.AppUtils.inflateView(viewGroup, R.layout.lsv_item_hac_old, viewGroup, false, "LayoutInflater.from(p0.c…sv_item_hac_old,p0,false)");
        return new HacOldViewHolder(view);
    }

    /**
     * Inner holder that finds its four views once per inflation. A missing id makes checkNotNull
     * throw, and a view of another type makes the cast throw.
     */
    public final class HacOldViewHolder extends RecyclerView.ViewHolder {
        public CustomTextViewBold typeText;
        public CustomTextViewBold numberText;
        public CustomTextViewRegular metaText;
        public LinearLayout dataLayout;

        public HacOldViewHolder(View view) {
            super(view);
            View typeView = view.findViewById(R.id.itemHactype);
            Intrinsics.checkNotNull(typeView);
            typeText = (CustomTextViewBold) typeView;
            View numberView = view.findViewById(R.id.itemHacnomor);
            Intrinsics.checkNotNull(numberView);
            numberText = (CustomTextViewBold) numberView;
            View metaView = view.findViewById(R.id.itemHacMeta);
            Intrinsics.checkNotNull(metaView);
            metaText = (CustomTextViewRegular) metaView;
            View layoutView = view.findViewById(R.id.lyt_hacold_data);
            Intrinsics.checkNotNull(layoutView);
            dataLayout = (LinearLayout) layoutView;
        }
    }
}
