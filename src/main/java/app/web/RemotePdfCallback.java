/*
 * Receives the result of a remote file download and shows the file in the activity's PDF view.
 * Both outcomes first hide the progress bar. An error also brings back the empty image and shows a
 * toast. A loaded file is opened with the same viewer options PdfLoader uses for streams, or
 * reported by toast when the file is not on disk.
 */
package app.web;

import android.view.View;
import android.widget.ProgressBar;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.mivavia.inahac.Activity.Present.PdfViewActivity;
import com.mivavia.inahac.R;

import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import es.dmoral.toasty.Toasty;

import unnamed.NoOpTapListener;

import java.io.File;

public final class RemotePdfCallback implements FileRequestListener<File> {
    public final PdfViewActivity activity;

    public RemotePdfCallback(PdfViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(FileLoadRequest request, Throwable t) {
        ProgressBar pb = (ProgressBar) activity.findCachedView(R.id.progressBarPdf);
        pb.setVisibility(View.GONE);
        // imgNoContent may be null, so it is made visible only when present.
        var img = activity.imgNoContent;
        if (img != null) {
            img.setVisibility(View.VISIBLE);
        }

        Toasty.error(activity, "We can't load remote Document", 0, true).show();
    }

    @Override
    public void onLoad(FileLoadRequest request, FileResponse<File> remoteFile) {
        ProgressBar pb2 = (ProgressBar) activity.findCachedView(R.id.progressBarPdf);
        pb2.setVisibility(View.GONE);
        // The response body is the downloaded File on local storage.
        File file = remoteFile.getBody();
        // Only an existing file reaches the viewer: first page, vertical swipe, double tap, width
        // fit per page, no auto spacing and drawn annotations.
        if (file.exists()) {
            ((PDFView) activity.findCachedView(R.id.pdf_View))
                    .fromFile(file)
                    .password(null)
                    .defaultPage(0)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .onPageError(new OnPageErrorListener() {
                        @Override
                        public final void onPageError(int i, Throwable th) {
                            // Runs once per failed page, so several bad pages give several toasts.
                            Toasty.error(activity, "We have Error load this Document", 0, true).show();
                        }
                    })
                    .onTap(NoOpTapListener.NONE)
                    .onRender(new OnRenderListener() {
                        // After the first render, fitToWidth(0) scales the view to the first
                        // page's width.
                        @Override
                        public final void onInitiallyRendered(int i) {
                            ((PDFView) activity.findCachedView(R.id.pdf_View)).fitToWidth(0);
                        }
                    })
                    .autoSpacing(false)
                    .pageFitPolicy(FitPolicy.WIDTH)
                    .enableAnnotationRendering(true)
                    .fitEachPage(true)
                    .load();
            // Returning here keeps the missing-file toast below from showing after a successful
            // setup.
            return;
        }
        Toasty.error(activity, "We can't found loader remote Document!", 0, true).show();
    }
}
