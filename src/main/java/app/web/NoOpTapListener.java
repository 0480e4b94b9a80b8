/*
 * Shared PDF viewer tap listener that reports every tap as not handled, leaving tap behaviour to
 * the viewer itself.
 */
package app.web;

import android.view.MotionEvent;

import com.github.barteksc.pdfviewer.listener.OnTapListener;

public final class NoOpTapListener implements OnTapListener {
    public static final NoOpTapListener NONE = new NoOpTapListener();

    @Override
    public final boolean onTap(MotionEvent motionEvent) {
        return false;
    }
}
