/*
 * Spinner listener that stores the selection in HacFormIdEditActivity.gender as a numeric code.
 */
package app.hac.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.mivavia.inahac.Activity.ui.visitor.HacFormIdEditActivity;

public final class EditTypeSpinnerListener implements AdapterView.OnItemSelectedListener {
	public final HacFormIdEditActivity receiver;

	public EditTypeSpinnerListener(HacFormIdEditActivity hacFormIdEditActivity, Spinner spinner, int initialPosition) {
		this.receiver = hacFormIdEditActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 maps to 1 and every other position maps to 2, so a third entry would also
		// give 2.
		this.receiver.gender = position == 0 ? 1 : 2;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
