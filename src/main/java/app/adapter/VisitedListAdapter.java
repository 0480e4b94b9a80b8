/*
 * Shows a numbered list of Visit records, one lsv_item_hac_visited row each, with the country and
 * the arrival and departure dates. Each date string is read with the pattern yyyy-MM-dd by
 * viewDateApp. The result is then placed into a string resource that serves as a format pattern.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.context.AppUtils;

import com.cijantung.utils.face.CustomTextViewBold;
import com.cijantung.utils.face.CustomTextViewNexaBold;
import com.cijantung.utils.face.CustomTextViewRegular;
import com.mivavia.inahac.Model.Object.Visit;
import com.mivavia.inahac.R;

import java.util.List;
import java.util.Objects;

public final class VisitedListAdapter extends RecyclerView.Adapter<VisitedListAdapter.VisitViewHolder> {
   public final List<Visit> items;

   public VisitedListAdapter(List<Visit> mylist) {
      super();
      this.items = mylist;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(VisitViewHolder holder, int position) {
      Visit visit = this.items.get(position);
      // Row numbers are 1-based, so position 0 shows 1.
      holder.numberText.setText(String.valueOf(position + 1));
      holder.countryText.setText(visit.negara);
      TextView arrivalText = holder.arrivalText;
      String arrivalFormat = holder.itemView.getContext().getString(R.string.hac_view_visit_arri);
      AppUtils.Companion companion = AppUtils.Companion;
      // Throws NullPointerException if arrival is null. Departure is checked the same way below,
      // after the arrival text has already been set.
      String arrival = Objects.requireNonNull(visit.arrival);
      // String.format passes the formatted date as the single argument to the hac_view_visit_arri
      // pattern. The departure line below does the same with hac_view_visit_depa.
      arrivalText.setText(String.format(arrivalFormat, companion.viewDateApp(arrival, "yyyy-MM-dd")));
      TextView departureText = holder.departureText;
      String departureFormat = holder.itemView.getContext().getString(R.string.hac_view_visit_depa);
      String departure = Objects.requireNonNull(visit.departure);
      departureText.setText(String.format(departureFormat, companion.viewDateApp(departure, "yyyy-MM-dd")));
   }

   @Override
   public VisitViewHolder onCreateViewHolder(ViewGroup p0, int p1) {
      View view = LayoutInflater.from(p0.getContext()).inflate(R.layout.lsv_item_hac_visited, p0, false);
      return new VisitViewHolder(view);
   }

   public final class VisitViewHolder extends RecyclerView.ViewHolder {
      public CustomTextViewNexaBold numberText;
      public CustomTextViewBold countryText;
      public CustomTextViewRegular arrivalText;
      public CustomTextViewRegular departureText;

      /**
       * Fails with NullPointerException if the layout lacks any of the four ids.
       */
      public VisitViewHolder(View v) {
         super(v);
         numberText = Objects.requireNonNull(v.findViewById(R.id.visit_no));
         countryText = Objects.requireNonNull(v.findViewById(R.id.visit_negara));
         arrivalText = Objects.requireNonNull(v.findViewById(R.id.visit_arri_date));
         departureText = Objects.requireNonNull(v.findViewById(R.id.visit_depa_date));
      }
   }
}
