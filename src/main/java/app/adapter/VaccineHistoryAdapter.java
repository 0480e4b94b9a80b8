/*
 * Lists vaccination history entries. onCreateViewHolder inflates the vaccine-history layout into
 * the nested VaccineHistoryViewHolder. onBindViewHolder writes the upper-cased status code, the
 * status, the facility and five formatted fields. It colours the status code by whether it reads
 * OK, then attaches a VaccineHistoryRowClickListener with the adapter and that entry. The list
 * must be non-null, because getItemCount calls size on it.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cijantung.utils.face.CustomTextViewBold;
import com.cijantung.utils.face.CustomTextViewRegular;
import com.mivavia.inahac.Activity.Adapter.VaccineHistoryRowClickListener;
import com.mivavia.inahac.R;

import app.util.AppUtils;
import app.model.VaksinHistoryData;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VaccineHistoryAdapter extends RecyclerView.Adapter {
    public final List<VaksinHistoryData> items;

    public OnSymptomSelectListener listener;

    public VaccineHistoryAdapter(List<VaksinHistoryData> mylist) {
        this.items = mylist;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vaccineViewHolder, int i) {
        // The cast holds because onCreateViewHolder only returns a VaccineHistoryViewHolder.
        VaccineHistoryViewHolder holder = (VaccineHistoryViewHolder) vaccineViewHolder;
        VaksinHistoryData mData = this.items.get(i);

        String vaccineStatusCode = mData.getVaccineStatusCode();
        // A null status code sets null text on the view. Otherwise the code is shown upper-cased,
        // so "ok" displays as "OK".
        holder.statusCodeText.setText(vaccineStatusCode != null ? AppUtils.toUpperCaseLocale("Locale.getDefault()", vaccineStatusCode, "(this as java.lang.String).toUpperCase(locale)") : null);
        holder.statusText.setText(mData.getVaccineStatus());
        holder.facilityText.setText(mData.getFaskes());
        // These five lines each fill one resource string's single format slot: vaccine name,
        // vaccination date, expiry date, profile name and the getProfileNik value.
        holder.vaccineText.setText(String.format(AppUtils.getStringOrThrow(holder.itemView, "holder.itemView", R.string.vaksin_name, "holder.itemView.context.…ing(R.string.vaksin_name)"), Arrays.copyOf(new Object[]{mData.getVaccineName()}, 1)));
        holder.dateText.setText(String.format(AppUtils.getStringOrThrow(holder.itemView, "holder.itemView", R.string.vaksin_date, "holder.itemView.context.…ing(R.string.vaksin_date)"), Arrays.copyOf(new Object[]{mData.getDateVaksin()}, 1)));
        holder.expiryText.setText(String.format(AppUtils.getStringOrThrow(holder.itemView, "holder.itemView", R.string.vaksin_date_exp, "holder.itemView.context.…R.string.vaksin_date_exp)"), Arrays.copyOf(new Object[]{mData.getDateExpired()}, 1)));
        holder.profileNameText.setText(String.format(AppUtils.getStringOrThrow(holder.itemView, "holder.itemView", R.string.vaksin_profile_name, "holder.itemView.context.…ring.vaksin_profile_name)"), Arrays.copyOf(new Object[]{mData.getProfileName()}, 1)));
        holder.identityText.setText(String.format(AppUtils.getStringOrThrow(holder.itemView, "holder.itemView", R.string.vaksin_identity, "holder.itemView.context.…R.string.vaksin_identity)"), Arrays.copyOf(new Object[]{mData.getProfileNik()}, 1)));

        String statusCode = mData.getVaccineStatusCode();
        // The code is upper-cased again for the colour check, so the colour follows the same text
        // that is displayed.
        String code = statusCode != null ? AppUtils.toUpperCaseLocale("Locale.getDefault()", statusCode, "(this as java.lang.String).toUpperCase(locale)")
                                         : null;
        // Only OK, in any letter case, turns the code green; the hash test only narrows the
        // choice, and equals decides. Anything else, including null, is red. Both branches set a
        // colour, so a recycled holder never keeps the previous row's colour.
        if (code != null && code.hashCode() == 2524 && code.equals("OK")) {
            holder.statusCodeText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.green));
        } else {
            holder.statusCodeText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorRed));
        }
        // The listener is rebuilt on every bind, so a recycled row always refers to the entry it
        // now shows.
        holder.dataLayout.setOnClickListener(new VaccineHistoryRowClickListener(this, mData));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = AppUtils.inflateView(viewGroup, R.layout.lsv_item_vaksinhistory, viewGroup, false, "LayoutInflater.from(p0.c…m_vaksinhistory,p0,false)");
        return new VaccineHistoryViewHolder(view);
    }

    /**
     * Inner holder that finds its nine views once per inflation. A missing id makes checkNotNull
     * throw, and a view of another type makes the cast throw.
     */
    public final class VaccineHistoryViewHolder extends RecyclerView.ViewHolder {
        public CustomTextViewBold statusCodeText;
        public CustomTextViewRegular statusText;
        public CustomTextViewBold facilityText;
        public CustomTextViewRegular vaccineText;
        public CustomTextViewRegular dateText;
        public CustomTextViewRegular expiryText;
        public CustomTextViewBold profileNameText;
        public CustomTextViewRegular identityText;
        public LinearLayout dataLayout;

        public VaccineHistoryViewHolder(View view) {
            super(view);
            View statusCodeView = view.findViewById(R.id.itemStatusCode);
            Intrinsics.checkNotNull(statusCodeView);
            statusCodeText = (CustomTextViewBold) statusCodeView;
            View statusView = view.findViewById(R.id.itemStatusText);
            Intrinsics.checkNotNull(statusView);
            statusText = (CustomTextViewRegular) statusView;
            View facilityView = view.findViewById(R.id.itemFasKes);
            Intrinsics.checkNotNull(facilityView);
            facilityText = (CustomTextViewBold) facilityView;
            View vaccineView = view.findViewById(R.id.itemVaksin);
            Intrinsics.checkNotNull(vaccineView);
            vaccineText = (CustomTextViewRegular) vaccineView;
            View dateView = view.findViewById(R.id.itemDateVaksin);
            Intrinsics.checkNotNull(dateView);
            dateText = (CustomTextViewRegular) dateView;
            View expiryView = view.findViewById(R.id.itemDateExpire);
            Intrinsics.checkNotNull(expiryView);
            expiryText = (CustomTextViewRegular) expiryView;
            View profileNameView = view.findViewById(R.id.itemName);
            Intrinsics.checkNotNull(profileNameView);
            profileNameText = (CustomTextViewBold) profileNameView;
            View identityView = view.findViewById(R.id.itemIdentity);
            Intrinsics.checkNotNull(identityView);
            identityText = (CustomTextViewRegular) identityView;
            View layoutView = view.findViewById(R.id.lyt_vaksinhist_data);
            Intrinsics.checkNotNull(layoutView);
            dataLayout = (LinearLayout) layoutView;
        }
    }
}
