/*
 * Opens a PDF from a URL as a stream and shows it in the activity's PDF view. run opens the stream
 * on the calling thread, and openStream blocks, so it is meant to run off the main thread. Every
 * view change is posted through runOnUiThread. The opened stream is kept in the caller's streamRef
 * and read later by the posted viewer setup. PdfLoadStep runnables mark the start, the finish and
 * the two failure paths.
 */
package app.web;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.mivavia.inahac.Activity.Present.PdfViewActivity;
import com.mivavia.inahac.R;

import es.dmoral.toasty.Toasty;

import kotlin.jvm.internal.Ref;

import unnamed.NoOpTapListener;

import app.network.api.HostSetting;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class PdfLoader implements Runnable {
    public final PdfViewActivity activity;
    public final String url;
    /**
     * Holds the opened InputStream: written on the loading thread and read on the UI thread when
     * the viewer is built.
     */
    public final Ref.ObjectRef streamRef;

    public PdfLoader(Ref.ObjectRef streamRef, String url, PdfViewActivity activity) {
        this.streamRef = streamRef;
        this.url = url;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Posted first so the progress bar shows before the blocking open starts.
            activity.runOnUiThread(new PdfLoadStep(0, this));
            // The url passes through HostSetting.resolve before opening. A malformed result raises
            // MalformedURLException, an IOException, which leads to step 3.
            streamRef.element = new URL(HostSetting.resolve(url)).openStream();
            if (streamRef.element == null) {
                activity.runOnUiThread(new PdfLoadStep(1, this));
                return;
            }
            // Viewer setup has to run on the UI thread and reads the stream from streamRef at that
            // moment. It uses no password, the first page, vertical swiping, double-tap zoom,
            // width fitting for each page without auto spacing, and annotation rendering.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
            ((PDFView) activity.findCachedView(R.id.pdf_View)).fromStream((InputStream) streamRef.element)
                    .password(null)
                    .defaultPage(0)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .onPageError(new OnPageErrorListener() {
                        @Override
                        public final void onPageError(int i, Throwable th) {
                            // Page errors are posted to the UI thread before showLoadError changes
                            // the screen.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public final void run() {
                                    PdfViewActivity.showLoadError(activity);
                                }
                            });
                        }
                    })
                    .onTap(NoOpTapListener.CONSUME)
                    .onRender(new OnRenderListener() {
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
                }
            });
            // UI runnables run in posting order, so the progress bar is hidden only after load()
            // above has been called.
            activity.runOnUiThread(new PdfLoadStep(2, this));
        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException from opening shows the error state. Other exception types are not
            // caught here.
            activity.runOnUiThread(new PdfLoadStep(3, this));
        }
    }
}
