/*
 * Runnable whose run calls loadVisitors on the HacOldActivity given at construction. This lets a
 * visitor reload be scheduled anywhere a plain Runnable is accepted.
 */
package app.hac.callback;

import com.mivavia.inahac.Activity.ui.visitor.HacOldActivity;

public final class RefreshRunnable implements Runnable {
    public final HacOldActivity activity;

    @Override
    public final void run() {
        HacOldActivity hacOldActivity = this.activity;
        int i = HacOldActivity.NONE;
        hacOldActivity.loadVisitors();
    }

    public RefreshRunnable(HacOldActivity activity) {
        this.activity = activity;
    }
}
