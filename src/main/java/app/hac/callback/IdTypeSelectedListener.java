/*
 * Spinner listener that records a numeric choice on HacFormIdActivity: position 0 stores gender 1,
 * and every other position stores 2.
 */
package app.hac.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.mivavia.inahac.Activity.ui.visitor.HacFormIdActivity;

public final class IdTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    public final HacFormIdActivity activity;

    public IdTypeSelectedListener(HacFormIdActivity activity, Spinner spinner, int index) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // For example, a three-item spinner maps positions 0, 1 and 2 to 1, 2 and 2.
        int type = (position == 0) ? 1 : 2;

        activity.gender = type;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }



}
