/*
 * District spinner listener for HacFormIdActivity. It turns the selected name into the matching
 * district's code and stores it in districtId. The placeholder entry app_spinner_commond gives a
 * null districtId. Unlike the province listener, nothing else on the form is reset.
 */
package app.hac.callback;

import android.view.View;
import android.widget.AdapterView;

import com.mivavia.inahac.Activity.ui.visitor.HacFormIdActivity;
import com.mivavia.inahac.R;

import app.region.model.Kecamatan;

import java.util.Iterator;
import java.util.List;

public final class RegionSpinnerListener implements AdapterView.OnItemSelectedListener {

	public final HacFormIdActivity activity;

	public RegionSpinnerListener(HacFormIdActivity hacFormIdActivity) {
		this.activity = hacFormIdActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		HacFormIdActivity hacFormIdActivity = this.activity;
		kotlin.jvm.internal.Intrinsics.checkNotNull(parent);
		String obj = parent.getItemAtPosition(position).toString();
		int defaultIndex = HacFormIdActivity.DEFAULT_INDEX;
		String str = null;
		if (!kotlin.jvm.internal.Intrinsics.areEqual(obj, hacFormIdActivity.getString(R.string.app_spinner_commond))) {
			List<Kecamatan> list = hacFormIdActivity.districts;
			kotlin.jvm.internal.Intrinsics.checkNotNull(list);
			// walks the list indices and keeps the last one whose name matches the selection
			Iterator it = kotlin.collections.CollectionsKt.getIndices(list).iterator();
			// num stays null when no district's nama equals the text. With duplicate names a later
			// match overwrites an earlier one, e.g. matches at indices 2 and 5 give 5.
			Integer num = null;
			while (true) {
				kotlin.ranges.IntProgressionIterator progressionIterator = (kotlin.ranges.IntProgressionIterator) it;
				if (!progressionIterator.hasNext()) {
					break;
				}
				Integer num2 = (Integer) ((kotlin.collections.IntIterator) it).next();
				int intValue = num2.intValue();
				List<Kecamatan> list2 = hacFormIdActivity.districts;
				kotlin.jvm.internal.Intrinsics.checkNotNull(list2);
				if (kotlin.jvm.internal.Intrinsics.areEqual(list2.get(intValue).nama, obj)) {
					num = num2;
				}
			}
			// A miss falls back to index 0 and stores the first district's code. An empty
			// districts list makes get(0) throw IndexOutOfBoundsException.
			int intValue2 = num != null ? num.intValue() : 0;
			List<Kecamatan> list3 = hacFormIdActivity.districts;
			kotlin.jvm.internal.Intrinsics.checkNotNull(list3);
			str = String.valueOf(list3.get(intValue2).kode);
		}
		hacFormIdActivity.districtId = str;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
