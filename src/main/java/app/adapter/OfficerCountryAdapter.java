/*
 * Lists countries by name with a flag emoji beside each. Binding sets the name at once, but the
 * flag is set by an OfficerCountryFlagEmojiCallback registered with EmojiCompat, which runs once
 * emoji loading completes. Each row's click goes to an OfficerCountryRowClickListener given the
 * adapter and the row's position.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.emoji.text.EmojiCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.IntListener;
import app.hac.data.country.CountryData;

import com.cijantung.utils.face.CustomTextViewNexaBold;
import com.mivavia.inahac.Activity.Adapter.OfficerCountryRowClickListener;
import com.mivavia.inahac.R;

import java.util.List;
import java.util.Objects;

public final class OfficerCountryAdapter extends RecyclerView.Adapter<OfficerCountryAdapter.OfficerCountryViewHolder> {

    public final List<CountryData> items;
    public IntListener listener;

    public OfficerCountryAdapter(List<CountryData> mylist) {
        this.items = mylist;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public OfficerCountryAdapter.OfficerCountryViewHolder onCreateViewHolder(ViewGroup p0, int p1) {
        View li = LayoutInflater.from(p0.getContext()).inflate(R.layout.lsv_item_officer_country, p0, false);
        return new OfficerCountryViewHolder(li);
    }

    @Override
    public void onBindViewHolder(OfficerCountryViewHolder holder, int position) {
        CountryData item = items.get(position);

        holder.countryTitle.setText(item.getCountry());
        // EmojiCompat.get() throws IllegalStateException if EmojiCompat was never initialized; a
        // new callback is registered on every bind.
        EmojiCompat.get().registerInitCallback(
                new OfficerCountryFlagEmojiCallback(holder, item)
        );

        // The position is captured at bind time, so it refers to this row's index in items as it
        // stood then.
        holder.parent.setOnClickListener(new OfficerCountryRowClickListener(this, position));
    }

    public final class OfficerCountryViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout parent;
        public CustomTextViewNexaBold countryTitle;
        public TextView flagImage;

        public OfficerCountryViewHolder(View v) {
            super(v);

            this.parent =
                    (RelativeLayout) v.findViewById(R.id.lyt_about_country);
            // Each lookup is checked here, so a layout missing one of these ids fails when the
            // holder is created.
            Objects.requireNonNull(parent);

            this.countryTitle =
                    (CustomTextViewNexaBold) v.findViewById(R.id.countryTitle);
            Objects.requireNonNull(countryTitle);

            this.flagImage =
                    (TextView) v.findViewById(R.id.flagImage);
            Objects.requireNonNull(flagImage);
        }
    }
}
