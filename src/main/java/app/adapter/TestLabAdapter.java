/*
 * Lists lab test results. onCreateViewHolder inflates the test-lab layout into the nested
 * TestLabViewHolder. onBindViewHolder fills the test type, result and facility, and formats the
 * name, identity and date into their resource strings. It colours the type and result text by
 * outcome and attaches a TestLabRowClickListener with the adapter and that record. The list must
 * be non-null, because getItemCount calls size on it.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cijantung.utils.face.CustomTextViewBold;
import com.cijantung.utils.face.CustomTextViewRegular;
import com.mivavia.inahac.Activity.Adapter.TestLabRowClickListener;
import com.mivavia.inahac.R;

import app.util.AppUtils;
import app.model.TestLabData;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TestLabAdapter extends RecyclerView.Adapter {
    public final List<TestLabData> items;

    public OnHacSelectListener listener;

    public TestLabAdapter(List<TestLabData> mylist) {
        this.items = mylist;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only returns a TestLabViewHolder.
        TestLabViewHolder holder = (TestLabViewHolder) viewHolder;
        TestLabData mData = this.items.get(i);

        holder.typeText.setText(mData.getTest_type());
        holder.resultText.setText(mData.getTest_result());
        holder.facilityText.setText(mData.getNama_faskes());
        // Each of these three lines reads a resource string from the row's context and fills its
        // single format slot with one field, for example the name through test_lab_name.
        holder.nameText.setText(String.format(AppUtils.getStringOrThrow(holder.itemView, "holder.itemView", R.string.test_lab_name, "holder.itemView.context.…g(R.string.test_lab_name)"), Arrays.copyOf(new Object[]{mData.getNama()}, 1)));
        holder.identityText.setText(String.format(AppUtils.getStringOrThrow(holder.itemView, "holder.itemView", R.string.test_lab_identity, "holder.itemView.context.…string.test_lab_identity)"), Arrays.copyOf(new Object[]{mData.getIdentity()}, 1)));
        holder.dateText.setText(String.format(AppUtils.getStringOrThrow(holder.itemView, "holder.itemView", R.string.test_lab_test_date, "holder.itemView.context.…tring.test_lab_test_date)"), Arrays.copyOf(new Object[]{mData.getTest_date()}, 1)));

        String result = mData.getTest_result();
        // A null result skips upper-casing and ends in the grey branch. Upper-casing lets
        // lower-case or mixed-case results match, so "negatif" becomes "NEGATIF".
        String testResult = result != null ? AppUtils.toUpperCaseLocale("Locale.getDefault()", result, "(this as java.lang.String).toUpperCase(locale)") : null;
        if (testResult != null) {
            // The hash comparisons only narrow the choice, and the equals call in each branch
            // decides. A different string that shares a hash still falls through to grey.
            int hashCode = testResult.hashCode();
            if (hashCode != -1746156032) {
                // "POSITIF" colours both the type and the result red. The early return skips the
                // grey default below.
                if (hashCode == 326463420 && testResult.equals("POSITIF")) {
                    holder.typeText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorRed));
                    holder.resultText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorRed));
                    holder.dataLayout.setOnClickListener(new TestLabRowClickListener(this, mData));
                    return;
                }
            } else if (testResult.equals("NEGATIF")) {
                holder.typeText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.green));
                holder.resultText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.green));
                holder.dataLayout.setOnClickListener(new TestLabRowClickListener(this, mData));
                return;
            }
        }
        // Any other result, or null, gets grey. Every path sets both colours because holders are
        // recycled, so a row once shown red or green would otherwise keep that colour. Every path
        // also sets the same click listener.
        holder.typeText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorGreyMedium));
        holder.resultText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorGreyMedium));
        holder.dataLayout.setOnClickListener(new TestLabRowClickListener(this, mData));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = AppUtils.inflateView(viewGroup, R.layout.lsv_item_test_lab, viewGroup, false, "LayoutInflater.from(p0.c…v_item_test_lab,p0,false)");
        return new TestLabViewHolder(view);
    }

    /**
     * Inner holder that finds its seven views once per inflation. A missing id makes checkNotNull
     * throw, and a view of another type makes the cast throw.
     */
    public final class TestLabViewHolder extends RecyclerView.ViewHolder {
        public CustomTextViewBold typeText;
        public CustomTextViewRegular resultText;
        public CustomTextViewBold facilityText;
        public CustomTextViewRegular dateText;
        public CustomTextViewRegular nameText;
        public CustomTextViewRegular identityText;
        public LinearLayout dataLayout;

        public TestLabViewHolder(View view) {
            super(view);
            View typeView = view.findViewById(R.id.itemTestType);
            Intrinsics.checkNotNull(typeView);
            typeText = (CustomTextViewBold) typeView;
            View resultView = view.findViewById(R.id.itemResult);
            Intrinsics.checkNotNull(resultView);
            resultText = (CustomTextViewRegular) resultView;
            View facilityView = view.findViewById(R.id.itemFasKes);
            Intrinsics.checkNotNull(facilityView);
            facilityText = (CustomTextViewBold) facilityView;
            View dateView = view.findViewById(R.id.itemTanggal);
            Intrinsics.checkNotNull(dateView);
            dateText = (CustomTextViewRegular) dateView;
            View nameView = view.findViewById(R.id.itemName);
            Intrinsics.checkNotNull(nameView);
            nameText = (CustomTextViewRegular) nameView;
            View identityView = view.findViewById(R.id.itemIdentity);
            Intrinsics.checkNotNull(identityView);
            identityText = (CustomTextViewRegular) identityView;
            View layoutView = view.findViewById(R.id.lyt_itemtestlab_data);
            Intrinsics.checkNotNull(layoutView);
            dataLayout = (LinearLayout) layoutView;

        }
    }
}
