/*
 * Runnable that PdfLoader posts to the UI thread to update the PDF screen at one loading stage,
 * chosen by step. loader is cast to PdfLoader to reach the activity. Steps 0 and 2 bracket a load,
 * while 1 and 3 report failures.
 */
package app.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.mivavia.inahac.Activity.Present.PdfViewActivity;
import com.mivavia.inahac.R;

public final class PdfLoadStep implements Runnable {
    public final Object loader;
    public final int step;

    public PdfLoadStep(int step, Object loader) {
        this.step = step;
        this.loader = loader;
    }

    @Override
    public void run() {
        ImageView imgNoContent;
        // 0: loading begins, so the empty image is hidden and the progress bar is shown. 1 and 3:
        // showLoadError. 2: both the empty image and the progress bar are hidden.
        switch (step) {
            case 0: {
                PdfLoader pl = (PdfLoader) loader;
                var activity = pl.activity;
                imgNoContent = activity.imgNoContent;
                if (imgNoContent != null) {
                    imgNoContent.setVisibility(View.GONE);
                }
                ProgressBar pb = (ProgressBar) activity.findCachedView(R.id.progressBarPdf);
                pb.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                PdfLoader pl = (PdfLoader) loader;
                PdfViewActivity.showLoadError(pl.activity);
                break;
            }
            case 2: {
                PdfLoader pl = (PdfLoader) loader;
                var activity = pl.activity;
                imgNoContent = activity.imgNoContent;
                if (imgNoContent != null) {
                    imgNoContent.setVisibility(View.GONE);
                }
                ProgressBar pb = (ProgressBar) activity.findCachedView(R.id.progressBarPdf);
                pb.setVisibility(View.GONE);
                break;
            }
            case 3: {
                PdfLoader pl = (PdfLoader) loader;
                PdfViewActivity.showLoadError(pl.activity);
                break;
            }
            default:
                // A step outside 0 to 3 ends in a NullPointerException, which is what throw null
                // raises.
                throw null;
        }
    }
}
