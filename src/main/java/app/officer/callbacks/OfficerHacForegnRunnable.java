/*
 * Updates an OfficerHacForegnActivity through the HacForeignResponseHandler held in target.
 * Variant 0 sets the activity's autoLoad field to true, while variant 1 calls setRefreshing(false)
 * on the same activity.
 */
package app.officer.callbacks;

import com.mivavia.inahac.Activity.Officer.OfficerHacForegnActivity;


public final class OfficerHacForegnRunnable implements Runnable {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;
    public OfficerHacForegnRunnable(int i, Object obj) {
        super();
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                ((HacForeignResponseHandler) this.target).activity.autoLoad = true;
                return;
            case 1:
                OfficerHacForegnActivity officerHacForegnActivity = ((HacForeignResponseHandler) this.target).activity;
                int i = OfficerHacForegnActivity.INITIAL_STATUS;
                // autoLoad is left unchanged here; only the refreshing state is switched off.
                officerHacForegnActivity.setRefreshing(false);
                return;
            default:
                throw null;
        }
    }
}
