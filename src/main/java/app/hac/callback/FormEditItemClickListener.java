/*
 * Item-click listener that looks up a country id for the clicked entry's text through
 * HacFormEditActivity.getCountryId and stores it as the activity's citizenship.
 */
package app.hac.callback;

import android.view.View;
import android.widget.AdapterView;

import com.mivavia.inahac.Activity.ui.visitor.HacFormEditActivity;

public final class FormEditItemClickListener implements AdapterView.OnItemClickListener {

	public final HacFormEditActivity activity;

	public FormEditItemClickListener(HacFormEditActivity hacFormEditActivity) {
		this.activity = hacFormEditActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		HacFormEditActivity hacFormEditActivity = this.activity;
		// The displayed text, not position or id, drives the lookup, so the result follows the
		// list's display strings.
		hacFormEditActivity.citizenship = HacFormEditActivity.getCountryId(hacFormEditActivity, parent.getItemAtPosition(position).toString());
	}
}
