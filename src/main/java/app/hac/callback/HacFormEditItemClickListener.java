/*
 * When an item in the edit form's list is clicked, its text is passed with the activity to
 * HacFormEditActivity.getCountryId, and the result is stored in activity.originCountry.
 */
package app.hac.callback;

import android.view.View;
import android.widget.AdapterView;

import com.mivavia.inahac.Activity.ui.visitor.HacFormEditActivity;

public final class HacFormEditItemClickListener implements AdapterView.OnItemClickListener {
  public final HacFormEditActivity activity;

  public HacFormEditItemClickListener(HacFormEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.originCountry = HacFormEditActivity.getCountryId(activity, parent.getItemAtPosition(position).toString());
  }
}
