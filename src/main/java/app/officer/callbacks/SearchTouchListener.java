package app.officer.callbacks;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.mivavia.inahac.Activity.Officer.OfficerSearchActivity;
import com.mivavia.inahac.R;

public final class SearchTouchListener implements View.OnTouchListener {
    public final OfficerSearchActivity activity;

    public SearchTouchListener(OfficerSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only a finger lift can clear the text. Index 2 is the right drawable, compared against
        // the touch X within the view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // a touch on the right-hand drawable clears the search text
            if (event.getX() >= ((EditText) activity.findCachedView(R.id.etSearch)).getWidth() - ((EditText) activity.findCachedView(R.id.etSearch)).getCompoundDrawables()[2].getBounds().width()) {
                ((EditText) activity.findCachedView(R.id.etSearch)).setText("");
                return true;
            }
        }
        // Any other touch opens the suggestions and forces the keyboard to stay visible.
        activity.showSuggestions();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Returning false lets the EditText handle the touch as well.
        return false;
    }
}
