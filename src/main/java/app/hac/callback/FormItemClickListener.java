/*
 * Item-click listener that maps the clicked entry's text to an id with
 * HacFormActivity.Companion.idByName and stores it in the activity's citizenId.
 */
package app.hac.callback;

import android.view.View;
import android.widget.AdapterView;

import com.mivavia.inahac.Activity.ui.visitor.HacFormActivity;

public final class FormItemClickListener implements AdapterView.OnItemClickListener {

	public final HacFormActivity activity;

	public FormItemClickListener(HacFormActivity hacFormActivity) {
		this.activity = hacFormActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		HacFormActivity hacFormActivity = this.activity;
		// Unlike the origin listener, no id value is rejected here, so whatever idByName returns
		// is kept.
		hacFormActivity.citizenId = HacFormActivity.Companion.idByName(hacFormActivity, parent.getItemAtPosition(position).toString());
	}
}
