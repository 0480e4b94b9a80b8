/*
 * Records the district code chosen in a spinner of HacFormIdNext1Activity. The selected label is
 * matched by name against activity.kecamatanList, and the kode of the matching entry is written to
 * activity.selectedKecamatan as a string. Choosing the app_spinner_commond label stores null
 * instead.
 */
package app.hac.callback;

import android.view.View;
import android.widget.AdapterView;

import com.mivavia.inahac.Activity.ui.visitor.HacFormIdNext1Activity;
import com.mivavia.inahac.R;

import app.region.model.Kecamatan;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class DistrictSpinnerListener implements AdapterView.OnItemSelectedListener {
  public final HacFormIdNext1Activity activity;

  public DistrictSpinnerListener(HacFormIdNext1Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    String selectedName = parent.getItemAtPosition(position).toString();

    String selectedKode = null;
    // Selecting the app_spinner_commond label skips the lookup, so selectedKode stays null.
    if (!Objects.equals(selectedName, activity.getString(R.string.app_spinner_commond))) {
      List<Kecamatan> data = activity.kecamatanList;

      List<Kecamatan> data2 = activity.kecamatanList;
      // Last index whose name matches; falls back to the first entry
      Iterator<Integer> it = kotlin.collections.CollectionsKt.getIndices(data2).iterator();
      Integer index = null;
      while (it.hasNext()) {
        int i = ((kotlin.collections.IntIterator) it).next().intValue();
        List<Kecamatan> data3 = activity.kecamatanList;
        if (Objects.equals(data3.get(i).nama, selectedName)) {
          index = i;
        }
      }
      // Example: names [A, B, A] with label A give index 2, and label C gives entry 0. If
      // kecamatanList is empty, get(0) throws IndexOutOfBoundsException.
      selectedKode = String.valueOf(data.get(index != null ? index : 0).kode);
    }
    activity.selectedKecamatan = selectedKode;
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
}
