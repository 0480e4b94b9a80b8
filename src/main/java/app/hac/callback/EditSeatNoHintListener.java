/*
 * Spinner listener for HacFormIdEditActivity that records the selected item's text as vehicleName.
 * It then sets the hint of the seat-number field to match the chosen position.
 */
package app.hac.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.mivavia.inahac.Activity.ui.visitor.HacFormIdEditActivity;
import com.mivavia.inahac.Face.CustomEditTextRegularTextInput;
import com.mivavia.inahac.R;

public final class EditSeatNoHintListener implements AdapterView.OnItemSelectedListener {
	public final HacFormIdEditActivity receiver;

	public EditSeatNoHintListener(HacFormIdEditActivity hacFormIdEditActivity, Spinner spinner, int initialPosition) {
		this.receiver = hacFormIdEditActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Stored before the hint branch, so vehicleName is updated for every position, including
		// 0.
		this.receiver.vehicleName = parent.getItemAtPosition(position).toString();
		// Positions 0 and 1 both show the seat-number hint; position 2 and every later one show
		// the other hint.
		if (position != 0) {
			if (position != 1) {
				((CustomEditTextRegularTextInput) this.receiver._$_findCachedViewById(R.id.edt_form_seat_no)).setHint(R.string.formid_hac_hint_Other);
				return;
			}
			((CustomEditTextRegularTextInput) this.receiver._$_findCachedViewById(R.id.edt_form_seat_no)).setHint(R.string.formid_hac_hint_seatno);
			return;
		}
		((CustomEditTextRegularTextInput) this.receiver._$_findCachedViewById(R.id.edt_form_seat_no)).setHint(R.string.formid_hac_hint_seatno);
	}

	/**
	 * Losing the selection leaves vehicleName and the hint as they were.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
