/*
 * A Runnable that reloads the foreign list by calling loadList on the given activity, for code
 * that needs the reload as a posted task.
 */
package app.officer.callbacks;

import com.mivavia.inahac.Activity.Officer.OfficerHacForegnActivity;

public final class RefreshRunnable implements Runnable {
    public final OfficerHacForegnActivity activity;

    public RefreshRunnable(OfficerHacForegnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.loadList();
    }
}
