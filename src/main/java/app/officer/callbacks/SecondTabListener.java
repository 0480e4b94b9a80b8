/*
 * Receives the picked value for the departure tab of the officer screen and writes departureMode
 * on the activity. After 400 ms it runs SecondTabDelayedAction, which calls openTestlabScanner for
 * that activity. It mirrors OfficerTabListener, which sets arrivalMode and opens the other
 * scanner.
 */
package app.officer.callbacks;

import com.mivavia.inahac.Activity.Officer.OfficerActivity;

import app.dialog.IntListener;
import app.context.AppUtils;

/**
 * A picked 1 stores departureMode 2 and a picked 2 stores 1. Any other value is ignored.
 */
public final class SecondTabListener implements IntListener {
    public final OfficerActivity activity;

    public SecondTabListener(OfficerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(int value) {
        switch (value) {
            case 1: {
                // departureMode is already written by the time the delayed action fires.
                activity.departureMode = 2;
                AppUtils.Companion.makedelaymSecond(
                        400,
                        new SecondTabDelayedAction(0, this)
                );
                break;
            }
            case 2: {
                activity.departureMode = 1;
                AppUtils.Companion.makedelaymSecond(
                        400,
                        new SecondTabDelayedAction(1, this)
                );
                break;
            }
        }
    }
}
