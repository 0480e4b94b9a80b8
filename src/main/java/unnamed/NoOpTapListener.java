/*
 * Supplies PDF viewer tap listeners that never handle a tap: both shared instances return false
 * from onTap, which tells the viewer the tap was not consumed.
 */
package unnamed;

import android.view.MotionEvent;

import com.github.barteksc.pdfviewer.listener.OnTapListener;

public final class NoOpTapListener implements OnTapListener {
    /**
     * CONSUME returns false just like NONE, so it does not consume taps either.
     */
    public static final NoOpTapListener CONSUME = new NoOpTapListener(1);
    public static final NoOpTapListener NONE = new NoOpTapListener(0);
    // Selects which of the merged callbacks runs.
    public final int variant;

    public NoOpTapListener(int i) {
        this.variant = i;
    }

    @Override
    public final boolean onTap(MotionEvent motionEvent) {
        boolean z = false;
        switch (this.variant) {
            case 0:
                return z;
            case 1:
                return z;
            default:
                throw null;
        }
    }
}
