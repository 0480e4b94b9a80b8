/*
 * Shows a fixed four-row menu; each row is an icon and a title taken from an ItemVendor of
 * drawable and string resource ids. Binding loads the icon with Glide and sets the title. It also
 * gives a new ObdetecMenuRowClickListener the adapter, the holder and the row's position. The last
 * row, index 3, hides its more-arrow.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.splash.AppRequestManager;

import app.model.vendor.ItemVendor;

import com.cijantung.utils.face.CustomTextViewNexaBold;
import com.mivavia.inahac.Activity.Adapter.ObdetecMenuRowClickListener;
import com.mivavia.inahac.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ObdetecMenuAdapter extends RecyclerView.Adapter<ObdetecMenuAdapter.ObdetecMenuViewHolder> {

    public final List<ItemVendor> items = new ArrayList<>();
    public OnItemSelectListener listener;

    {
        // The order sets each row's position, which both the click listener and the arrow check
        // below receive or test.
        items.add(new ItemVendor(R.drawable.ic_menu_potal, R.string.obdetec_portal));
        items.add(new ItemVendor(R.drawable.ic_qrcode, R.string.obdetec_profile));
        items.add(new ItemVendor(R.drawable.ic_test_lab, R.string.obdetec_testlab));
        items.add(new ItemVendor(R.drawable.ic_menu_video, R.string.vendor_helper_video));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ObdetecMenuAdapter.ObdetecMenuViewHolder onCreateViewHolder(ViewGroup p0, int p1) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's params apply.
        View li = LayoutInflater.from(p0.getContext()).inflate(R.layout.lsv_item_passporsehat, p0, false);
        return new ObdetecMenuViewHolder(li);
    }

    @Override
    public void onBindViewHolder(ObdetecMenuViewHolder holder, int position) {
        ItemVendor data = items.get(position);

        ((AppRequestManager) Glide.with(holder.itemView.getContext())).load(data.image).centerCrop().into(holder.image);
        // The title is a string resource id, resolved through the row's context.
        holder.title.setText(holder.itemView.getContext().getString(data.title));

        holder.parent.setOnClickListener(
                new ObdetecMenuRowClickListener(this, holder, position));

        // The test is by index, so inserting a row before the last one changes which row loses its
        // arrow. Both branches set visibility because a recycled holder keeps the state of its
        // previous row.
        if (position == 3) {
            holder.moreArrow.setVisibility(View.GONE);
        } else {
            holder.moreArrow.setVisibility(View.VISIBLE);
        }
    }

    public final class ObdetecMenuViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public CustomTextViewNexaBold title;
        public ImageView moreArrow;
        public LinearLayout parent;

        public ObdetecMenuViewHolder(View v) {
            super(v);

            this.image =
                    (ImageView) v.findViewById(R.id.itemImage);
            // Each view is checked here, so a layout missing one of these ids fails when the
            // holder is created rather than at bind.
            Objects.requireNonNull(image);
            this.title = (CustomTextViewNexaBold) v.findViewById(R.id.itemTitle);
            Objects.requireNonNull(title);
            this.moreArrow = (ImageView) v.findViewById(R.id.itemMoreArrow);
            Objects.requireNonNull(moreArrow);
            this.parent = (LinearLayout) v.findViewById(R.id.lyt_item_parent);
            Objects.requireNonNull(parent);
        }
    }

}
