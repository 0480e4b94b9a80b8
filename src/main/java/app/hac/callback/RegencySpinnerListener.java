/*
 * Reacts to a regency choice in HacFormIdNext1Activity by storing its code, reloading districts
 * and rebuilding the district spinner. The label is matched by name in kabupatenList to set
 * selectedKabupaten. When a province is also set, kecamatanList is fetched from WilayahDbHelper
 * for that province and regency. kecamatanNames is then refilled, and the adapter is notified.
 */
package app.hac.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.mivavia.inahac.Activity.ui.visitor.HacFormIdNext1Activity;
import com.mivavia.inahac.R;

import app.font.install.WilayahDbHelper;
import app.region.model.Kabupaten;
import app.region.model.Kecamatan;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class RegencySpinnerListener implements AdapterView.OnItemSelectedListener {
  public final HacFormIdNext1Activity activity;

  public RegencySpinnerListener(HacFormIdNext1Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    String selectedName = parent.getItemAtPosition(position).toString();

    String selectedKab = null;
    if (!Objects.equals(selectedName, activity.getString(R.string.app_spinner_commond))) {
      List<Kabupaten> data = activity.kabupatenList;

      List<Kabupaten> data2 = activity.kabupatenList;
      // Last index whose name matches; falls back to the first entry
      Iterator<Integer> it = kotlin.collections.CollectionsKt.getIndices(data2).iterator();
      Integer index = null;
      while (it.hasNext()) {
        int i = ((kotlin.collections.IntIterator) it).next().intValue();
        List<Kabupaten> data3 = activity.kabupatenList;
        if (Objects.equals(data3.get(i).nama, selectedName)) {
          index = i;
        }
      }
      // If no name matches, the kode of entry 0 is used. For example, names [X, Y] with label Z
      // take kabupatenList.get(0).
      selectedKab = String.valueOf(data.get(index != null ? index : 0).kode);
    }

    activity.selectedKabupaten = selectedKab;

    String selectedProv = activity.selectedProvince;
    // Without a province or a regency code, the previous kecamatanList stays in place. The names
    // built below are still filtered by the new regency code.
    if (selectedProv != null) {
      String str = activity.selectedKabupaten;
      if (str != null) {
        WilayahDbHelper.Companion queries = WilayahDbHelper.Companion;
        activity.kecamatanList = queries.getDataKecamatan(selectedProv, str);
      }
    }

    // Names are cleared in every case, so choosing the app_spinner_commond label empties the
    // district spinner.
    activity.kecamatanNames.clear();
    String kabTampil = activity.selectedKabupaten;
    if (kabTampil != null) {
      activity.kecamatanNames.add(activity.getString(R.string.app_spinner_commond));

      int size = activity.kecamatanList.size();
      for (int i2 = 0; i2 < size; i2++) {
        // Only districts whose kab equals the chosen code are listed, and entries with a null nama
        // are skipped.
        if (Objects.equals(kabTampil, activity.kecamatanList.get(i2).kab)) {
          List<Kecamatan> data6 = activity.kecamatanList;
          String str3 = data6.get(i2).nama;
          if (str3 != null) {
            activity.kecamatanNames.add(str3);
          }
        }
      }
    }

    // Any earlier district choice is reset, because it was made against the previous district
    // list.
    activity.selectedKecamatan = null;
    ArrayAdapter<String> kecamatanAdapter = activity.kecamatanAdapter;
    if (kecamatanAdapter != null) {
      kecamatanAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
}
