package app.hac.callback;

import com.mivavia.inahac.Activity.ui.visitor.HacFormEditNext2Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards an answer to HacFormEditNext2Activity. Parameters: (which, key, optionId);
 * any value of which other than 1 is passed on as 0.
 */
@SuppressWarnings({ "unused", "RedundantSuppression" })
public final class EditNext2Setter extends Lambda<Unit> implements Function3<Integer, String, String, Unit> {
    public final HacFormEditNext2Activity activity;

    public EditNext2Setter(HacFormEditNext2Activity activity) {
        // Arity 3 matches the three parameters of Function3.
        super(3);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer which, String k, String optionId) {
        // Switching on the boxed Integer unboxes it, so a null which throws NullPointerException
        // before setAnswer is reached.
        switch (which) {
            case 1:
                activity.setAnswer(k, 1, optionId);
                break;
            default:
                activity.setAnswer(k, 0, optionId);
                break;
        }
        return Unit.INSTANCE;
    }
}
