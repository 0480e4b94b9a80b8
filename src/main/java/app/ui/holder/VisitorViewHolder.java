/*
 * Caches the views of one visitor-list row: the card, the number, the name, the origin country,
 * the arrival and the flag. Each view is found once by id in the constructor and cast to its
 * expected class, so code that binds data can set the fields without further lookups.
 */
package app.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cijantung.utils.face.CustomTextViewBold;
import com.cijantung.utils.face.CustomTextViewNexaBold;
import com.cijantung.utils.face.CustomTextViewRegular;
import com.mivavia.inahac.R;

import java.util.Objects;

public final class VisitorViewHolder extends RecyclerView.ViewHolder {
    public CardView parentRow;
    public CustomTextViewBold hacNo;
    public CustomTextViewBold visitorName;
    public CustomTextViewRegular originCountry;
    public CustomTextViewNexaBold arrival;
    public TextView flag;

    public VisitorViewHolder(View v) {
        super(v);
        View parentRowView = v.findViewById(R.id.parentRow);
        // requireNonNull makes a layout that lacks any of these ids fail when the holder is
        // created rather than at bind time. Each cast likewise throws ClassCastException if the
        // view has another class.
        Objects.requireNonNull(parentRowView);
        this.parentRow = (CardView) parentRowView;
        View hacNoView = v.findViewById(R.id.hac_no);
        Objects.requireNonNull(hacNoView);
        this.hacNo = (CustomTextViewBold) hacNoView;
        View visitorNameView = v.findViewById(R.id.nama_visitor);
        Objects.requireNonNull(visitorNameView);
        this.visitorName = (CustomTextViewBold) visitorNameView;
        View originCountryView = v.findViewById(R.id.cnt_origin);
        Objects.requireNonNull(originCountryView);
        this.originCountry = (CustomTextViewRegular) originCountryView;
        View arrivalView = v.findViewById(R.id.arrival);
        Objects.requireNonNull(arrivalView);
        this.arrival = (CustomTextViewNexaBold) arrivalView;
        View flagView = v.findViewById(R.id.flag);
        Objects.requireNonNull(flagView);
        this.flag = (TextView) flagView;
    }

}
