/*
 * Shows a fixed menu of rows, each with an icon and a title. The rows are built once per adapter
 * in an instance initializer and inflated from a single row layout. Each bind attaches a new
 * AboutAppRowClickListener that receives the adapter, the holder and the row's position, so a
 * tap's action is decided from the position alone.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.DataAboutApp;
import app.ui.holder.AboutViewHolder;

import com.mivavia.inahac.Activity.Adapter.AboutAppRowClickListener;
import com.mivavia.inahac.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The home list: six fixed rows, bound by position. MainMenuClickListener acts on the position:
 * 0 info, 1 about us, 2 Obdetec, 3 Vaksinku, 4 privacy, 5 contact.
 */
public final class AboutAppAdapter extends RecyclerView.Adapter<AboutViewHolder> {
    public OnItemSelectListener itemClickListener;
    public final List<DataAboutApp> items = new ArrayList<>();

    {
        // The order of these adds sets each row's position, so moving a line here changes which
        // action its tap triggers.
        items.add(new DataAboutApp(R.drawable.ic_common_info, R.string.menu1, R.string.menu1));
        items.add(new DataAboutApp(R.drawable.ic_user_account, R.string.menu3, R.string.menu3));
        items.add(new DataAboutApp(R.drawable.ic_test_lab, R.string.obdetec_portal, R.string.obdetec_portal));
        items.add(new DataAboutApp(R.drawable.ic_qrcode, R.string.vaksinku_portal, R.string.vaksinku_portal));
        items.add(new DataAboutApp(R.drawable.ic_common_warning, R.string.menu2, R.string.menu2));
        items.add(new DataAboutApp(R.drawable.ic_menu_potal, R.string.menu4, R.string.menu4));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public AboutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only so the row gets its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lsv_item_about, parent, false);
        return new AboutViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AboutViewHolder holder, int position) {
        DataAboutApp data = items.get(position);
        holder.aboutImage.setImageResource(data.image);
        holder.aboutTitle.setText(data.title);
        holder.layout.setOnClickListener(new AboutAppRowClickListener(this, holder, position));
    }
}
