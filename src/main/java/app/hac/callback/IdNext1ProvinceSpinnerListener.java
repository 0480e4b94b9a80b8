/*
 * Keeps the province, kabupaten and kecamatan selections of HacFormIdNext1Activity consistent by
 * writing the activity's lists, adapters and selected codes directly. The activity must create
 * provinsiList, kabupatenNames, kecamatanNames and both downstream spinners before the first
 * selection event. Either adapter may still be null, and its refresh is then skipped.
 */
package app.hac.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import app.font.install.WilayahDbHelper;
import app.region.model.Kabupaten;
import app.region.model.Provinsi;

import com.mivavia.inahac.Activity.ui.visitor.HacFormIdNext1Activity;
import com.mivavia.inahac.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

/**
 * Province spinner listener: stores the selected province code, reloads the kabupaten names
 * and resets the kabupaten and kecamatan selections.
 */
@SuppressWarnings({ "unused", "RedundantSuppression", "CascadeIf" })
public final class IdNext1ProvinceSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final HacFormIdNext1Activity activity;

    // provSpinner is accepted but not stored.
    public IdNext1ProvinceSpinnerListener(HacFormIdNext1Activity activity, Spinner provSpinner) {
        this.activity = activity;
        // provSpinner is not used
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Resolve the selected province code from the selected name
        String selected = parent.getItemAtPosition(position).toString();
        String provId;
        // The placeholder entry, matched against its string resource, clears the province instead
        // of looking up a code.
        if (selected.equals(activity.getString(R.string.app_spinner_commond))) {
            provId = null;
        } else {
            List<Provinsi> list = activity.provinsiList;
            // The loop keeps the last matching index, and when no name matches, idx stays 0 and
            // the first province's code is used. With names [A, B, C] and B selected, idx ends at
            // 1 and provId is the kode of B. An empty provinsiList makes get(0) throw.
            int idx = 0;
            int listSize = activity.provinsiList.size();
            for (int i = 0; i < listSize; i++) {
                if (Intrinsics.areEqual(activity.provinsiList.get(i).nama, selected)) {
                    idx = i;
                }
            }
            provId = String.valueOf(list.get(idx).kode);
        }

        activity.selectedProvince = provId;
        activity.kabupatenNames.clear();
        // With no province, only the names list is cleared, so the kabupaten spinner is left with
        // no entries, not even the placeholder.
        if (activity.selectedProvince != null) {
            activity.kabupatenList = WilayahDbHelper.Companion.getDataKabupatenByprov(activity.selectedProvince);
            // The placeholder sits at position 0, so kabupatenNames is one entry longer than
            // kabupatenList. Kabupaten with a null nama are skipped, which shifts later positions
            // further.
            activity.kabupatenNames.add(activity.getString(R.string.app_spinner_commond));
            Collection<Kabupaten> kl = activity.kabupatenList;
            if (!kl.isEmpty()) {
                int sz = activity.kabupatenList.size();
                for (int i = 0; i < sz; i++) {
                    Kabupaten k = activity.kabupatenList.get(i);
                    if (k.nama != null) {
                        activity.kabupatenNames.add(k.nama);
                    }
                }
            }
        }

        // This must follow the list edits so the spinner rereads kabupatenNames.
        if (activity.kabupatenAdapter != null) {
            activity.kabupatenAdapter.notifyDataSetChanged();
        }
        // Reset kabupaten spinner selection to top
        activity.kabupatenSpinner.setSelection(0);
        // Clear downstream (kec)
        activity.selectedKabupaten = null;
        // Kabupaten and kecamatan are cleared on every province event, even when the same province
        // is selected again.
        activity.selectedKecamatan = null;
        activity.kecamatanNames.clear();
        if (activity.kecamatanAdapter != null) activity.kecamatanAdapter.notifyDataSetChanged();
        // INVALID_POSITION leaves the kecamatan spinner with no selection, matching its now empty
        // list.
        activity.kecamatanSpinner.setSelection(AdapterView.INVALID_POSITION);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // no-op
    }

}
