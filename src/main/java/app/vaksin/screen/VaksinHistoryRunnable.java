/*
 * Ends the refreshing state of a VaksinHistoryActivity: each of the three variants casts target to
 * HistoryResponseHandler and calls setRefreshing(false) on its activity. A caller may pass 0, 1 or
 * 2 with the same result.
 */
package app.vaksin.screen;

import com.mivavia.inahac.Vaksinku.VaksinHistoryActivity;


public final class VaksinHistoryRunnable implements Runnable {
    // Selects which of the merged callbacks runs.
    public final int variant;
    /**
     * This is held as an Object, so a value that is not a HistoryResponseHandler is only caught by
     * the cast when run() executes.
     */
    public final Object target;
    public VaksinHistoryRunnable(int i, Object obj) {
        super();
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                VaksinHistoryActivity vaksinHistoryActivity = ((HistoryResponseHandler) this.target).activity;
                int i = VaksinHistoryActivity.defaultCode;
                vaksinHistoryActivity.setRefreshing(false);
                return;
            case 1:
                VaksinHistoryActivity vaksinHistoryActivity2 = ((HistoryResponseHandler) this.target).activity;
                int i2 = VaksinHistoryActivity.defaultCode;
                vaksinHistoryActivity2.setRefreshing(false);
                return;
            case 2:
                VaksinHistoryActivity vaksinHistoryActivity3 = ((HistoryResponseHandler) this.target).activity;
                int i3 = VaksinHistoryActivity.defaultCode;
                vaksinHistoryActivity3.setRefreshing(false);
                return;
            default:
                // Any other variant throws a NullPointerException, and setRefreshing is then not
                // called.
                throw null;
        }
    }
}
