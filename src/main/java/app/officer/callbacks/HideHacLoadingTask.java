package app.officer.callbacks;

import com.mivavia.inahac.Activity.Officer.OfficerCountryHacActivity;

/**
 * Runnable that turns off the refreshing state of the HAC country list.
 */
public final class HideHacLoadingTask implements Runnable {
    public final OfficerCountryHacActivity parent;

    public HideHacLoadingTask(OfficerCountryHacActivity parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        parent.setRefreshing(false);
    }
}
