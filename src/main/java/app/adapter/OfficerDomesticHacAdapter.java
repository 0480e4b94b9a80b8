/*
 * Shows domestic records as cards in a RecyclerView, one card per list entry. onCreateViewHolder
 * inflates the domestic card layout, and the holder looks up its six views once. onBindViewHolder
 * copies the hac number, name, citizen, formatted arrival time and destination into those views.
 * It also sets a click listener on the card that gets the adapter, holder and record. A null list
 * shows no rows.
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
import com.mivavia.inahac.Activity.Adapter.OfficerDomesticHacRowClickListener;
import com.mivavia.inahac.R;

import app.dialog.IntListener;
import app.hac.data.country.DomesticData;
import app.context.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OfficerDomesticHacAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; getItemCount then returns 0.
     */
    public final List<DomesticData> items;
    public IntListener presenter;

    public OfficerDomesticHacAdapter(List<DomesticData> items) {
        this.items = items;
    }

    /**
     * This is an inner holder, so it keeps a reference to the adapter that created it.
     */
    public final class DomesticHacViewHolder extends RecyclerView.ViewHolder {

        public CardView cardRow;
        public CustomTextViewBold hacNoText;
        public CustomTextViewBold visitorNameText;
        public CustomTextViewRegular citizenText;
        public CustomTextViewNexaBold arrivalText;
        public CustomTextViewNexaLight destText;

        public DomesticHacViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "v");
            // Every id must be present in the domestic card layout, or checkNotNull throws when
            // the holder is built. The casts fix the widget types that bind relies on.
            View findViewById = view.findViewById(R.id.parentCardRow);
            Intrinsics.checkNotNull(findViewById);
            cardRow = (CardView) findViewById;
            View findViewById2 = view.findViewById(R.id.offhac_no);
            Intrinsics.checkNotNull(findViewById2);
            hacNoText = (CustomTextViewBold) findViewById2;
            View findViewById3 = view.findViewById(R.id.offnama_visitor);
            Intrinsics.checkNotNull(findViewById3);
            visitorNameText = (CustomTextViewBold) findViewById3;
            View findViewById4 = view.findViewById(R.id.offcnt_citizen);
            Intrinsics.checkNotNull(findViewById4);
            citizenText = (CustomTextViewRegular) findViewById4;
            View findViewById5 = view.findViewById(R.id.off_arrival);
            Intrinsics.checkNotNull(findViewById5);
            arrivalText = (CustomTextViewNexaBold) findViewById5;
            View findViewById6 = view.findViewById(R.id.destWil);
            Intrinsics.checkNotNull(findViewById6);
            destText = (CustomTextViewNexaLight) findViewById6;
        }
    }

    @Override
    public int getItemCount() {
        List<DomesticData> list = this.items;
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DomesticHacViewHolder view = (DomesticHacViewHolder) holder;
        // The cast on the line above runs first, so a holder of another type fails there rather
        // than at this check.
        Intrinsics.checkNotNullParameter(view, "holder");
        List<DomesticData> list = this.items;
        // A null list or null entry skips the bind, and the recycled holder is left untouched.
        DomesticData obj = list != null ? list.get(position) : null;
        if (obj != null) {
            // Unlike the country adapter, the hac number is shown as is, with no type suffix.
            view.hacNoText.setText(obj.getHac());
            view.visitorNameText.setText(obj.getNama());
            view.citizenText.setText(obj.getCitizen());
            String arrival = obj.getArrival();
            // A null arrival throws a NullPointerException before the date is formatted.
            Intrinsics.checkNotNull(arrival);
            // The raw arrival string and the pattern "yyyy-MM-dd HH:mm" are both passed to
            // viewDateApp for display.
            view.arrivalText.setText(AppUtils.Companion.viewDateApp(arrival, "yyyy-MM-dd HH:mm"));
            view.destText.setText(obj.getDest());
            // The listener is given the record itself, not the position, so the click handler does
            // not depend on the list index.
            view.cardRow.setOnClickListener(new OfficerDomesticHacRowClickListener(this, view, obj));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p0, int viewType) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // The card is inflated with p0 as parent and false for attaching; RecyclerView adds the
        // view itself.
        return new DomesticHacViewHolder(app.util.AppUtils.inflateView(p0, R.layout.lsv_item_domestichac_card, p0, false, "LayoutInflater.from(p0.c…omestichac_card,p0,false)"));
    }
}
