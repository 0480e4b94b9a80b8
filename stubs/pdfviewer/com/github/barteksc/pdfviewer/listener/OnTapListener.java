// Stand-in for the listener of the same name in the PDF viewer library (com.github.barteksc:android-pdf-viewer),
// whose renderer (Pdfium) can't load on this host. Only the members the project calls.
package com.github.barteksc.pdfviewer.listener;

import android.view.MotionEvent;

public interface OnTapListener {
    boolean onTap(MotionEvent e);
}
