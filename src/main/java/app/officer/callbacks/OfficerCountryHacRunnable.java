/*
 * Updates an OfficerCountryHacActivity reached through a HacCountryPageHandler target. Variant 0
 * writes true into the activity's initialLoad field, which the activity shares with this callback,
 * and variant 1 calls setRefreshing(false) on it.
 */
package app.officer.callbacks;

import com.mivavia.inahac.Activity.Officer.OfficerCountryHacActivity;


public final class OfficerCountryHacRunnable implements Runnable {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;
    public OfficerCountryHacRunnable(int i, Object obj) {
        super();
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                ((HacCountryPageHandler) this.target).activity.initialLoad = true;
                return;
            case 1:
                OfficerCountryHacActivity officerCountryHacActivity = ((HacCountryPageHandler) this.target).activity;
                int i = OfficerCountryHacActivity.defaultCode;
                // Variant 1 leaves initialLoad as it is; only the refreshing state changes.
                officerCountryHacActivity.setRefreshing(false);
                return;
            default:
                throw null;
        }
    }
}
