/*
 * Clears the refreshing state of a TestLabActivity: whichever of the three variants runs, it casts
 * target to TestLabResponseHandler and calls setRefreshingState(false) on that handler's activity.
 * A caller may therefore pass 0, 1 or 2 with the same effect.
 */
package app.obdetec.actions;

import com.mivavia.inahac.Obdetec.TestLabActivity;


public final class TestLabRunnable implements Runnable {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;
    public TestLabRunnable(int i, Object obj) {
        super();
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                TestLabActivity testLabActivity = ((TestLabResponseHandler) this.target).activity;
                int i = TestLabActivity.ZERO;
                testLabActivity.setRefreshingState(false);
                return;
            case 1:
                TestLabActivity testLabActivity2 = ((TestLabResponseHandler) this.target).activity;
                int i2 = TestLabActivity.ZERO;
                testLabActivity2.setRefreshingState(false);
                return;
            case 2:
                TestLabActivity testLabActivity3 = ((TestLabResponseHandler) this.target).activity;
                int i3 = TestLabActivity.ZERO;
                testLabActivity3.setRefreshingState(false);
                return;
            // Any other variant throws a NullPointerException and leaves the activity's state
            // untouched.
            default:
                throw null;
        }
    }
}
