/*
 * Configures the activity's WebView and loads its url, in this order: zoom, JavaScript, text
 * encoding, user agent, cache, window, storage and access settings, then a hardware layer, an
 * optional JsBridge and a WebPageClient. loadUrl comes last. webView is read again from the
 * activity before every step.
 */
package app.web;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.mivavia.inahac.Activity.Present.WebViewActivity;

public final class WebViewSetup implements Runnable {
    public final WebViewActivity activity;

    public WebViewSetup(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        var activity = this.activity;
        WebView wv;
        WebSettings settings;
        wv = activity.webView;
        {
            if (wv != null) {
                settings = wv.getSettings();
            } else {
                settings = null;
            }
            settings.setSupportZoom(true);
        }
        wv = activity.webView;
        {
            if (wv != null) {
                settings = wv.getSettings();
            } else {
                settings = null;
            }
            // Pinch zoom stays available through the built-in controls, while the next setting
            // hides the on-screen zoom buttons.
            settings.setBuiltInZoomControls(true);
        }
        wv = activity.webView;
        {
            if (wv != null) {
                settings = wv.getSettings();
            } else {
                settings = null;
            }
            settings.setDisplayZoomControls(false);
        }
        wv = activity.webView;
        {
            if (wv != null) {
                settings = wv.getSettings();
            } else {
                settings = null;
            }
            settings.setJavaScriptEnabled(true);
        }
        wv = activity.webView;
        {
            if (wv != null) {
                settings = wv.getSettings();
            } else {
                settings = null;
            }
            // Pages that declare no charset are decoded as UTF-8.
            settings.setDefaultTextEncodingName("utf-8");
        }
        wv = activity.webView;
        {
            if (wv != null) {
                settings = wv.getSettings();
            } else {
                settings = null;
            }
            // Every request from this view carries this fixed user agent instead of the platform
            // default.
            settings.setUserAgentString("Cijantung-Net3.1");
        }
        wv = activity.webView;
        {
            if (wv != null) {
                settings = wv.getSettings();
            } else {
                settings = null;
            }
            // LOAD_NO_CACHE fetches each resource from the network and does not read cached
            // copies.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        wv = activity.webView;
        {
            if (wv != null) {
                settings = wv.getSettings();
            } else {
                settings = null;
            }
            // Page scripts may open windows through window.open without a user gesture.
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
        }
        wv = activity.webView;
        {
            if (wv != null) {
                settings = wv.getSettings();
            } else {
                settings = null;
            }
            // Enables localStorage and sessionStorage for loaded pages.
            settings.setDomStorageEnabled(true);
        }
        wv = activity.webView;
        {
            if (wv != null) {
                settings = wv.getSettings();
            } else {
                settings = null;
            }
            settings.setAllowFileAccess(true);
        }
        wv = activity.webView;
        {
            if (wv != null) {
                settings = wv.getSettings();
            } else {
                settings = null;
            }
            settings.setAllowContentAccess(true);
        }
        wv = activity.webView;
        {
            if (wv != null) {
                settings = wv.getSettings();
            } else {
                settings = null;
            }
            // Pages loaded from file URLs may not read content from other origins.
            settings.setAllowUniversalAccessFromFileURLs(false);
        }

        wv = activity.webView;
        {
            if (wv != null) {
                // Draws the view into a hardware layer. A null webView skips this without error.
                wv.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        }
        // Only the "resetpass" action exposes JsBridge to page scripts as javascript_obj. A
        // null action simply gets no bridge.
        if (g_2Equals(activity.action, "resetpass")) {
            wv = activity.webView;
            {
                // Added before loadUrl, because WebView exposes an injected interface only from
                // the next page load onward.
                if (wv != null)
                    wv.addJavascriptInterface(activity.new JsBridge(), "javascript_obj");
            }
        }
        wv = activity.webView;
        {
            // Set before loading so the first navigation also goes through WebPageClient.
            if (wv != null)
                wv.setWebViewClient(new WebPageClient(activity));

        }
        wv = activity.webView;
        if (wv != null) {
            wv.loadUrl(activity.url);
        }

    }

    /**
     * Null-safe equality: two nulls match, a null never matches a non-null, and otherwise equals
     * decides; for example (null, "resetpass") gives false.
     */
    private static boolean g_2Equals(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
