/*
 * Shows a PDF named by an AppUrlData "data" extra, choosing the source by an integer "type" extra.
 * Type 1 opens the data field as a URI, 2 downloads the url field through FileLoader, 3 hands the
 * data field to a PdfLoader on a new thread, and any other value opens a file under "raws/" in the
 * app assets. Every type starts a 1.5-second CountDownTimer that animates progressBarPdf,
 * independent of real loading, and the static showLoadError switches the screen to its no-content
 * state. Storage permissions are requested, but loading does not wait for the answer, and views
 * are fetched through findCachedView, which keeps each found view per id.
 */
package com.mivavia.inahac.Activity.Present;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.karumi.dexter.Dexter;
import com.krishna.fileloader.FileLoader;
import com.mivavia.inahac.Model.Object.AppUrlData;
import com.mivavia.inahac.R;

import es.dmoral.toasty.Toasty;

import kotlin.jvm.internal.Ref;

import app.network.api.HostSetting;

import app.web.DefaultPermissionListener;
import app.web.PdfErrorListener;
import app.web.NoOpTapListener;
import app.web.PdfPageErrorListener;
import app.web.TapIgnoreListener;
import app.web.PdfRenderListener;
import app.web.PdfInitialRenderListener;
import app.web.PdfLoader;
import app.web.RemotePdfCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public final class PdfViewActivity extends AppCompatActivity {
    /**
     * Length of the timer animation in milliseconds and also the base of the tick math, so
     * changing it shifts every progress value.
     */
    public final double loadingDurationMs = 1500;
    public int viewType;
    public AppUrlData urlData;
    public ImageView imgNoContent;
    /**
     * Ticks every 100 ms for 1,500 ms; the values it sets come from elapsed time only, not from
     * how far the document has loaded.
     */
    public final CountDownTimer loadingTimer = new CountDownTimer((long) loadingDurationMs, 100L) {

        // Callback function, fired on regular interval
        @Override
        public void onTick(long timeUntilDone) {

            // The int cast applies to the elapsed time before dividing by 15, so 1,500 ms spans 0
            // to 100. With 1,000 ms left, 500 / 15 = 33 sets the primary bar; with 900 ms left,
            // 600 / 15 = 40 falls to the next branch.
            int animationProgress = (int) (loadingDurationMs - timeUntilDone)/15;
            if(animationProgress <= 34) {
                ProgressBar progressBar = (ProgressBar)PdfViewActivity.this.findCachedView(R.id.progressBarPdf);
                if (progressBar != null) {
                    progressBar.setProgress(animationProgress);
                }
            }  else if ((34 <= animationProgress)  && (66 >= animationProgress)){
                // Since 34 is caught above, this range is 35 to 66: the primary bar is pinned at
                // 34 and the secondary bar follows. From 67 on, the last half second or so, ticks
                // change nothing.
                ProgressBar progressBar = (ProgressBar)PdfViewActivity.this.findCachedView(R.id.progressBarPdf);
                if (progressBar != null) {
                    progressBar.setProgress(34);
                }
                ProgressBar progressBarq = (ProgressBar)PdfViewActivity.this.findCachedView(R.id.progressBarPdf);
                if (progressBarq != null) {
                    progressBarq.setSecondaryProgress(animationProgress);
                }
            }

        }

        // Callback function, fired when the time is up
        @Override
        public void onFinish() {
            // Hides the bar when time is up, whether or not the document has loaded by then.
            ProgressBar progressBar = (ProgressBar)PdfViewActivity.this.findCachedView(R.id.progressBarPdf);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Kept in a field so showLoadError and every branch below can toggle it without another
        // lookup.
        imgNoContent = (ImageView)this.findCachedView(R.id.Imgno_content);

        // Both checks must pass to skip the request, and write is only checked when read passes.
        boolean hasReadStoragePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == 0;
        boolean hasWriteStoragePermission = hasReadStoragePermission && ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0;
        boolean hasPermissions = hasReadStoragePermission && hasWriteStoragePermission;
        if (!hasPermissions) {
            // Dexter's check runs asynchronously, so the document below starts loading before the
            // user answers.
            Dexter.withContext(this).withPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE})
                    .withListener(new DefaultPermissionListener()).check();
        }

        // Without this extra urlData stays null and every branch skips loading, leaving the
        // no-content image in place while the timer still runs.
        AppUrlData TspPrev1 = this.getIntent().getParcelableExtra("data");
        if (TspPrev1 != null) {
            urlData = TspPrev1;
            ActionBar supportActionBarDua = getSupportActionBar();
            if (supportActionBarDua != null) {
                supportActionBarDua.setTitle(TspPrev1.title);
            }
        }

        // A missing "type" gives 0, which falls to the default branch and reads from the app
        // assets.
        viewType = this.getIntent().getIntExtra("type", 0);

        // Started before the switch, so every type gets the same animation, even one that ends in
        // an error toast.
        loadingTimer.start();

        switch (viewType){
            case 1:
                if (urlData != null){
                    String path = urlData.data;
                    if (path != null) {
                        // Hidden before load(), so a later failure must show it again, as
                        // showLoadError does.
                        if (imgNoContent != null){
                            imgNoContent.setVisibility(View.GONE);
                        }
                        // The data string is parsed as a URI here, while the default branch treats
                        // the same field as a file name under "raws/".
                        Uri uria = Uri.parse(path);

                        PDFView mView = (PDFView) findCachedView(R.id.pdf_View);
                        // Opens at page 0 with vertical swipe, double-tap zoom, width fit per page
                        // and annotations drawn; nothing is read until load() is called at the
                        // end.
                        PDFView.Configurator load = mView.fromUri(uria);
                        load.password(null);
                        load.defaultPage(0);
                        load.enableSwipe(true);
                        load.swipeHorizontal(false);
                        load.enableDoubletap(true);

                        //Error Listener
                        load.onPageError(new PdfPageErrorListener(this));
                        //Tap Listener
                        load.onTap(TapIgnoreListener.CONSUME);
                        //Render Listener
                        load.onRender(new PdfInitialRenderListener(this));

                        load.autoSpacing(false);
                        load.pageFitPolicy(FitPolicy.WIDTH);
                        load.enableAnnotationRendering(true);
                        load.fitEachPage(true);
                        load.load();
                    }
                }
                break;

            case 2:
                if (urlData != null){
                    String remPath = urlData.url;
                    if (remPath != null) {
                        if (imgNoContent != null){
                            imgNoContent.setVisibility(View.GONE);
                        }

                        // Made visible for the download, but the timer's onFinish still hides it
                        // after 1.5 s whatever the download's state.
                        ProgressBar progressBarqv = (ProgressBar)PdfViewActivity.this.findCachedView(R.id.progressBarPdf);
                        progressBarqv.setVisibility(View.VISIBLE);

                        // The downloaded file is stored in the app's internal "Inahac" directory,
                        // and the result goes to this callback, which holds the activity.
                        RemotePdfCallback remCal = new RemotePdfCallback(this);
                        // FileLoader keeps one request per URL and directory: a matching request
                        // in progress gets this listener added instead of a second download.
                        FileLoader.with(this).load(HostSetting.resolve(remPath), false).fromDirectory("Inahac", FileLoader.DIR_INTERNAL).asFile(remCal);
                    }
                }
                break;

            case 3:
                if (urlData != null){
                    String remPathq = urlData.data;
                    if (remPathq != null) {
                        // An empty holder shared with the PdfLoader runnable, which runs on its
                        // own thread rather than the UI thread; this branch leaves the no-content
                        // image as it is.
                        Ref.ObjectRef pdfUrl = new Ref.ObjectRef<>();
                        Thread loaderThread = new Thread(new PdfLoader(pdfUrl, remPathq, this));
                        loaderThread.start();
                    }
                }
                break;

            default:
                if (urlData != null){
                    String path = urlData.data;
                    if (path != null) {

                        //Checking File Exist
                        InputStream fis = null;
                        // Existence check: opening throws IOException for a missing asset and
                        // leaves fis null. The stream is closed at once because PDFView opens the
                        // asset again by name.
                        try {
                            Application application = getApplication();
                            fis = application.getAssets().open("raws/" + path);
                        } catch (IOException ignore) {
                        }
                        if (fis != null) {
                            try {
                                fis.close();
                            } catch (IOException ignore) {}
                        }

                        // Path "guide.pdf" checks "raws/guide.pdf" in the assets; when it is
                        // absent only the toast shows and the no-content image stays.
                        if (fis == null){
                            Toasty.error(this,"We can't found Document", Toast.LENGTH_SHORT,true).show();
                        } else {
                            if (imgNoContent != null){
                                imgNoContent.setVisibility(View.GONE);
                            }
                            PDFView mView = (PDFView) findCachedView(R.id.pdf_View);
                            // Unlike the URI branch, this one registers PdfErrorListener,
                            // NoOpTapListener.NONE and PdfRenderListener, with the same display
                            // settings.
                            PDFView.Configurator load = mView.fromAsset("raws/" + path);
                            load.password(null);
                            load.defaultPage(0);
                            load.enableSwipe(true);
                            load.swipeHorizontal(false);
                            load.enableDoubletap(true);

                            //Error Listener
                            load.onPageError(new PdfErrorListener(this));

                            //Tap Listener
                            load.onTap(NoOpTapListener.NONE);

                            //Render Listener
                            load.onRender(new PdfRenderListener(this));
                            load.autoSpacing(false);
                            load.pageFitPolicy(FitPolicy.WIDTH);
                            load.enableAnnotationRendering(true);
                            load.fitEachPage(true);
                            load.load();
                        }
                    }
                }
                break;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The compared id finishes the screen, and the item is still passed on to the superclass,
        // whose result is returned.
        if (id == 16908332) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This key code finishes the activity and reports the event handled; other keys get the
        // default handling.
        if (keyCode == 4) {
            this.finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    //Show This for Error load Activity
    public static final void showLoadError(PdfViewActivity activity) {
        // Puts the screen into its failed state: error toast, no-content image shown, and the
        // progress bar hidden even if the timer is still running.
        Toasty.error(activity,activity.getString(R.string.error_pdf), Toast.LENGTH_SHORT,true).show();
        if (activity.imgNoContent != null){
            activity.imgNoContent.setVisibility(View.VISIBLE);
        }
        ProgressBar progressBar = (ProgressBar)activity.findCachedView(R.id.progressBarPdf);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Created on the first lookup and keyed by the boxed view id.
     */
    public HashMap viewCache;

    /**
     * Finds the view with the given id, caching it after the first lookup.
     *
     * @param viewIdRes view id
     * @return the view, or null if there is none
     */
    public View findCachedView(int viewIdRes) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View cachedView = (View)viewCache.get(viewIdRes);

        // A null result is stored too, but get then returns null again, so missing ids are
        // searched on every call. Found views are never refreshed, which holds because the content
        // view is set once in onCreate.
        if (cachedView == null) {
            cachedView = findViewById(viewIdRes);
            viewCache.put(viewIdRes, cachedView);
        }
        return cachedView;
    }

}
