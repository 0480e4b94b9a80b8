/*
 * Shows a fixed menu of icon-and-title rows, built from ItemVendor resource ids in an instance
 * initializer. Binding loads the icon with Glide and resolves the title through the row's context.
 * It also attaches a new VaksinkuMenuRowClickListener given the adapter, holder and position, and
 * hides the more-arrow on one row only.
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
import com.mivavia.inahac.Activity.Adapter.VaksinkuMenuRowClickListener;
import com.mivavia.inahac.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Fixed menu of five entries, indexes 0 to 4. Rows are bound by position and the click handler is
 * given that position, so reordering items changes what each click means.
 */
public final class VaksinkuMenuAdapter extends RecyclerView.Adapter<VaksinkuMenuAdapter.VaksinkuMenuViewHolder> {

    public final List<ItemVendor> items = new ArrayList<>();
    public OnItemSelectListener listener;

    {
        items.add(new ItemVendor(R.drawable.ic_menu_potal, R.string.vaksinku_portal));
        items.add(new ItemVendor(R.drawable.ic_menu_digital, R.string.vaksinku_profile));
        // The vaccine history and vaccine lab-test screens; index 4, the helper video, is the row
        // that hides its arrow (as index 3 does in the Obdetec menu).
        items.add(new ItemVendor(R.drawable.ic_pdf, R.string.vaksinku_history));
        items.add(new ItemVendor(R.drawable.ic_test_lab, R.string.vaksinku_testlab));
        items.add(new ItemVendor(R.drawable.ic_menu_video, R.string.vendor_helper_video));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public VaksinkuMenuAdapter.VaksinkuMenuViewHolder onCreateViewHolder(ViewGroup p0, int p1) {
        // Inflates lsv_item_vaksinku; attachToRoot is false because RecyclerView adds the row
        // itself, while the parent still supplies layout params.
        View li = LayoutInflater.from(p0.getContext()).inflate(R.layout.lsv_item_vaksinku, p0, false);
        return new VaksinkuMenuViewHolder(li);
    }

    @Override
    public void onBindViewHolder(VaksinkuMenuViewHolder holder, int position) {
        // data.image and data.title are resource ids: Glide loads the drawable id, and getString
        // resolves the title.
        ItemVendor data = items.get(position);

        ((AppRequestManager) Glide.with(holder.itemView.getContext())).load(data.image).centerCrop().into(holder.image);
        holder.title.setText(holder.itemView.getContext().getString(data.title));

        holder.parent.setOnClickListener(
                new VaksinkuMenuRowClickListener(this, holder, position));

        // Both branches set visibility because a recycled holder keeps the arrow state of the row
        // it last showed.
        if (position == 4) {
            holder.moreArrow.setVisibility(View.GONE);
        } else {
            holder.moreArrow.setVisibility(View.VISIBLE);
        }
    }

    public final class VaksinkuMenuViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public CustomTextViewNexaBold title;
        public ImageView moreArrow;
        public LinearLayout parent;

        public VaksinkuMenuViewHolder(View v) {
            super(v);

            this.image =
                    (ImageView) v.findViewById(R.id.itemImage);
            // Each view is checked at holder creation, so a layout missing one of these ids fails
            // here rather than later at bind.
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
