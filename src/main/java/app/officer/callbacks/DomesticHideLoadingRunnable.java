package app.officer.callbacks;

import com.mivavia.inahac.Activity.Officer.OfficerHacDomesticActivity;

public final class DomesticHideLoadingRunnable implements Runnable {
    public final ActivityHolder owner;

    public DomesticHideLoadingRunnable(ActivityHolder activityHolder) {
        this.owner = activityHolder;
    }

    @Override
    public final void run() {
        // Reaches the activity through owner and calls setRefreshing(false), ending the loading
        // state set during a request.
        OfficerHacDomesticActivity officerHacDomesticActivity = owner.this$0;
        int officerId = OfficerHacDomesticActivity.DEFAULT_ID;
        officerHacDomesticActivity.setRefreshing(false);
    }
}
