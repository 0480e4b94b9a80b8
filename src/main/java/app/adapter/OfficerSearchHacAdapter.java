/*
 * Lists search results as simple rows in a RecyclerView. The list starts empty and is filled by
 * assigning items from outside. Each row shows the hac number, name and a meta line from one
 * result. Clicking the row's layout goes to a listener that gets the adapter, holder and result.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cijantung.utils.face.CustomTextViewNexaBold;
import com.mivavia.inahac.Activity.Adapter.OfficerSearchHacRowClickListener;
import com.mivavia.inahac.R;

import app.util.AppUtils;
import app.dialog.IntListener;
import app.hac.data.country.FoundedData;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class OfficerSearchHacAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public IntListener presenter;
    /**
     * Starts as an empty list and can be reassigned from outside. getItemCount and
     * onBindViewHolder read it with no null check, so it must never be set to null.
     */
    public List<FoundedData> items = new ArrayList<>();

    /**
     * This is an inner holder for one result row, bound to this adapter instance.
     */
    public final class SearchHacViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout layoutRow;
        public CustomTextViewNexaBold hacText;
        public TextView nameText;
        public TextView metaText;

        public SearchHacViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "v");
            // All four ids must exist in the result row layout, or checkNotNull throws when the
            // holder is built.
            View findViewById = view.findViewById(R.id.lyt_item_found);
            Intrinsics.checkNotNull(findViewById);
            layoutRow = (LinearLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.found_hac);
            Intrinsics.checkNotNull(findViewById2);
            hacText = (CustomTextViewNexaBold) findViewById2;
            View findViewById3 = view.findViewById(R.id.found_nama);
            Intrinsics.checkNotNull(findViewById3);
            nameText = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.found_meta);
            Intrinsics.checkNotNull(findViewById4);
            metaText = (TextView) findViewById4;
        }
    }

    /**
     * Until items is assigned or filled, the list shows no rows.
     */
    public OfficerSearchHacAdapter() {
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Here the null check comes before the cast, unlike the other adapters.
        Intrinsics.checkNotNullParameter(holder, "holder");
        SearchHacViewHolder view = (SearchHacViewHolder) holder;
        // The entry is used without a null check, so every element of items must be non-null.
        FoundedData item = this.items.get(position);
        view.hacText.setText(item.getHac());
        view.nameText.setText(item.getNama());
        view.metaText.setText(item.getData());
        // A new listener is made on each bind, so it carries this row's result.
        view.layoutRow.setOnClickListener(new OfficerSearchHacRowClickListener(this, view, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p0, int viewType) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // The result row is inflated against p0 without attaching, leaving that step to
        // RecyclerView.
        return new SearchHacViewHolder(AppUtils.inflateView(p0, R.layout.lsv_item_search_founded, p0, false, "LayoutInflater.from(p0.c…_search_founded,p0,false)"));
    }
}
