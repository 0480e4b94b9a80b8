/*
 * Deferred step for EditNext2Callback. It casts its owner back to that callback and calls
 * HacFormEditNext2Activity.openMentenActivity with the callback's activity.
 */
package app.hac.callback;

import com.mivavia.inahac.Activity.ui.visitor.HacFormEditNext2Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings({ "unused", "KotlinUnreachableCode" })
public final class EditNext2Delay extends Lambda<Unit> implements Function0<Unit> {
    // Kind 0 is scheduled for a 405 and kind 1 for a 503; both take the same path.
    public final int kind;
    // This must be an EditNext2Callback, or the cast in invoke throws ClassCastException.
    public final Object owner;

    public EditNext2Delay(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override public Unit invoke() {
        EditNext2Callback callback = (EditNext2Callback) owner;
        switch (kind) {
            case 0:
                HacFormEditNext2Activity.openMentenActivity(callback.activity);
                return Unit.INSTANCE;

            case 1:
                HacFormEditNext2Activity.openMentenActivity(callback.activity);
                return Unit.INSTANCE;

            // Any kind other than 0 or 1 throws NullPointerException.
            default:
                throw new NullPointerException();
        }
    }
}
