/*
 * Zero-argument Kotlin function that EditNext1Callback schedules. On invoke it casts its owner
 * back to that callback and picks the activity step from kind.
 */
package app.hac.callback;

import com.mivavia.inahac.Activity.ui.visitor.HacFormEditNext1Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Delayed actions used by {@link EditNext1Callback}. */
@SuppressWarnings({ "unused", "KotlinUnreachableCode" })
public final class EditNext1Delay extends Lambda<Unit> implements Function0<Unit> {
    // Kind 0 reloads the visit list. Kind 1 comes from a 405 and kind 2 from a 503, and both
    // return to the menu.
    public final int kind;
    // This must be an EditNext1Callback, or the cast in invoke throws ClassCastException.
    public final Object owner;

    public EditNext1Delay(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        EditNext1Callback callback = (EditNext1Callback) owner;
        switch (kind) {
            case 0:
                HacFormEditNext1Activity.Companion.loadHacVisitList(callback.activity);
                return Unit.INSTANCE;

            case 1:
                HacFormEditNext1Activity.Companion.returnToMenu(callback.activity);
                return Unit.INSTANCE;

            case 2:
                HacFormEditNext1Activity.Companion.returnToMenu(callback.activity);
                return Unit.INSTANCE;

            // Any kind outside 0 to 2 ends in a NullPointerException rather than doing nothing.
            default:
                throw new NullPointerException();
        }
    }
}
