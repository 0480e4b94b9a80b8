/*
 * Shows one record, passed in the "data" extra, across three pager pages that are linked both ways
 * to a bottom navigation view. A floating button either fetches the record as a PDF or opens it as
 * a web page. onCreate applies the locale and reads the session language and the extras. It then
 * wires the pager, its PageChangeListener, the navigation view and the button, keeping them in
 * public fields that the listener reads back. On a click the button checks storage permissions and
 * builds a URL from the encoded session token, the hac number and the language. It then downloads
 * the PDF into Downloads and opens it, or launches WebViewActivity when "isview" is true.
 */
package com.mivavia.inahac.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.karumi.dexter.Dexter;
import com.mivavia.inahac.Activity.Present.PdfViewActivity;
import com.mivavia.inahac.Activity.Present.WebViewActivity;
import com.mivavia.inahac.Model.Object.AppUrlData;
import com.mivavia.inahac.Model.Response.HacView.Viewdatas;
import com.mivavia.inahac.MyApplication;
import com.mivavia.inahac.R;
import com.mivavia.inahac.Support.AppFunc;

import es.dmoral.toasty.Toasty;

import app.adapter.HacPagerAdapter;
import app.dialog.AppMeta;
import app.dialog.LoadingDialog;
import app.dialog.SessionStore;
import app.fragment.OnFragmentListener;
import app.locale.LocaleActivity;
import app.location.DownloadTask;
import app.model.AppCredential;
import app.model.TaskData;
import app.network.api.HostSetting;
import app.network.api.ResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class ViewHacActivity extends LocaleActivity implements OnFragmentListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Replaced in onCreate by the session's language; it is passed to the pager adapter and used
     * as the last segment of both URLs.
     */
    public String language = "en";
    public ViewPager viewPager;
    public BottomNavigationView bottomNav;
    public MenuItem selectedMenuItem;
    public FloatingActionButton printFab;
    /**
     * Set from the "isview" extra. When true, the button gets an eye icon and a click opens the
     * HTML page instead of downloading the PDF.
     */
    public boolean isView;

    public final boolean hasStoragePermissions() {
        int permissionCheck = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
        int permissionCheck2 = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        // True only when both the read and write checks return 0; if either differs, callers go on
        // to requestStoragePermissions.
        return permissionCheck == 0 && permissionCheck2 == 0;
    }

    /**
     * The request runs without blocking. A click that triggers it does nothing more, so the user
     * has to tap again after granting.
     */
    public final void requestStoragePermissions() {
        Dexter.withContext(this)
                .withPermissions(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                ).withListener(new PermissionsListener()).check();
    }

    /**
     * Created for each download just after the task starts, and dismissed by the download
     * listener; it stays null until the first download.
     */
    public LoadingDialog loadingDialog;

    /**
     * The record from the "data" extra. When the extra is missing it stays null, and a click
     * returns before building any URL.
     */
    public Viewdatas hacData;

    public AppFunc appFunc;
    public AppMeta session;
    public HacPagerAdapter pagerAdapter;

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView so that the inflated layout and the strings
        // use the app's language.
        applyLocale(MyApplication.Companion.getInstance().language);
        // The session is created before its language is read, so the later identical null check
        // already finds it set.
        if (session == null) session = new AppMeta(this);
        if (session != null) language = session.getLang();
        setContentView(R.layout.activity_view_hac);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.menuhac_main));
        }
        ActionBar homeActionBar = getSupportActionBar();
        if (homeActionBar != null) {
            homeActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The permission request starts without waiting, and the setup below continues whether or
        // not it is granted.
        if (!hasStoragePermissions()) requestStoragePermissions();
        if (session == null) session = new AppMeta(this);
        appFunc = new AppFunc(this);

        Viewdatas data = (Viewdatas) getIntent().getParcelableExtra("data");
        if (data != null) {
            hacData = data;
            // A parcel whose hac number is null throws here, which ends creation.
            Objects.requireNonNull(hacData.getHacNo());
        }
        isView = getIntent().getBooleanExtra("isview", false);

        printFab = (FloatingActionButton) findViewCached(R.id.fabHacPrint);
        if (isView) {
            // Above API 23 the eye icon is built with VectorDrawableCompat and the application
            // theme. Otherwise the platform drawable is wrapped, and a missing drawable clears the
            // button image.
            if (Build.VERSION.SDK_INT > 23) {
                if (printFab != null) {
                    Resources res = getResources();
                    Context context = getApplicationContext();
                    Resources.Theme theme = context.getTheme();
                    printFab.setImageDrawable(VectorDrawableCompat.create(res, R.drawable.ic_eyewhite_24dp, theme));
                }
            } else if (printFab != null) {
                Drawable drawable = getApplicationContext().getDrawable(R.drawable.ic_eyewhite_24dp);
                printFab.setImageDrawable(drawable != null ? DrawableCompat.wrap(drawable) : null);
            }
        }

        viewPager = (ViewPager) findViewCached(R.id.viewpagerHac);
        FragmentManager fm = getSupportFragmentManager();
        // The adapter receives hacData, which may be null, together with the session language.
        pagerAdapter = new HacPagerAdapter(fm, hacData, language);
        if (viewPager != null) {
            // An offscreen limit of 3 keeps up to three pages on each side of the current one
            // attached, so the three navigation pages stay built while switching.
            viewPager.setAdapter(pagerAdapter); viewPager.setOffscreenPageLimit(3); PageChangeListener pageChange = new PageChangeListener(viewPager, this);
            // register the page change listener on the pager's listener list
            viewPager.addOnPageChangeListener(pageChange);
            // Installs a VM policy built with no settings, replacing the process-wide policy; this
            // runs only when the pager view was found.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }

        bottomNav = (BottomNavigationView) findViewCached(R.id.hacviewNavigation);
        // Navigation items map to pages 0, 1 and 2, and the pager then calls PageChangeListener to
        // set the title. Unknown items return false, so the selection is not shown.
        if (bottomNav != null) bottomNav.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.hac_home:
                    if (viewPager != null) viewPager.setCurrentItem(0); break;
                case R.id.hac_visit:
                    if (viewPager != null) viewPager.setCurrentItem(1); break;
                case R.id.hac_suspect:
                    if (viewPager != null) viewPager.setCurrentItem(2); break;
                default: return false;
            }
            return true;
        });

        ImageButton imageButton = printFab;
        if (imageButton != null) imageButton.setOnClickListener(v -> {
            int index = DEFAULT_INDEX;
            // Without both permissions the click only requests them; nothing is downloaded or
            // opened on that click.
            if (!hasStoragePermissions()) requestStoragePermissions();
            else {
                // The session token is required, so a null token throws before any URL is built.
                // It is base64-encoded through AppFunc and placed between the base URL and the hac
                // number.
                AppCredential appCredential = new SessionStore(null, 1).getAuthInfo();
                String credentialToken = appCredential.token;
                Objects.requireNonNull(credentialToken);
                String encoded = appFunc.encodeToBase64(credentialToken);
                final String BASE_URL = "https://service.example/hacpdf";
                if (hacData == null) return;
                // For example, token segment E, hac number 12 and language en give base/E/12/en,
                // which HostSetting.resolve then turns into the final URL.
                final String hacUrl = HostSetting.resolve(BASE_URL + "/" + encoded + "/" + hacData.getHacNo() + "/" + language);

                // The completion listener is set before the task starts. It dismisses the
                // loadingDialog that is assigned right after execute, so that dialog must exist by
                // the time onFinished runs.
                DownloadTask.Companion.setDoneListener(new ResultCallback() {
                    @Override
                    public void onSuccess(TaskData d) {
                    }
                    @Override
                    public void onFinished(boolean state) {
                        loadingDialog.dismiss();
                        if (state) {
                            Viewdatas viewdatas = hacData;
                            if (viewdatas != null) {
                                String hacNo = viewdatas.getHacNo();
                                if (hacNo != null) {
                                    final Context activity = ViewHacActivity.this;
                                    // The file is expected as the hac number plus .pdf in the
                                    // public Downloads folder, which matches the file name passed
                                    // to DownloadTask.
                                    Uri uri = Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), hacNo + ".pdf"));
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(uri, "application/pdf");
                                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    try {
                                        startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        // no external PDF viewer, fall back to the in-app one
                                        String originalPath = uri.toString();
                                        // A Uri built by fromFile renders as a non-empty file:
                                        // string, so PdfViewActivity receives the path with type
                                        // 1. The toast covers only an empty string.
                                        if (TextUtils.isEmpty(originalPath)) {
                                            Toast toast = Toasty.error(activity, "No Application available to view PDF", Toast.LENGTH_SHORT, true);
                                            toast.show();
                                        } else {
                                            AppUrlData appUrlData = new AppUrlData(hacNo, null, originalPath);
                                            Intent intent2 = new Intent(activity.getApplicationContext(), PdfViewActivity.class);
                                            intent2.putExtra("data", appUrlData);
                                            intent2.putExtra("type", 1);
                                            startActivity(intent2);
                                        }
                                    }
                                }
                            }
                        } else {
                            // A failed download shows a custom warning toast with the
                            // server-failure message in warning and default text colours.
                            String errorMessage = getString(R.string.app_failed_server2);
                            Typeface typeface = Toasty.currentTypeface;
                            Toast toast = Toasty.custom(ViewHacActivity.this, errorMessage,
                                    AppCompatResources.getDrawable(ViewHacActivity.this, 2131165449),
                                    ContextCompat.getColor(ViewHacActivity.this, R.color.warningColor),
                                    ContextCompat.getColor(ViewHacActivity.this, R.color.defaultTextColor),
                                    Toast.LENGTH_SHORT, true, true);
                            toast.show();
                        }

                    }
                });

                // Download mode passes the URL and the target file name to the task, then shows a
                // loading dialog that the listener later dismisses.
                if (!isView) {
                    if (hacData != null) {
                        String hacno = hacData.getHacNo();
                        if (hacno != null) {
                            String hacPath = hacno + ".pdf";
                            new DownloadTask().execute(hacUrl, hacPath);
                        }
                    }
                    loadingDialog = new LoadingDialog();
                    loadingDialog.show(this, true, 0, getString(R.string.app_loading), false, null);
                } else {
                    if (hacData != null) {
                        String hacno = hacData.getHacNo();
                        if (hacno != null) {
                            // View mode builds the HTML URL from the same token, hac number and
                            // language segments, and opens it in WebViewActivity under the
                            // open-option title.
                            final String BASE_URL_HAC = "https://service.example/hachtml";
                            String originalUrl = HostSetting.resolve(BASE_URL_HAC + "/" + appFunc.encodeToBase64(appCredential.token) + "/" +
                                    hacno + "/" + language);
                            Intent intent = new Intent(ViewHacActivity.this, WebViewActivity.class);
                            intent.putExtra("urldata", new AppUrlData(getString(R.string.txt_hac_option_open), originalUrl, null));
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    /**
     * Maps view ids to the views already looked up; it is created on first use.
     */
    public HashMap viewCache;

    /**
     * Looks up each id once with findViewById and stores the result. A stored null reads as a
     * miss, so that id is looked up again on the next call.
     */
    public View findViewCached(@IdRes int id) {
        if (viewCache == null) viewCache = new HashMap();
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent) {
        // Key code 4 finishes the activity and consumes the event; any other key goes to the
        // default handling.
        if (i == 4) {
            finish();
            return true;
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and every other item both finish the activity, and the selection is always reported
        // as handled.
        if (item.getItemId() != R.id.home) finish();
        else finish();
        return true;
    }

}
