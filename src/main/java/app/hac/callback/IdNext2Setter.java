package app.hac.callback;

import com.mivavia.inahac.Activity.ui.visitor.HacFormIdNext2Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards an answer to HacFormIdNext2Activity. Parameters: (which, key, optionId);
 * any value of which other than 1 is passed on as 0.
 */
@SuppressWarnings({ "unused", "RedundantSuppression" })
public final class IdNext2Setter extends Lambda<Unit> implements Function3<Integer, String, String, Unit> {
    public final HacFormIdNext2Activity activity;

    public IdNext2Setter(HacFormIdNext2Activity activity) {
        // Arity 3 matches the three parameters of Function3.
        super(3);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer which, String k, String optionId) {
        // Switching on the boxed Integer unboxes it, so a null which throws NullPointerException
        // before updateAnswer is reached.
        switch (which) {
            case 1:
                activity.updateAnswer(k, 1, optionId);
                break;
            default:
                activity.updateAnswer(k, 0, optionId);
                break;
        }
        return Unit.INSTANCE;
    }
}
