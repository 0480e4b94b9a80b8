/*
 * Spinner listener on HacFormIdActivity that turns a chosen regency name into regencyId and
 * rebuilds the district spinner from it. The regency code is found by scanning the activity's
 * regencies list, and districts are reloaded from WilayahDbHelper when both province and regency
 * codes are set. districtNames is then refilled with the placeholder plus the names of districts
 * in that regency. Finally the district selection is reset: districtId becomes null, the adapter
 * is notified, and the district spinner returns to position 0.
 */
package app.hac.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import app.font.install.WilayahDbHelper;
import app.region.model.Kabupaten;
import app.region.model.Kecamatan;
import com.mivavia.inahac.Activity.ui.visitor.HacFormIdActivity;
import com.mivavia.inahac.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;


public final class RegionSelectedListener implements AdapterView.OnItemSelectedListener {

    public final HacFormIdActivity activity;

    public RegionSelectedListener(HacFormIdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(parent);
        String regency = parent.getItemAtPosition(position).toString();
        int defaultIndex = HacFormIdActivity.DEFAULT_INDEX;
        String regencyCode;

        // Choosing the placeholder entry clears regencyId, which later leaves districtNames empty,
        // without even the placeholder.
        if (kotlin.jvm.internal.Intrinsics.areEqual(regency, this.activity.getString(R.string.app_spinner_commond))) {

            regencyCode = null;
        } else {

            List<Kabupaten> listRegency = activity.regencies;
            kotlin.jvm.internal.Intrinsics.checkNotNull(listRegency);
            List<Kabupaten> regencies = this.activity.regencies;
            kotlin.jvm.internal.Intrinsics.checkNotNull(regencies);
            // Same last-match scan as the country list; an unmatched name falls back to index 0,
            // so regencies must be non-empty here.
            Iterator iterator = kotlin.collections.CollectionsKt.getIndices(regencies).iterator();

            // keeps the last index whose regency name matches the selected item
            Object match = null;
            while (iterator.hasNext()) {

                Object element = iterator.next();

                int it = ((Number) element).intValue();

                List<Kabupaten> key = this.activity.regencies;
                kotlin.jvm.internal.Intrinsics.checkNotNull(key);
                if (kotlin.jvm.internal.Intrinsics.areEqual(key.get(it).nama, regency)) {
                    match = element;
                }
            }

            Integer matchIndex = (Integer) match;
            regencyCode = String.valueOf(listRegency.get(matchIndex != null ? matchIndex : 0).kode);
        }

        activity.regencyId = regencyCode;

        // Without a province, the previous districts list stays in place and is filtered by the
        // new regency code.
        if (activity.provinceId != null && activity.regencyId != null) {

            WilayahDbHelper.Companion queries = WilayahDbHelper.Companion;

            this.activity.districts = queries.getDataKecamatan(activity.provinceId, activity.regencyId);
        }

        this.activity.districtNames.clear();

        String selectedCode = activity.regencyId;
        if (selectedCode != null) {

            this.activity.districtNames.add(this.activity.getString(R.string.app_spinner_commond));
            Collection districts = (Collection) activity.districts;
            kotlin.jvm.internal.Intrinsics.checkNotNull(districts);
            int count = districts.size();

            for (int index = 0; index < count; ++index) {

                List<Kecamatan> list = activity.districts;
                kotlin.jvm.internal.Intrinsics.checkNotNull(list);
                // Keeps only districts whose kab equals the regency code; e.g. with kab values
                // "10", "11", "10" and code "10", the first and third names follow the
                // placeholder.
                if (kotlin.jvm.internal.Intrinsics.areEqual(selectedCode, list.get(index).kab)) {

                    list = activity.districts;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(list);

                    String name = list.get(index).nama;
                    if (name != null) {

                        activity.districtNames.add(name);
                    }
                }
            }
        }

        // Any earlier district choice is dropped because it may belong to another regency.
        activity.districtId = null;
        if (activity.districtAdapter != null)
             this.activity.districtAdapter.notifyDataSetChanged();

        Spinner spinner = this.activity.holderspinnerKec;
        // Position 0 holds the placeholder whenever a regency is set.
        spinner.setSelection(0);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
