// Stand-in for com.github.barteksc.pdfviewer.PDFView (android-pdf-viewer). The real view renders pages through
// Pdfium, a native library that can't load on this host. This one opens the document, checks it is a PDF,
// counts its pages (the "/Type /Page" objects) and calls the listeners the project registers, on the main thread,
// the way the library reports a load. Nothing is drawn. Only the members the project calls.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    private int pageCount;
    private int currentPage;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** Fits the given page to the view's width (the real view zooms; nothing is drawn here). */
    public void fitToWidth(int page) {
        currentPage = page;
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(() -> {
            if ("file".equals(uri.getScheme())) {
                return new FileInputStream(uri.getPath());
            }
            return getContext().getContentResolver().openInputStream(uri);
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(() -> new FileInputStream(file));
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(() -> getContext().getAssets().open(assetName));
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(() -> stream);
    }

    interface Source {
        InputStream open() throws IOException;
    }

    /** Counts the pages of a PDF document; throws if the bytes are not a PDF or hold no page. */
    static int countPages(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        String text = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) {
            throw new IOException("File is not a PDF document");
        }
        int pages = 0;
        Matcher m = PAGE.matcher(text);
        while (m.find()) {
            pages++;
        }
        if (pages == 0) {
            throw new IOException("PDF document has no page");
        }
        return pages;
    }

    public class Configurator {
        private final Source source;
        private OnPageErrorListener onPageErrorListener;
        private OnRenderListener onRenderListener;
        private OnTapListener onTapListener;
        private int defaultPage;

        Configurator(Source source) {
            this.source = source;
        }

        public Configurator password(String password) { return this; }

        public Configurator defaultPage(int defaultPage) { this.defaultPage = defaultPage; return this; }

        public Configurator enableSwipe(boolean enableSwipe) { return this; }

        public Configurator swipeHorizontal(boolean swipeHorizontal) { return this; }

        public Configurator enableDoubletap(boolean enableDoubletap) { return this; }

        public Configurator onPageError(OnPageErrorListener l) { this.onPageErrorListener = l; return this; }

        public Configurator onTap(OnTapListener l) { this.onTapListener = l; return this; }

        public Configurator onRender(OnRenderListener l) { this.onRenderListener = l; return this; }

        public Configurator autoSpacing(boolean autoSpacing) { return this; }

        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) { return this; }

        public Configurator enableAnnotationRendering(boolean annotationRendering) { return this; }

        public Configurator fitEachPage(boolean fitEachPage) { return this; }

        /** Opens and reads the document, then reports on the main thread: rendered, or a page error. */
        public void load() {
            int pages;
            Throwable error = null;
            try {
                pages = countPages(source.open());
            } catch (IOException | RuntimeException e) {
                pages = 0;
                error = e;
            }
            final int count = pages;
            final Throwable failure = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                pageCount = count;
                currentPage = defaultPage;
                setOnTouchListener(onTapListener == null ? null
                        : (v, e) -> e.getAction() == MotionEvent.ACTION_UP && onTapListener.onTap(e));
                if (failure != null) {
                    if (onPageErrorListener != null) {
                        onPageErrorListener.onPageError(defaultPage, failure);
                    }
                } else if (onRenderListener != null) {
                    onRenderListener.onInitiallyRendered(count);
                }
            });
        }
    }
}
