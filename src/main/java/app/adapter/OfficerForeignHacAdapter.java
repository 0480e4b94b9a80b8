/*
 * Shows foreign visitor records as cards in a RecyclerView. onCreateViewHolder inflates the
 * foreign card layout, and the holder finds its six views once. onBindViewHolder fills in the hac
 * number, name, origin country, formatted arrival time and destination address from the entry at
 * the position. It then hooks a click listener to the card that carries the adapter, holder and
 * record. A null list is treated as empty.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cijantung.utils.face.CustomTextViewBold;
import com.cijantung.utils.face.CustomTextViewNexaBold;
import com.cijantung.utils.face.CustomTextViewNexaLight;
import com.cijantung.utils.face.CustomTextViewRegular;
import com.mivavia.inahac.Activity.Adapter.OfficerForeignHacRowClickListener;
import com.mivavia.inahac.R;

import app.dialog.IntListener;
import app.hac.data.country.ForeignData;
import app.context.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OfficerForeignHacAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; the adapter then reports no items.
     */
    public final List<ForeignData> items;
    public IntListener presenter;

    public OfficerForeignHacAdapter(List<ForeignData> items) {
        this.items = items;
    }

    /**
     * This is an inner holder, tied to the adapter instance that created it.
     */
    public final class ForeignHacViewHolder extends RecyclerView.ViewHolder {

        public CardView cardRow;
        public CustomTextViewBold hacNoText;
        public CustomTextViewBold visitorNameText;
        public CustomTextViewRegular originText;
        public CustomTextViewNexaBold arrivalText;
        public CustomTextViewNexaLight destText;

        public ForeignHacViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "v");
            // Each id must exist in the foreign card layout, or checkNotNull throws at holder
            // creation. The casts pin the widget types used during binding.
            View findViewById = view.findViewById(R.id.parentCardRow);
            Intrinsics.checkNotNull(findViewById);
            cardRow = (CardView) findViewById;
            View findViewById2 = view.findViewById(R.id.offhac_no);
            Intrinsics.checkNotNull(findViewById2);
            hacNoText = (CustomTextViewBold) findViewById2;
            View findViewById3 = view.findViewById(R.id.offnama_visitor);
            Intrinsics.checkNotNull(findViewById3);
            visitorNameText = (CustomTextViewBold) findViewById3;
            View findViewById4 = view.findViewById(R.id.offcnt_origin);
            Intrinsics.checkNotNull(findViewById4);
            originText = (CustomTextViewRegular) findViewById4;
            View findViewById5 = view.findViewById(R.id.off_arrival);
            Intrinsics.checkNotNull(findViewById5);
            arrivalText = (CustomTextViewNexaBold) findViewById5;
            View findViewById6 = view.findViewById(R.id.destAddr);
            Intrinsics.checkNotNull(findViewById6);
            destText = (CustomTextViewNexaLight) findViewById6;
        }
    }

    @Override
    public int getItemCount() {
        List<ForeignData> list = items;
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ForeignHacViewHolder view = (ForeignHacViewHolder) holder;
        // This runs after the cast, so a holder of the wrong type has already failed with
        // ClassCastException.
        Intrinsics.checkNotNullParameter(view, "holder");
        List<ForeignData> list = items;
        // A null list or null entry leaves the holder as it was.
        ForeignData obj = list != null ? list.get(position) : null;
        if (obj != null) {
            view.hacNoText.setText(obj.getHac());
            view.visitorNameText.setText(obj.getNama());
            // The origin view is filled from getNegara, the origin field of this record type.
            view.originText.setText(obj.getNegara());
            String arrival = obj.getArrival();
            // A null arrival throws a NullPointerException here and stops the bind.
            Intrinsics.checkNotNull(arrival);
            view.arrivalText.setText(AppUtils.Companion.viewDateApp(arrival, "yyyy-MM-dd HH:mm"));
            // The destination goes into the view found by the destAddr id.
            view.destText.setText(obj.getDest());
            // The record is passed directly, so the handler needs no position.
            view.cardRow.setOnClickListener(new OfficerForeignHacRowClickListener(this, view, obj));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p0, int viewType) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // The card is inflated against p0 without attaching, since RecyclerView attaches item
        // views itself.
        return new ForeignHacViewHolder(app.util.AppUtils.inflateView(p0, R.layout.lsv_item_foregnhac_card, p0, false, "LayoutInflater.from(p0.c…_foregnhac_card,p0,false)"));
    }
}
