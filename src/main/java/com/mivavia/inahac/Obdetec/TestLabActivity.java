/*
 * Screen listing test-lab entries in a pull-to-refresh layout. onCreate applies the locale and
 * creates the session store and AppFunc. When storage access is missing it asks for read and write
 * storage through Dexter, then installs an empty StrictMode VM policy. Last, it sets up the
 * SwipeRefreshLayout and posts TestLabLoadRunnable for the first load. Each swipe goes through
 * onRefresh, which turns the spinner on and fetches the test-lab endpoint with
 * TestLabResponseHandler as the callback. The fields are public, and onDestroy nulls the session,
 * AppFunc, list and adapter but leaves the views.
 */
package com.mivavia.inahac.Obdetec;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.karumi.dexter.Dexter;
import com.mivavia.inahac.MyApplication;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import app.locale.LocaleActivity;
import app.model.TestLabData;
import app.obdetec.actions.TestLabEscapeAction;
import app.obdetec.actions.TestLabLoadRunnable;
import app.obdetec.actions.TestLabResponseHandler;
import app.network.api.VendorClient;
import app.adapter.TestLabAdapter;
import app.dialog.LoadingDialog;
import app.dialog.SessionStore;
import app.context.AppUtils;

import java.util.HashMap;
import java.util.List;

public final class TestLabActivity extends LocaleActivity implements SwipeRefreshLayout.OnRefreshListener {

    public static final int ZERO = 0;

    public SessionStore userSession;
    public AppFunc appFunc;
    public List<TestLabData> testLabList;
    public TestLabAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public HashMap<Integer, View> viewCache;

    /**
     * Static helper that takes the activity as an argument. It shows the "working" loading dialog,
     * clears the stored session, and schedules TestLabEscapeAction through makedelaySecond with 1.
     * The session is already cleared by the time that action runs.
     */
    public static final void showWorkingDialog(TestLabActivity activity) {
        LoadingDialog loadingDialog = new LoadingDialog();
        loadingDialog.show(activity, true, null,
                activity.getResources().getString(R.string.app_working), false, null);
        SessionStore session = activity.userSession;
        if (session != null) {
            session.clearSession();
        }
        AppUtils.Companion.makedelaySecond(1, new TestLabEscapeAction(activity, loadingDialog));
    }

    /**
     * True only when both read and write external storage are granted;
     * TestLabDocumentSheetListener checks it before it opens any sheet.
     */
    public final boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The listener overrides nothing, so the answer is not acted on here; a later
     * hasStoragePermission call reads the outcome.
     */
    public final void requestStoragePermission() {
        Dexter.withContext(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new TestLabStoragePermissionListener())
                .check();
    }

    /**
     * Turning the spinner off applies at once. Turning it on is posted to the layout's queue, so
     * it lands after the view has been laid out, because a spinner set earlier may not show. The
     * field is read again inside the Runnable, and a null at that time is skipped.
     */
    public final void setRefreshingState(final boolean refreshing) {
        if (!refreshing) {
            SwipeRefreshLayout layout = this.swipeRefresh;
            if (layout != null) {
                layout.setRefreshing(refreshing);
            }
            return;
        }
        SwipeRefreshLayout layout = this.swipeRefresh;
        if (layout != null) {
            layout.post(new Runnable() {
                @Override
                public final void run() {
                    SwipeRefreshLayout current = TestLabActivity.this.swipeRefresh;
                    if (current != null) {
                        current.setRefreshing(refreshing);
                    }
                }
            });
        }
    }

    /**
     * The spinner goes on before the request, and the handler receives this activity as its only
     * argument.
     */
    @Override
    public void onRefresh() {
        setRefreshingState(true);
        VendorClient.fetchVendor("puller/v1/alltestlab",
                new TestLabResponseHandler(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String lang = MyApplication.Companion.getInstance().language;
        applyLocale(lang);

        this.setContentView(R.layout.activity_test_lab);
        this.userSession = new SessionStore(this);
        this.appFunc = new AppFunc(this);

        // The check runs on every creation while access is missing, and the screen goes on loading
        // either way.
        if (!hasStoragePermission()) {
            requestStoragePermission();
        }

        // An empty builder sets no checks, so this replaces any VM policy that was active for the
        // whole process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.obdetec_testlab));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // A missing id yields null here, which is why every later use checks swipeRefresh for
        // null.
        swipeRefresh = (SwipeRefreshLayout) findViewCached(R.id.swipe_refresh_test_lab);

        if (swipeRefresh != null) {
            swipeRefresh.setColorSchemeResources(
                    R.color.colorGreen,
                    R.color.colorOrange,
                    R.color.colorRed,
                    R.color.colorBlue
            );
        }

        if (swipeRefresh != null) {
            swipeRefresh.setOnRefreshListener(this);
        }
        if (swipeRefresh != null) {
            // The first load is posted, so it runs once the layout is attached and not inside
            // onCreate.
            swipeRefresh.post(new TestLabLoadRunnable(this));
        }
    }

    /**
     * References are dropped after super; swipeRefresh, recyclerView and viewCache are kept.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        userSession = null;
        appFunc = null;
        testLabList = null;
        adapter = null;
    }

    /**
     * Back closes the screen directly and consumes the key event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Other items go on to the superclass, unlike in ObdetecActivity, which consumes them all.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Cache of views looked up by id. A null result is stored, get then returns null, and the next
     * call searches again.
     */
    public View findViewCached(int id) {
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
