/*
 * Kotlin function object of arity zero, bound at construction to one HacFormIdActivity, so that
 * screen can hand its own close step to code that expects a () -> Unit callback.
 */
package app.hac.callback;

import com.mivavia.inahac.Activity.ui.visitor.HacFormIdActivity;

/**
 * Closes HacFormIdActivity when invoked and returns kotlin.Unit.INSTANCE, with no other effect.
 */
public final class HacFormFinishAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final HacFormIdActivity activity;

    public HacFormFinishAction(HacFormIdActivity activity) {
        // Lambda(0) records an arity of zero, matching Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public kotlin.Unit invoke() {
        int defaultIndex = HacFormIdActivity.DEFAULT_INDEX;
        HacFormIdActivity formActivity = this.activity;

        formActivity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
