/*
 * Receives a picked value for the arrival tab of the officer screen and stores the matching
 * arrivalMode on the activity. After a 400 ms delay it runs TabDelayedAction, which calls
 * openEhacScanner for the same activity.
 */
package app.officer.callbacks;

import com.mivavia.inahac.Activity.Officer.OfficerActivity;

import app.dialog.IntListener;
import app.context.AppUtils;

/**
 * A picked 1 stores arrivalMode 2 and a picked 2 stores 1. Any other value is ignored.
 */
public final class OfficerTabListener implements IntListener {
    public final OfficerActivity activity;

    public OfficerTabListener(OfficerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(int value) {
        switch (value) {
            case 1: {
                // arrivalMode is already written by the time the delayed action fires 400 ms
                // later.
                activity.arrivalMode = 2;
                AppUtils.Companion.makedelaymSecond(400,
                        new TabDelayedAction(0, this));
                break;
            }
            case 2: {
                activity.arrivalMode = 1;
                AppUtils.Companion.makedelaymSecond(400,
                        new TabDelayedAction(1, this));
                break;
            }
        }
    }
}
