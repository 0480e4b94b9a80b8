package app.vaksin.screen;

import com.mivavia.inahac.Vaksinku.VaksinTestLabActivity;


/**
 * The three variants are identical. Each calls setRefreshing(false) on the activity held by the
 * TestLabResponseHandler from app.vaksin.screen, not the one in app.obdetec.actions.
 */
public final class VaksinTestLabRunnable implements Runnable {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object target;
    public VaksinTestLabRunnable(int i, Object obj) {
        super();
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                VaksinTestLabActivity vaksinTestLabActivity = ((TestLabResponseHandler) this.target).activity;
                int i = VaksinTestLabActivity.defaultCode;
                vaksinTestLabActivity.setRefreshing(false);
                return;
            case 1:
                VaksinTestLabActivity vaksinTestLabActivity2 = ((TestLabResponseHandler) this.target).activity;
                int i2 = VaksinTestLabActivity.defaultCode;
                vaksinTestLabActivity2.setRefreshing(false);
                return;
            case 2:
                VaksinTestLabActivity vaksinTestLabActivity3 = ((TestLabResponseHandler) this.target).activity;
                int i3 = VaksinTestLabActivity.defaultCode;
                vaksinTestLabActivity3.setRefreshing(false);
                return;
            default:
                // Variants other than 0, 1 and 2 reach this line and throw NullPointerException.
                throw null;
        }
    }
}
