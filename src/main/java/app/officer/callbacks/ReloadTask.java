/*
 * Runnable that calls the activity's loadData when run, so a data reload can be posted or delayed
 * like any other task.
 */
package app.officer.callbacks;

import com.mivavia.inahac.Activity.Officer.OfficerCountryHacActivity;

/**
 * Runnable that reloads the activity's data.
 */
public final class ReloadTask implements Runnable {
    public final OfficerCountryHacActivity activity;

    public ReloadTask(OfficerCountryHacActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.loadData();
    }
}
