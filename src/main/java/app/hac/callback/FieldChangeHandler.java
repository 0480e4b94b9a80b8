/*
 * Three-argument callback that forwards a changed answer, keyed by k, to
 * HacFormNext2Activity.updateAnswer. It passes a flag of 1 when level is 1 and 0 for any other
 * level.
 */
package app.hac.callback;

import com.mivavia.inahac.Activity.ui.visitor.HacFormNext2Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class FieldChangeHandler extends Lambda<Unit> implements Function3<Integer, String, String, Unit> {
    public final HacFormNext2Activity activity;

    @Override
    public Unit invoke(Integer levelArg, String k, String answer) {
        // Unboxing throws NullPointerException if the caller passes a null level.
        int level = levelArg.intValue();
        HacFormNext2Activity hacFormNext2Activity = this.activity;
        int i = HacFormNext2Activity.DEFAULT_VALUE;
        if (level != 1) {
            hacFormNext2Activity.updateAnswer(k, 0, answer);
        } else {
            hacFormNext2Activity.updateAnswer(k, 1, answer);
        }
        return Unit.INSTANCE;
    }

    public FieldChangeHandler(HacFormNext2Activity activity) {
        super(3);
        this.activity = activity;
    }
}
