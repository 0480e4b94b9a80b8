package app.hac.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.mivavia.inahac.Activity.ui.visitor.HacFormIdActivity;
import com.mivavia.inahac.R;

import app.font.install.WilayahDbHelper;
import app.region.model.Kabupaten;
import app.region.model.Provinsi;

import java.util.Iterator;
import java.util.List;

/**
 * On a province pick, stores its code and reloads the kabupaten names for it. It also resets the
 * kabupaten and kecamatan selections that depend on it.
 */
public final class ProvinceSpinnerListener3 implements AdapterView.OnItemSelectedListener {

	public final HacFormIdActivity activity;

	/**
	 * The spinner argument is not kept.
	 */
	public ProvinceSpinnerListener3(HacFormIdActivity hacFormIdActivity, Spinner spinner) {
		this.activity = hacFormIdActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		HacFormIdActivity hacFormIdActivity = this.activity;
		f0.p.c.g_2.c(parent);
		String obj = parent.getItemAtPosition(position).toString();
		int defaultIndex = HacFormIdActivity.DEFAULT_INDEX;
		String str = null;
		if (!f0.p.c.g_2.a(obj, hacFormIdActivity.getString(R.string.app_spinner_commond))) {
			List<Provinsi> list = hacFormIdActivity.provinsiList;
			f0.p.c.g_2.c(list);
			// walks the list indices and keeps the last one whose name matches the selection
			Iterator it = f0.l.e.g(list).iterator();
			Integer num = null;
			while (true) {
				f0.r.b progressionIterator = (f0.r.b) it;
				if (!progressionIterator.f) {
					break;
				}
				Integer num2 = (Integer) ((f0.l.k) it).next();
				int intValue = num2.intValue();
				List<Provinsi> list2 = hacFormIdActivity.provinsiList;
				f0.p.c.g_2.c(list2);
				if (f0.p.c.g_2.a(list2.get(intValue).nama, obj)) {
					num = num2;
				}
			}
			// When no name matches, index 0 is used, so the first province's code is stored. An
			// empty provinsiList throws here.
			int intValue2 = num != null ? num.intValue() : 0;
			List<Provinsi> list3 = hacFormIdActivity.provinsiList;
			f0.p.c.g_2.c(list3);
			str = String.valueOf(list3.get(intValue2).kode);
		}
		hacFormIdActivity.selectedProvinsiCode = str;
		// The names are cleared even when no province code is set. In that case not even the
		// app_spinner_commond entry is added back, and the list stays empty.
		this.activity.kabupatenNames.clear();
		String str2 = this.activity.selectedProvinsiCode;
		if (str2 != null) {
			WilayahDbHelper.WilayahDbQueries companion = WilayahDbHelper.Companion;
			f0.p.c.g_2.c(str2);
			HacFormIdActivity hacFormIdActivity2 = this.activity;
			hacFormIdActivity2.kabupatenList = companion.getDataKabupatenByprov(str2);
			List kabupaten = this.activity.kabupatenList;
			List<String> list4 = this.activity.kabupatenNames;
			String string = this.activity.getString(R.string.app_spinner_commond);
			f0.p.c.g_2.d(string, "getString(R.string.app_spinner_commond)");
			// The app_spinner_commond string always takes position 0. Entries with a null nama are
			// skipped, so spinner positions do not map onto kabupatenList indices.
			list4.add(string);
			f0.p.c.g_2.c(kabupaten);
			if (!kabupaten.isEmpty()) {
				f0.p.c.g_2.c(kabupaten);
				int size = kabupaten.size();
				for (int index = 0; index < size; index++) {
					List<Kabupaten> list5 = this.activity.kabupatenList;
					f0.p.c.g_2.c(list5);
					String str3 = list5.get(index).nama;
					if (str3 != null) {
						this.activity.kabupatenNames.add(str3);
					}
				}
			}
		}
		ArrayAdapter<String> arrayAdapter = this.activity.kabupatenAdapter;
		// The adapter may not exist yet, so it is notified only when set.
		if (arrayAdapter != null) {
			arrayAdapter.notifyDataSetChanged();
		}
		this.activity.holderspinnerKab.setSelection(0);
		// Downstream codes are cleared so a kabupaten or kecamatan code from the previous province
		// never survives the change.
		this.activity.selectedKabupatenCode = null;
		this.activity.selectedKecamatanCode = null;
		this.activity.kecamatanNames.clear();
		ArrayAdapter<String> arrayAdapter2 = this.activity.kecamatanAdapter;
		if (arrayAdapter2 != null) {
			arrayAdapter2.notifyDataSetChanged();
		}
		// The kecamatan names were just emptied. -1 is AdapterView.INVALID_POSITION, so no entry
		// is selected.
		this.activity.holderspinnerKec.setSelection(-1);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
