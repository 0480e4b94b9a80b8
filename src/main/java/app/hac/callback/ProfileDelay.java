/*
 * Deferred step for ProfileCallback. It casts its owner back to that callback and calls
 * openMentenActivity on its ProfileActivity, passing that same activity as the argument.
 */
package app.hac.callback;

import com.mivavia.inahac.Activity.ui.visitor.ProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Delayed actions used by {@link ProfileCallback}. */
@SuppressWarnings({ "unused", "KotlinUnreachableCode" })
public final class ProfileDelay extends Lambda<Unit> implements Function0<Unit> {
    // Kind 0 comes from a 405 and kind 1 from a 503; both take the same path.
    public final int kind;
    // This must be a ProfileCallback, or the cast in invoke throws ClassCastException.
    public final Object owner;

    public ProfileDelay(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override public Unit invoke() {
        ProfileCallback callback = (ProfileCallback) owner;
        switch (kind) {
            case 0:
                callback.activity.openMentenActivity(callback.activity);
                return Unit.INSTANCE;

            case 1:
                callback.activity.openMentenActivity(callback.activity);
                return Unit.INSTANCE;

            // Any kind other than 0 or 1 throws NullPointerException.
            default:
                throw new NullPointerException();
        }
    }
}
