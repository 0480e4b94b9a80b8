// Stands in for AndroidPdfViewer's OnTapListener (com.github.barteksc:android-pdf-viewer), whose
// Pdfium library can't load on the JVM.
package com.github.barteksc.pdfviewer.listener;

import android.view.MotionEvent;

public interface OnTapListener {
    boolean onTap(MotionEvent e);
}
