/*
 * Renders a numbered checklist from Healtydatas entries, one lsv_item_hac_keluhan row each. On
 * bind, a row shows its 1-based number and a checkbox whose label and checked state come from the
 * entry's key, desc and value. Entries keyed lainnya are read as text and all others as a number,
 * so the two paths differ.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.cijantung.utils.face.CustomTextViewNexaBold;
import com.mivavia.inahac.Model.Response.HacView.Healtydatas;
import com.mivavia.inahac.R;

import java.util.List;
import java.util.Objects;

import app.context.AppUtils;

public final class SymptomAdapter extends RecyclerView.Adapter<SymptomAdapter.SymptomViewHolder> {
   public final List<Healtydatas> items;

   public SymptomAdapter(List<Healtydatas> mylist) {
      super();
      this.items = mylist;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(SymptomViewHolder holder, int position) {
      Healtydatas healtydatas = this.items.get(position);
      String key = healtydatas.key;
      String desc = healtydatas.desc;
      if (Objects.equals(key, "lainnya")) {
         // "lainnya" holds free text: checked when filled in, shown capitalised
         String value = healtydatas.value;
         // A null or empty value leaves the box unchecked and labelled with desc. Any other text
         // checks the box and becomes the label after passing through makeCapitalfirst.
         if (value == null) {
            holder.checkBox.setChecked(false);
            holder.checkBox.setText(desc);
         } else {
            if (value.length() == 0) {
               holder.checkBox.setChecked(false);
               holder.checkBox.setText(desc);
            } else if (Objects.equals(value, "")) {
               holder.checkBox.setChecked(false);
               holder.checkBox.setText(desc);
            } else {
               holder.checkBox.setChecked(true);
               holder.checkBox.setText(AppUtils.Companion.makeCapitalfirst(healtydatas.value));
            }
         }
      } else {
         // other keys hold a numeric flag, 1 meaning checked
         String value = healtydatas.value;
         // A null or empty value counts as 0. Otherwise the string must parse as an int, or
         // Integer.parseInt throws NumberFormatException. For example, "1" checks the box, while
         // "0" or "2" leave it unchecked.
         int flag = value != null && value.length() != 0 && !Objects.equals(healtydatas.value, "")
                 ? Integer.parseInt(healtydatas.value) : 0;
         holder.checkBox.setChecked(flag == 1);
         holder.checkBox.setText(desc);
      }

      // Row numbers start at 1, so position 0 shows 1 and position 4 shows 5.
      holder.numberText.setText(String.valueOf(position + 1));
   }

   @Override
   public SymptomViewHolder onCreateViewHolder(ViewGroup p0, int p1) {
      View view = LayoutInflater.from(p0.getContext()).inflate(R.layout.lsv_item_hac_keluhan, p0, false);
      return new SymptomViewHolder(view);
   }

   public final class SymptomViewHolder extends RecyclerView.ViewHolder {
      public CustomTextViewNexaBold numberText;
      public CheckBox checkBox;

      public SymptomViewHolder(View v) {
         super(v);
         numberText = Objects.requireNonNull(v.findViewById(R.id.safer_no));
         checkBox = Objects.requireNonNull(v.findViewById(R.id.safer_check));
      }
   }
}
