/*
 * The deferred step for the arrival tab. OfficerTabListener schedules it 400 ms after a pick, and
 * invoking it calls openEhacScanner for that listener's activity.
 */
package app.officer.callbacks;

import com.mivavia.inahac.Activity.Officer.OfficerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Both modes make the same openEhacScanner call. The owner must be an OfficerTabListener, or
 * the cast throws.
 */
public final class TabDelayedAction extends Lambda<Unit> implements Function0<Unit> {

    public TabDelayedAction(int i, Object owner) {
        super(0);
        this.mode = i;
        this.owner = owner;
    }

    /**
     * OfficerTabListener passes mode 0 for a pick of 1 and mode 1 for a pick of 2. It never passes
     * any other mode, so the default branch is not reached from it.
     */
    public final int mode;
    public final Object owner;

    @Override
    public final Unit invoke() {
        switch (mode) {
            case 0: {
                OfficerActivity.openEhacScanner(((OfficerTabListener) owner).activity);
                return Unit.INSTANCE;
            }
            case 1: {
                OfficerActivity.openEhacScanner(((OfficerTabListener) owner).activity);
                return Unit.INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }
}
