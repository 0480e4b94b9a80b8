package com.mivavia.inahac.Vaksinku;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener;
import com.mivavia.inahac.Activity.Present.PdfViewActivity;
import com.mivavia.inahac.Model.Object.AppUrlData;
import com.mivavia.inahac.MyApplication;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.context.AppUtils;
import app.dialog.LoadingDialog;
import app.dialog.SessionStore;
import app.locale.LocaleActivity;

import java.io.File;
import java.util.HashMap;

/**
 * A Vaksinku list screen (VaksinHistoryActivity, VaksinTestLabActivity), with pull-to-refresh. Each
 * entry opens a bottom sheet with its QR image and a PDF download. Like Obdetec's TestLabActivity;
 * it shares that screen's layout. A subclass gives its list, title, load runnable and escape action.
 */
public abstract class VaksinListActivity extends LocaleActivity implements SwipeRefreshLayout.OnRefreshListener {

    public static final int defaultCode = 0;

    public SessionStore session;
    public AppFunc appFunc;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public HashMap<Integer, View> viewCache;

    /** The action bar title. */
    protected abstract int titleId();

    /** Loads the list and turns on the refresh indicator. */
    protected abstract Runnable newLoadRunnable();

    /** What runs after the session is cleared (HistoryEscapeAction, TestLabEscapeAction). */
    protected abstract Function0<Unit> newEscapeAction(LoadingDialog loadingDialog);

    /**
     * Clears the session right away, then runs the escape action one second later while the
     * loading dialog is showing.
     */
    public static final void showWorkingDialog(VaksinListActivity activity) {
        LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.show(activity, true, null,
                activity.getResources().getString(R.string.app_working), false, null);
        SessionStore session = activity.session;
        if (session != null) {
            session.clearSession();
        }
        AppUtils.Companion.makedelaySecond(1, activity.newEscapeAction(loadingDialog));
    }

    public final boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public final void requestStoragePermission() {
        Dexter.withContext(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new BaseMultiplePermissionsListener())
                .check();
    }

    /**
     * Opens the downloaded file (a name in the public Download directory) in a PDF viewer app, or
     * in PdfViewActivity when there is none.
     */
    public final void openPdf(String title, String file) {
        Uri outputFileUri = Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), file));
        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        viewIntent.setDataAndType(outputFileUri, "application/pdf");
        viewIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            startActivity(viewIntent);
        } catch (ActivityNotFoundException e) {
            Intent pdfIntent = new Intent(this, PdfViewActivity.class);
            pdfIntent.putExtra("data", new AppUrlData(title, null, outputFileUri.toString()));
            pdfIntent.putExtra("type", 1);
            startActivity(pdfIntent);
        }
    }

    /**
     * Turning refresh off takes effect at once. Turning it on is posted to the view's queue.
     */
    public final void setRefreshing(final boolean refreshing) {
        SwipeRefreshLayout layout = this.swipeRefresh;
        if (layout == null) {
            return;
        }
        if (!refreshing) {
            layout.setRefreshing(false);
        } else {
            layout.post(new Runnable() {
                @Override
                public final void run() {
                    SwipeRefreshLayout current = VaksinListActivity.this.swipeRefresh;
                    if (current != null) {
                        current.setRefreshing(true);
                    }
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        newLoadRunnable().run();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyLocale(MyApplication.Companion.getInstance().language);
        setContentView(R.layout.activity_test_lab);
        this.session = new SessionStore(this);
        this.appFunc = new AppFunc(this);

        if (!hasStoragePermission()) {
            requestStoragePermission();
        }
        // Lets the downloaded file's file:// URI go to a viewer app, as TestLabActivity does.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(titleId()));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        swipeRefresh = (SwipeRefreshLayout) findCachedView(R.id.swipe_refresh_test_lab);
        if (swipeRefresh != null) {
            swipeRefresh.setColorSchemeResources(R.color.colorGreen, R.color.colorOrange, R.color.colorRed, R.color.colorBlue);
            swipeRefresh.setOnRefreshListener(this);
            swipeRefresh.post(newLoadRunnable());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        session = null;
        appFunc = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
