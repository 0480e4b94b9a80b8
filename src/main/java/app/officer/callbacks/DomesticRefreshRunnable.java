/*
 * Runnable that calls the domestic HAC activity's loadHacList when run, so a list reload can be
 * posted as a task to a Handler or thread.
 */
package app.officer.callbacks;

import com.mivavia.inahac.Activity.Officer.OfficerHacDomesticActivity;

public final class DomesticRefreshRunnable implements Runnable {
    public final OfficerHacDomesticActivity activity;

    public DomesticRefreshRunnable(OfficerHacDomesticActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        OfficerHacDomesticActivity activity = this.activity;
        int officerId = OfficerHacDomesticActivity.DEFAULT_ID;
        activity.loadHacList();
    }
}
