// Stand-in for the enum of the same name in the PDF viewer library (com.github.barteksc:android-pdf-viewer).
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
