/*
 * Shows a list of DataAttributeHac entries as title and value pairs, inflating lsv_item_hac_utama
 * for each row. On bind, it copies each entry's title and valueText fields into the row's two text
 * views. The list is kept by reference, so the caller must notify the adapter after changing it.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.DataAttributeHac;

import com.cijantung.utils.face.CustomTextViewBold;
import com.cijantung.utils.face.CustomTextViewRegular;
import com.mivavia.inahac.R;

import java.util.List;
import java.util.Objects;

public final class HacMainAdapter extends RecyclerView.Adapter<HacMainAdapter.HacMainViewHolder> {
   public final List<DataAttributeHac> items;

   public HacMainAdapter(List<DataAttributeHac> mylist) {
      super();
      this.items = mylist;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(HacMainViewHolder holder, int position) {
      // Fields are read directly, and a null title or valueText simply shows as empty text.
      DataAttributeHac attribute = this.items.get(position);
      holder.titleText.setText(attribute.title);
      holder.valueText.setText(attribute.valueText);
   }

   @Override
   public HacMainViewHolder onCreateViewHolder(ViewGroup p0, int p1) {
      View view = LayoutInflater.from(p0.getContext()).inflate(R.layout.lsv_item_hac_utama, p0, false);
      return new HacMainViewHolder(view);
   }

   public final class HacMainViewHolder extends RecyclerView.ViewHolder {
      public CustomTextViewBold titleText;
      public CustomTextViewRegular valueText;

      /**
       * Fails with NullPointerException if the layout lacks itemHacTitle or itemHacValue.
       */
      public HacMainViewHolder(View v) {
         super(v);
         titleText = Objects.requireNonNull(v.findViewById(R.id.itemHacTitle));
         valueText = Objects.requireNonNull(v.findViewById(R.id.itemHacValue));
      }
   }
}
