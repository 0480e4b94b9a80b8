/*
 * Province spinner listener for HacFormIdActivity. It resolves the selected name to a province
 * code, reloads the regency names for that code and resets the district level. The code goes into
 * provinceId, which is read back to query WilayahDbHelper.Companion.getDataKabupatenByprov. The
 * query result replaces regencies and refills regencyNames, and regencyAdapter is told to redraw.
 * The regency spinner then returns to position 0, and regencyId and districtId are cleared, so
 * lower choices never outlive a province change.
 */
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

public final class FormIdProvinceSpinnerListener implements AdapterView.OnItemSelectedListener {

	public final HacFormIdActivity activity;

	public FormIdProvinceSpinnerListener(HacFormIdActivity hacFormIdActivity, Spinner spinner) {
		this.activity = hacFormIdActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		HacFormIdActivity hacFormIdActivity = this.activity;
		kotlin.jvm.internal.Intrinsics.checkNotNull(parent);
		String obj = parent.getItemAtPosition(position).toString();
		int defaultIndex = HacFormIdActivity.DEFAULT_INDEX;
		String str = null;
		// Choosing the placeholder entry app_spinner_commond leaves str null, so provinceId
		// becomes null and no regencies are loaded.
		if (!kotlin.jvm.internal.Intrinsics.areEqual(obj, hacFormIdActivity.getString(R.string.app_spinner_commond))) {
			List<Provinsi> list = hacFormIdActivity.provinces;
			kotlin.jvm.internal.Intrinsics.checkNotNull(list);
			// walks the list indices and keeps the last one whose name matches the selection
			Iterator it = kotlin.collections.CollectionsKt.getIndices(list).iterator();
			Integer num = null;
			while (true) {
				kotlin.ranges.IntProgressionIterator progressionIterator = (kotlin.ranges.IntProgressionIterator) it;
				if (!progressionIterator.hasNext()) {
					break;
				}
				Integer num2 = (Integer) ((kotlin.collections.IntIterator) it).next();
				int intValue = num2.intValue();
				List<Provinsi> list2 = hacFormIdActivity.provinces;
				kotlin.jvm.internal.Intrinsics.checkNotNull(list2);
				if (kotlin.jvm.internal.Intrinsics.areEqual(list2.get(intValue).nama, obj)) {
					num = num2;
				}
			}
			// When no name matches, index 0 is used, so the first province's code is stored. An
			// empty provinces throws here.
			int intValue2 = num != null ? num.intValue() : 0;
			List<Provinsi> list3 = hacFormIdActivity.provinces;
			kotlin.jvm.internal.Intrinsics.checkNotNull(list3);
			str = String.valueOf(list3.get(intValue2).kode);
		}
		hacFormIdActivity.provinceId = str;
		// Cleared before the reload so the previous province's names never mix with the new ones.
		// On the placeholder it stays empty, without even the placeholder entry.
		this.activity.regencyNames.clear();
		String str2 = this.activity.provinceId;
		if (str2 != null) {
			WilayahDbHelper.Companion companion = WilayahDbHelper.Companion;
			kotlin.jvm.internal.Intrinsics.checkNotNull(str2);
			HacFormIdActivity hacFormIdActivity2 = this.activity;
			// The query result replaces regencies. The checkNotNull call below requires a non-null
			// list.
			hacFormIdActivity2.regencies = companion.getDataKabupatenByprov(str2);
			List kabupaten = this.activity.regencies;
			List<String> list4 = this.activity.regencyNames;
			String string = this.activity.getString(R.string.app_spinner_commond);
			kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.app_spinner_commond)");
			// The app_spinner_commond string always takes position 0. Entries with a null nama are
			// skipped, so spinner positions do not map onto regencies indices.
			list4.add(string);
			kotlin.jvm.internal.Intrinsics.checkNotNull(kabupaten);
			if (!kabupaten.isEmpty()) {
				kotlin.jvm.internal.Intrinsics.checkNotNull(kabupaten);
				int size = kabupaten.size();
				for (int index = 0; index < size; index++) {
					List<Kabupaten> list5 = this.activity.regencies;
					kotlin.jvm.internal.Intrinsics.checkNotNull(list5);
					String str3 = list5.get(index).nama;
					if (str3 != null) {
						this.activity.regencyNames.add(str3);
					}
				}
			}
		}
		// regencyNames was changed in place, so the adapter is told to redraw; a null adapter
		// skips the refresh.
		ArrayAdapter<String> arrayAdapter = this.activity.regencyAdapter;
		if (arrayAdapter != null) {
			arrayAdapter.notifyDataSetChanged();
		}
		// When names were loaded, position 0 is the placeholder entry added above.
		this.activity.holderspinnerKab.setSelection(0);
		this.activity.regencyId = null;
		this.activity.districtId = null;
		this.activity.districtNames.clear();
		ArrayAdapter<String> arrayAdapter2 = this.activity.districtAdapter;
		if (arrayAdapter2 != null) {
			arrayAdapter2.notifyDataSetChanged();
		}
		// A selection of -1 is AdapterView.INVALID_POSITION, meaning no item, to match the now
		// empty district list.
		this.activity.holderspinnerKec.setSelection(-1);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
