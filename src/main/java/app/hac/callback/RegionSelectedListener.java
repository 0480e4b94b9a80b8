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

import f0.p.c.g_2;

/**
 * When the regency changes, resolves its code, reloads the districts, and rebuilds the district
 * spinner with the placeholder first.
 */
public final class RegionSelectedListener implements AdapterView.OnItemSelectedListener {

    public final HacFormIdActivity activity;

    public RegionSelectedListener(HacFormIdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        g_2.c(parent);
        String regency = parent.getItemAtPosition(position).toString();
        int defaultIndex = HacFormIdActivity.DEFAULT_INDEX;
        String regencyCode;

        // Picking the placeholder item app_spinner_commond clears regencyCode instead of matching
        // a name.
        if (g_2.a(regency, this.activity.getString(R.string.app_spinner_commond))) {

            regencyCode = null;
        } else {

            List<Kabupaten> listRegency = activity.regencies;
            g_2.c(listRegency);
            List<Kabupaten> regencies = this.activity.regencies;
            g_2.c(regencies);
            Iterator iterator = f0.l.e.g(regencies).iterator();

            // keeps the last index whose regency name matches the selected item
            Object match = null;
            while (iterator.hasNext()) {

                Object element = iterator.next();

                int it = ((Number) element).intValue();

                List<Kabupaten> key = this.activity.regencies;
                g_2.c(key);
                if (g_2.a(key.get(it).nama, regency)) {
                    match = element;
                }
            }

            Integer matchIndex = (Integer) match;
            // If no name matches, index 0 is used and the first regency's code is taken. With
            // names ["A","B","A"] and "A" picked, index 2 wins.
            regencyCode = String.valueOf(listRegency.get(matchIndex != null ? matchIndex : 0).kode);
        }

        activity.regencyCode = regencyCode;

        // Districts are queried again only when both codes are set; otherwise the previous list
        // stays.
        if (activity.provinceCode != null && activity.regencyCode != null) {

            WilayahDbHelper.WilayahDbQueries queries = WilayahDbHelper.Companion;

            this.activity.districts = queries.getDataKecamatan(activity.provinceCode, activity.regencyCode);
        }

        this.activity.districtNames.clear();

        String selectedCode = activity.regencyCode;
        if (selectedCode != null) {

            // When a regency is chosen the placeholder is always entry 0. A cleared regency leaves
            // the name list empty.
            this.activity.districtNames.add(this.activity.getString(R.string.app_spinner_commond));
            Collection districts = (Collection) activity.districts;
            g_2.c(districts);
            int count = districts.size();

            for (int index = 0; index < count; ++index) {

                List<Kecamatan> list = activity.districts;
                g_2.c(list);
                // Only districts whose kab equals the regency code are listed, and districts with
                // null names are skipped.
                if (g_2.a(selectedCode, list.get(index).kab)) {

                    list = activity.districts;
                    g_2.c(list);

                    String name = list.get(index).nama;
                    if (name != null) {

                        activity.districtNames.add(name);
                    }
                }
            }
        }

        // The earlier district choice is dropped, since it came from the list that was just
        // replaced.
        activity.districtCode = null;
        if (activity.districtAdapter != null)
             this.activity.districtAdapter.notifyDataSetChanged();

        Spinner spinner = this.activity.holderspinnerKec;
        // Resets the district spinner to position 0, which is the placeholder whenever the list
        // was refilled.
        spinner.setSelection(0);

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
