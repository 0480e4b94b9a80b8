/*
 * Spinner listener for HacFormIdActivity that stores the selected item's text as vehicleType and
 * sets the hint of the seat-number field to fit the chosen position.
 */
package app.hac.callback;

import android.view.View;
import android.widget.AdapterView;

import com.mivavia.inahac.Activity.ui.visitor.HacFormIdActivity;
import com.mivavia.inahac.Face.CustomEditTextRegularTextInput;
import com.mivavia.inahac.R;

public final class SeatNoHintListener implements AdapterView.OnItemSelectedListener {

	public final HacFormIdActivity activity;

	public SeatNoHintListener(HacFormIdActivity hacFormIdActivity) {
		this.activity = hacFormIdActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		HacFormIdActivity hacFormIdActivity = this.activity;
		kotlin.jvm.internal.Intrinsics.checkNotNull(parent);
		// Set before the hint branch, so vehicleType changes for every position, including 0.
		hacFormIdActivity.vehicleType = parent.getItemAtPosition(position).toString();
		// Positions 0 and 1 both get the seat-number hint; position 2 and every one after it get
		// the other hint.
		if (position != 0) {
			if (position != 1) {
				((CustomEditTextRegularTextInput) hacFormIdActivity.findViewById(R.id.edt_form_seat_no)).setHint(R.string.formid_hac_hint_Other);
				return;
			}
			((CustomEditTextRegularTextInput) hacFormIdActivity.findViewById(R.id.edt_form_seat_no)).setHint(R.string.formid_hac_hint_seatno);
			return;
		}
		((CustomEditTextRegularTextInput) hacFormIdActivity.findViewById(R.id.edt_form_seat_no)).setHint(R.string.formid_hac_hint_seatno);
	}

	/**
	 * Losing the selection keeps vehicleType and the current hint.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
