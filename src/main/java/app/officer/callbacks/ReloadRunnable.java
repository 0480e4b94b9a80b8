/*
 * A Runnable that clears the refreshing indicator of the foreign list activity by calling
 * setRefreshing(false) when it runs.
 */
package app.officer.callbacks;

import com.mivavia.inahac.Activity.Officer.OfficerHacForegnActivity;

public final class ReloadRunnable implements Runnable {
    public final OfficerHacForegnActivity host;

    public ReloadRunnable(OfficerHacForegnActivity host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.setRefreshing(false);
    }
}
