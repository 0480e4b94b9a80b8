/*
 * The deferred step for the departure tab. SecondTabListener schedules it 400 ms after a pick, and
 * invoking it calls openTestlabScanner for that listener's activity.
 */
package app.officer.callbacks;

import com.mivavia.inahac.Activity.Officer.OfficerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Both modes make the same openTestlabScanner call. The owner must be a SecondTabListener, or
 * the cast throws.
 */
public final class SecondTabDelayedAction extends Lambda<Unit> implements Function0<Unit> {

    public SecondTabDelayedAction(int mode, Object owner) {
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * SecondTabListener passes mode 0 for a pick of 1 and mode 1 for a pick of 2. It never passes
     * any other mode.
     */
    public final int mode;
    public final Object owner;

    @Override
    public final Unit invoke() {
        switch (mode) {
            case 0: {
                OfficerActivity.openTestlabScanner(((SecondTabListener) owner).activity);
                return Unit.INSTANCE;
            }
            case 1: {
                OfficerActivity.openTestlabScanner(((SecondTabListener) owner).activity);
                return Unit.INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }
}
