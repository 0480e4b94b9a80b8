/*
 * Updates an OfficerHacDomesticActivity through the DomesticListCallback held in target. Variant 0
 * sets the activity's firstLoad field to true, and variant 1 calls setRefreshing(false) instead.
 */
package app.officer.callbacks;

import com.mivavia.inahac.Activity.Officer.OfficerHacDomesticActivity;


public final class OfficerHacDomesticRunnable implements Runnable {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;
    public OfficerHacDomesticRunnable(int i, Object obj) {
        super();
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                ((DomesticListCallback) this.target).activity.firstLoad = true;
                return;
            case 1:
                OfficerHacDomesticActivity officerHacDomesticActivity = ((DomesticListCallback) this.target).activity;
                int i = OfficerHacDomesticActivity.DEFAULT_ID;
                // This branch does not touch firstLoad, so the flag keeps whatever value it had.
                officerHacDomesticActivity.setRefreshing(false);
                return;
            default:
                throw null;
        }
    }
}
