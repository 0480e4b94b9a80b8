package app.hac.callback;

import com.mivavia.inahac.Activity.ui.visitor.HacFormIdActivity;

/**
 * Closes HacFormIdActivity when invoked and returns f0.k.a, with no other effect.
 */
public final class HacFormFinishAction extends f0.p.c.h implements f0.p.b.a<f0.k> {
    public final HacFormIdActivity activity;

    public HacFormFinishAction(HacFormIdActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public f0.k invoke() {
        int defaultIndex = HacFormIdActivity.DEFAULT_INDEX;
        HacFormIdActivity formActivity = this.activity;

        formActivity.finish();
        return f0.k.a;
    }
}
