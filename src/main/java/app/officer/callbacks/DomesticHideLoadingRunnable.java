/*
 * Runnable that switches the domestic HAC activity's refresh state off by calling
 * setRefreshing(false). It keeps only the activity passed at construction.
 */
package app.officer.callbacks;

import com.mivavia.inahac.Activity.Officer.OfficerHacDomesticActivity;

public final class DomesticHideLoadingRunnable implements Runnable {
    public final OfficerHacDomesticActivity owner;

    public DomesticHideLoadingRunnable(OfficerHacDomesticActivity activityHolder) {
        this.owner = activityHolder;
    }

    @Override
    public final void run() {
        OfficerHacDomesticActivity officerHacDomesticActivity = owner;
        int officerId = OfficerHacDomesticActivity.DEFAULT_ID;
        officerHacDomesticActivity.setRefreshing(false);
    }
}
