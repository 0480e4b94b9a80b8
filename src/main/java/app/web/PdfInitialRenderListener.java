/*
 * After the PDF view's first render, calls fitToWidth(0) on the cached pdf_View so the display is
 * scaled to the first page's width.
 */
package app.web;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.mivavia.inahac.Activity.Present.PdfViewActivity;
import com.mivavia.inahac.R;

public final class PdfInitialRenderListener implements OnRenderListener {
    public final PdfViewActivity activity;

    public PdfInitialRenderListener(PdfViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitiallyRendered(int i) {
        ((PDFView) activity.findCachedView(R.id.pdf_View)).fitToWidth(0);
    }
}
