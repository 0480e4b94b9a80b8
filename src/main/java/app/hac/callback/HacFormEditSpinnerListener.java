/*
 * Maps the position chosen in a spinner of HacFormEditActivity to a gender code. Position 0 stores
 * 1 in activity.gender, and any other position, such as 1 or 2, stores 2.
 */
package app.hac.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.mivavia.inahac.Activity.ui.visitor.HacFormEditActivity;

public final class HacFormEditSpinnerListener implements AdapterView.OnItemSelectedListener {
  public final HacFormEditActivity activity;

  public HacFormEditSpinnerListener(HacFormEditActivity activity, Spinner spinner, int index) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    activity.gender = position == 0 ? 1 : 2;
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
}
