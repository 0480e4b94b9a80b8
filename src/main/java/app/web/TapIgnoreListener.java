/*
 * Shared PDF viewer tap listener that returns false for every tap, so the viewer's own tap
 * handling still runs.
 */
package app.web;

import android.view.MotionEvent;

import com.github.barteksc.pdfviewer.listener.OnTapListener;

public final class TapIgnoreListener implements OnTapListener {
    public static final TapIgnoreListener CONSUME = new TapIgnoreListener();

    @Override
    public final boolean onTap(MotionEvent motionEvent) {
        return false;
    }
}
