/*
 * Handles a pick from an autocomplete list on the HacFormActivity form. It maps the chosen entry's
 * text to an id through HacFormActivity.Companion.idByName. The id is then stored in the
 * activity's originId, unless it is "ID"; in that case the field this listener was built with is
 * emptied.
 */
package app.hac.callback;

import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.mivavia.inahac.Activity.ui.visitor.HacFormActivity;

public final class AutoCompleteSelectListener implements AdapterView.OnItemClickListener {

	public final HacFormActivity activity;

	public final AppCompatAutoCompleteTextView textOrig;

	public AutoCompleteSelectListener(HacFormActivity hacFormActivity, AppCompatAutoCompleteTextView appCompatAutoCompleteTextView) {
		this.activity = hacFormActivity;
		this.textOrig = appCompatAutoCompleteTextView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String countryId = HacFormActivity.Companion.idByName(this.activity, parent.getItemAtPosition(position).toString());
		// "ID" is not accepted here: the field is cleared instead of being stored
		if (kotlin.jvm.internal.Intrinsics.areEqual(countryId, "ID")) {
			AppCompatAutoCompleteTextView appCompatAutoCompleteTextView = this.textOrig;
			kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatAutoCompleteTextView, "textOrig");
			appCompatAutoCompleteTextView.setText(Editable.Factory.getInstance().newEditable(""));
			return;
		}
		// In the "ID" case the method returns before this line, so originId keeps whatever an
		// earlier pick stored.
		this.activity.originId = countryId;
	}
}
