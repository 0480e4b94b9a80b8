/*
 * On any editor action from the search field, hides the keyboard and runs the activity's search
 * from the current input. It returns true so the action counts as consumed.
 */
package app.officer.callbacks;

import android.view.KeyEvent;
import android.widget.TextView;

import com.mivavia.inahac.Activity.Officer.OfficerSearchActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final OfficerSearchActivity activity;

    public SearchEditorActionListener(OfficerSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        activity.hideKeyboard();
        OfficerSearchActivity.searchFromInput(activity);
        return true;
    }
}
