/*
 * Spinner listener that writes the selected position into HacFormActivity.gender as a numeric
 * code.
 */
package app.hac.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.mivavia.inahac.Activity.ui.visitor.HacFormActivity;

public final class FormTypeSpinnerListener implements AdapterView.OnItemSelectedListener {

	public final HacFormActivity activity;

	public FormTypeSpinnerListener(HacFormActivity hacFormActivity, Spinner spinner, int initialPosition) {
		this.activity = hacFormActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 gives 1 and any other position gives 2, so a third entry would also yield 2.
		this.activity.gender = position == 0 ? 1 : 2;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
