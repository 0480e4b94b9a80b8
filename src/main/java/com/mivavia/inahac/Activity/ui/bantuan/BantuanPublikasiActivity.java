/*
 * Shows a swipe-to-refresh list of publications and opens whichever one the user taps. On creation
 * it asks for storage read and write access if either is missing, wires the refresh layout to this
 * activity and posts a PublicationFetchTask to it. A manual pull runs onRefresh, which turns the
 * spinner on and requests the publication list through RestClient with a
 * PublicationResponseHandler. Taps arrive as a list position through onValue and are dispatched on
 * the item type: a document file that is downloaded into the public Downloads folder if needed and
 * shown in PdfViewActivity, a video URL, or a YouTube id. The loadingDialog field is shared with
 * PublikasiDownloadCallback, which dismisses it when a download ends.
 */
package com.mivavia.inahac.Activity.ui.bantuan;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.karumi.dexter.Dexter;
import com.mivavia.inahac.Activity.Present.PdfViewActivity;
import com.mivavia.inahac.Activity.Present.VideoPlayerActivity;
import com.mivavia.inahac.Activity.Present.VideoYoutubeActivity;
import com.mivavia.inahac.Model.Object.AppUrlData;
import com.mivavia.inahac.MyApplication;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import app.dialog.AppMeta;
import app.dialog.IntListener;
import app.dialog.LoadingDialog;
import app.dialog.SessionStore;
import app.dialog.Severity;
import app.locale.LocaleActivity;
import app.location.DownloadTask;
import app.model.SupportCommondFile;
import app.network.api.RestClient;
import app.adapter.FileAdapter;
import app.support.assistance.DexterPermissionListener;
import app.support.assistance.PublicationFetchTask;
import app.support.assistance.PublicationResponseHandler;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class BantuanPublikasiActivity extends LocaleActivity implements SwipeRefreshLayout.OnRefreshListener, IntListener {

    public SessionStore presenter;
    public AppFunc appFunc;
    public FileAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Assigned in onValue just before a download starts; PublikasiDownloadCallback requires it to
     * be non-null when it dismisses it, so it must be set before the task can finish.
     */
    public LoadingDialog loadingDialog;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Indexed by list position in onValue and, later, in PublikasiDownloadCallback; it is nulled
     * in onDestroy.
     */
    public List<SupportCommondFile> publikasiList;
    /**
     * Lazily created map from view id to view, used only by _$_findCachedViewById.
     */
    public HashMap _$_findViewCache;

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one shows the download-failure
     * message instead of opening the viewer. The message is skipped once onDestroy has cleared
     * appFunc. Otherwise PdfViewActivity gets the title, source URL and local path in an
     * AppUrlData under "data", plus type 1.
     */
    public final void openPublication(String title, String url, String filepath) {
        if (!TextUtils.isEmpty(filepath)) {
            Intent newIntent = new Intent(getApplicationContext(), PdfViewActivity.class);
            newIntent.putExtra("data", new AppUrlData(title, url, filepath));
            newIntent.putExtra("type", 1);
            startActivity(newIntent);
        } else {
            AppFunc appFunc = this.appFunc;
            if (appFunc != null) {
                AppFunc.userMsgDefaults(appFunc, getString(R.string.txt_bantuan_download_fail), Severity.DANGER, null, null, 12);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyLocale(MyApplication.Companion.getInstance().language);
        setContentView(R.layout.activity_bantuan_publikasi);

        new AppMeta(this);
        presenter = new SessionStore(this);
        appFunc = new AppFunc(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.txt_bantuan_header_pub));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // checkSelfPermission returns 0 (PackageManager.PERMISSION_GRANTED) when access is held,
        // so Dexter asks for both permissions if either one is missing.
        boolean istrue = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0 &&
                ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;

        if (!istrue) {
            Dexter.withContext(this)
                    .withPermissions(
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new DexterPermissionListener())
                    .check();
        }

        if (swipeRefresh == null) {
            swipeRefresh = (SwipeRefreshLayout) this._$_findCachedViewById(R.id.swipe_refresh_pub_list);
        }
        swipeRefresh = (SwipeRefreshLayout) this._$_findCachedViewById(R.id.swipe_refresh_pub_list);

        SwipeRefreshLayout swipeRefreshLayout = swipeRefresh;
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setColorSchemeResources(
                    R.color.colorGreen,
                    R.color.colorOrange,
                    R.color.colorRed,
                    R.color.colorBlue);

        SwipeRefreshLayout swipeRefreshLayout2 = swipeRefresh;
        if (swipeRefreshLayout2 != null) {
            swipeRefreshLayout2.setOnRefreshListener(this);
        }

        SwipeRefreshLayout swipeRefreshLayout3 = swipeRefresh;
        if (swipeRefreshLayout3 != null) {
            // post queues the fetch on the UI thread's message queue, so the first load starts
            // after onCreate has returned rather than inside it.
            swipeRefreshLayout3.post(new PublicationFetchTask(this));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the references held by this screen; a download callback that arrives later finds
        // appFunc null and shows no message.
        presenter = null;
        appFunc = null;
        adapter = null;
        publikasiList = null;
        recyclerView = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow finishes the screen but still passes the item to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and returns true so the default back handling is not run as
        // well.
        boolean flag = KeyEvent.KEYCODE_BACK == keyCode;
        if (flag) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Turning the spinner off is applied at once, while turning it on is posted to the layout's
     * queue and re-reads the field when it runs; a null layout makes both a no-op.
     */
    public final void showRefresh(boolean refresh) {
        if (!refresh) {
            if (swipeRefresh != null) {
                swipeRefresh.setRefreshing(refresh);
            }
        } else if (swipeRefresh != null) {
            ViewGroup viewGroup = swipeRefresh;
            if (viewGroup != null)
                viewGroup.post(new Runnable() {
                    @Override
                    public final void run() {
                        if (swipeRefresh != null)
                            swipeRefresh.setRefreshing(refresh);
                    }
                });
        }

    }

    @Override
    public void onRefresh() {
        boolean flag = true;
        showRefresh(flag);
        RestClient restClient = RestClient.EMPTY;
        RestClient.getRest("support/supportpublicationlist/",
                new PublicationResponseHandler(this));
    }

    @Override
    public void onValue(int index) {
        boolean istrue = (publikasiList != null ? publikasiList.get(index) : null).getType() != null;
        if (istrue) {
            switch ((publikasiList != null ? publikasiList.get(index) : null).getType().intValue()) {
                case 1:
                    String url = (publikasiList != null ? publikasiList.get(index) : null).getUrl();
                    Objects.requireNonNull(url);
                    String file = null;
                    // Only a URL that Patterns.WEB_URL accepts yields a file name from its last
                    // path segment; for example a path ending in /docs/guide.pdf gives guide.pdf.
                    // Any other URL leaves file null, and String.valueOf then names the file
                    // "null".
                    if (Patterns.WEB_URL.matcher(url).matches()) {
                        Uri url1 = Uri.parse(url);
                        file = url1.getLastPathSegment();
                    }
                    File file1 = new File(Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DOWNLOADS),
                            String.valueOf(file)
                    );

                    // The callback is registered before the existence check, so it holds the URL,
                    // this file's URI and the position whether or not a download follows.
                    URI furi = file1.toURI();
                    // Opens the file once the download has finished
                    DownloadTask.setDoneListener(
                            new PublikasiDownloadCallback(url, furi, this, index));
                    boolean fileExist = file1.exists();

                    if (!fileExist) {

                        // Kept in the field rather than a local so PublikasiDownloadCallback can
                        // dismiss this same dialog.
                        loadingDialog = new LoadingDialog();
                        Objects.requireNonNull(loadingDialog);
                        loadingDialog.show(this, true, 0, getString(R.string.app_loading),
                                false, null);

                        DownloadTask task = new DownloadTask();
                        // Only the bare file name is passed; the callback later opens furi, so the
                        // download must end up at that same Downloads path.
                        task.execute(url, file1.getName());

                    } else {
                        // A file already present is opened directly with the item's name, and no
                        // download or dialog is started.
                        String title = (publikasiList != null ? publikasiList.get(index) : null).getNama();
                        Objects.requireNonNull(title);
                        openPublication(
                                title,
                                url,
                                furi.toString());
                    }
                    break;
                case 2:
                    // A null URL leaves the tap with no effect; otherwise the player gets it under
                    // "url".
                    String s = (publikasiList != null ? publikasiList.get(index) : null).getUrl();
                    if (s != null) {
                        Intent intent2 = new Intent(this, VideoPlayerActivity.class);
                        intent2.putExtra("url", s);
                        startActivity(intent2);
                    }
                    break;
                case 3:
                    // For this type the item's data field, not its URL, is sent to the YouTube
                    // screen as "video_id".
                    String id = (publikasiList != null ? publikasiList.get(index) : null).getData();
                    if (id != null) {
                        Intent intent3 = new Intent(this, VideoYoutubeActivity.class);
                        intent3.putExtra("video_id", id);
                        startActivity(intent3);
                    }
                    break;
                default:
                    String msg = "No Action can we take!";
                    int duration = 1;
                    boolean withicon = true;
                    // Any other type code shows an error toast; a duration of 1 equals
                    // Toast.LENGTH_LONG.
                    Toasty.error(this, msg, duration, withicon).show();
                    break;
            }
        }

    }

    /**
     * Looks views up by id once and keeps them in the map. A null result is stored too, but it
     * reads back as a miss, so that id is searched again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }

        View view;
        view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
}
