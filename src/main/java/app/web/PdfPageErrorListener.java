/*
 * PDF page error listener that shows an error toast for every failed page, without using the page
 * index or the cause.
 */
package app.web;

import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.mivavia.inahac.Activity.Present.PdfViewActivity;

import es.dmoral.toasty.Toasty;

public final class PdfPageErrorListener implements OnPageErrorListener {
    public final PdfViewActivity activity;

    public PdfPageErrorListener(PdfViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageError(int i, Throwable th) {
        // 0 selects the short toast duration, and true adds the error icon.
        Toasty.error(activity, "We have Error load this Document", 0, true).show();
    }
}
