/*
 * Shows country-level records as cards in a RecyclerView. onCreateViewHolder inflates the card,
 * and the holder looks up its six views once. onBindViewHolder then fills those views from the
 * list entry at the position, adds a type-based suffix to the hac number and reformats the arrival
 * time. It also routes card clicks to a row listener built from the adapter, holder, position and
 * item. The flag view is filled only when mode is 3, through an EmojiCompat callback; otherwise it
 * is hidden.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.emoji.text.EmojiCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cijantung.utils.face.CustomTextViewBold;
import com.cijantung.utils.face.CustomTextViewNexaBold;
import com.cijantung.utils.face.CustomTextViewRegular;
import com.mivavia.inahac.Activity.Adapter.OfficerCountryHacRowClickListener;
import com.mivavia.inahac.R;

import app.dialog.IntListener;
import app.hac.data.country.CountryListData;
import app.context.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OfficerCountryHacAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; getItemCount then reports 0 and no row is bound.
     */
    public final List<CountryListData> items;
    /**
     * Read on every bind: 3 registers the flag callback, and any other value hides the flag view.
     */
    public final int mode;
    public IntListener presenter;

    public OfficerCountryHacAdapter(List<CountryListData> items, int mode) {
        this.items = items;
        this.mode = mode;
    }

    /**
     * This is an inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public final class CountryHacViewHolder extends RecyclerView.ViewHolder {

        public CardView cardRow;
        public CustomTextViewBold hacNoText;
        public CustomTextViewBold visitorNameText;
        public CustomTextViewRegular originCountryText;
        public CustomTextViewNexaBold arrivalText;
        public TextView flagText;

        public CountryHacViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "v");
            // Every id must exist in the inflated layout. checkNotNull throws while the holder is
            // being created if one is missing, and the casts fix the widget types the bind code
            // uses.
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
            originCountryText = (CustomTextViewRegular) findViewById4;
            View findViewById5 = view.findViewById(R.id.off_arrival);
            Intrinsics.checkNotNull(findViewById5);
            arrivalText = (CustomTextViewNexaBold) findViewById5;
            View findViewById6 = view.findViewById(R.id.flag);
            Intrinsics.checkNotNull(findViewById6);
            flagText = (TextView) findViewById6;
        }
    }

    @Override
    public int getItemCount() {
        List<CountryListData> list = this.items;
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CountryHacViewHolder view = (CountryHacViewHolder) holder;
        // The check runs after the cast. A holder of another type therefore fails earlier, at the
        // cast, with ClassCastException.
        Intrinsics.checkNotNullParameter(view, "holder");
        List<CountryListData> list = this.items;
        // A null list or null entry skips the whole bind.
        CountryListData obj = list != null ? list.get(position) : null;
        if (obj != null) {
            // Type 1 gives "(F)", while a null type or any other value gives "(D)". For example,
            // hac "A12" with type 2 shows "A12(D)". stringPlus turns a null hac into "null".
            view.hacNoText.setText((this.items.get(position).getType() == null || this.items.get(position).getType() != 1)
                    ? Intrinsics.stringPlus(this.items.get(position).getHac(), "(D)")
                            : Intrinsics.stringPlus(this.items.get(position).getHac(), "(F)"));
            view.visitorNameText.setText(obj.getNama());
            view.originCountryText.setText(obj.getCountryorigin());
            String arrival = obj.getArrival();
            // A null arrival throws a NullPointerException here, before any date text is set.
            Intrinsics.checkNotNull(arrival);
            view.arrivalText.setText(AppUtils.Companion.viewDateApp(arrival, "yyyy-MM-dd HH:mm"));
            // A new listener is made on each bind, so it carries this bind's position and item.
            view.cardRow.setOnClickListener(new OfficerCountryHacRowClickListener(this, view, position, obj));
            if (this.mode == 3){
                // If EmojiCompat has already loaded, the callback runs right away; otherwise it
                // runs once loading ends. Each bind registers one more callback.
                CountryFlagEmojiCallback callback = new CountryFlagEmojiCallback(obj, this, view, position, obj);
                EmojiCompat.get().registerInitCallback(callback);
            } else view.flagText.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p0, int viewTypes) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // RecyclerView attaches item views itself, so the card is inflated against p0 with false
        // for attaching.
        return new CountryHacViewHolder(app.util.AppUtils.inflateView(p0, R.layout.lsv_item_countryhac_card, p0, false, "LayoutInflater.from(p0.c…countryhac_card,p0,false)"));
    }
}
