/*
 * Shows a web page described by an AppUrlData parcel in the "urldata" extra, which supplies the
 * url, an action string and the action-bar title. With a url, a WebViewSetup runnable is posted to
 * run one second later against this activity's fields; without one, showLoadError switches to the
 * no-content state at once. The Back key, the up button and JsBridge all lead to goBackOrExit,
 * which first opens EscapeActivity when the action is "resetpass" and then finishes. loadFailed,
 * set by showLoadError, turns Back from page-history navigation into exit.
 */
package com.mivavia.inahac.Activity.Present;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.mivavia.inahac.Model.Object.AppUrlData;
import com.mivavia.inahac.Model.Object.EscapeIntenData;
import com.mivavia.inahac.R;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.web.WebViewSetup;

import java.util.HashMap;

public final class WebViewActivity extends AppCompatActivity {

    public ProgressBar progressBar;
    public ImageView imageNoContent;
    public String url;
    /**
     * Stays "default" unless the parcel's data is non-null; only "resetpass" changes how the
     * screen exits.
     */
    public String action = "default";
    public WebView webView;
    /**
     * Once true, Back leaves the screen instead of walking the WebView history.
     */
    public boolean loadFailed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        this.progressBar = (ProgressBar) getCachedView(R.id.progressBarWeb);
        this.imageNoContent = (ImageView) getCachedView(R.id.Imgno_content);
        AppUrlData appUrlData = (AppUrlData) getIntent().getParcelableExtra("urldata");
        if (appUrlData != null) {
            String appUrlUrl = appUrlData.url;
            if (appUrlUrl != null) {
                this.url = appUrlUrl;
            }

            String appUrlTask = appUrlData.data;
            if (appUrlTask != null) {
                this.action = appUrlTask;
            }

            actionBar = this.getSupportActionBar();
            if (actionBar != null) {
                String appUrlTitle = appUrlData.title;
                actionBar.setTitle(appUrlTitle);
            }
        }
        // Cached here, before the delayed setup runs, so WebViewSetup and showLoadError can find
        // the view.
        this.webView = (WebView) getCachedView(R.id.webView);

        // Page setup and loading (WebViewSetup) wait 1000 ms after onCreate. With no URL, the
        // error state shows at once.
        if (url != null) {
            Handler handler = new Handler();
            handler.postDelayed(new WebViewSetup(this), 1000L);
        } else {
            showLoadError();
        }
    }

    /**
     * Switches to the failure state. It hides the progress bar and shows the no-content image. It
     * blanks the page with about:blank and sets loadFailed so Back exits.
     */
    public final void showLoadError() {
        ProgressBar bar = progressBar;
        if (bar != null) {
            bar.setVisibility(View.GONE);
        }

        ImageView noContent = imageNoContent;
        if (noContent != null) {
            noContent.setVisibility(View.VISIBLE);
        }

        WebView view = webView;
        if (view != null) {
            view.loadUrl("about:blank");
        }
        loadFailed = true;
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.msg_url_failed), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroy() {
        WebView view = webView;
        if (view != null) {
            // Removes the JavaScript interface registered as "javascript_obj" so page scripts can
            // no longer call into the destroyed activity.
            view.removeJavascriptInterface("javascript_obj");
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Boolean canGoBack;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            WebView view = webView;
            if (view != null) {
                canGoBack = view.canGoBack();
            } else {
                canGoBack = null;
            }

            // Back steps one page back only when the WebView has history and no load failed;
            // otherwise the screen exits. Either way the key event is consumed.
            if (canGoBack && !loadFailed) {
                view = webView;
                if (view != null) {
                    view.goBack();
                }

                return true;
            }

            goBackOrExit();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public static final int NO_VALUE = 0;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        goBackOrExit();
        return true;
    }

    public final void goBackOrExit() {
        // For "resetpass", EscapeActivity opens with EscapeIntenData(1, 0, null) before finishing;
        // any other action just finishes.
        if (action.equals("resetpass")) {
            Intent intent = new Intent(this, EscapeActivity.class);
            intent.putExtra("taskdata", new EscapeIntenData(1, 0, (String)null));
            startActivity(intent);
        }

        finish();
    }



    /**
     * Lazily builds an id-to-view map. A null lookup is stored too, but because get then returns
     * null the next call searches again.
     */
    public View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View)viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }






    public HashMap viewCache;

    /**
     * Its method can be called from page JavaScript and closes the screen the same way the Back
     * key does.
     */
    public final class JsBridge {
        @JavascriptInterface
        public final void doLoginmow() {
            goBackOrExit();
        }
    }
}
