/*
 * Connects a WebView to the loading state of WebViewActivity. The activity's progress bar is shown
 * when a page starts and hidden when it finishes. Network errors and SSL errors make the activity
 * show its load error. When the action is resetpass, finishing a page also injects a script into
 * the activity's webView.
 */
package app.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.mivavia.inahac.Activity.Present.WebViewActivity;

import java.util.Objects;

public final class WebPageClient extends WebViewClient {

  public final WebViewActivity activity;

  public WebPageClient(WebViewActivity webviewActivity) {
    super();
    activity = webviewActivity;
  }

  @Override
  public void onPageFinished(WebView webView, String str) {
    ProgressBar progressBar = activity.progressBar;
    if (progressBar != null) {
      progressBar.setVisibility(View.GONE);
    }
    // On the reset-password page, route the page's login callback to the app's JavaScript bridge
    if (Objects.equals(activity.action, "resetpass")) {
      WebView webView2 = activity.webView;
      if (webView2 != null) {
        webView2.loadUrl("javascript: window.appObj.toappLogin = function() { javascript_obj.doLoginmow() }");
      }
    }
  }

  @Override
  public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
    super.onPageStarted(webView, str, bitmap);
    ProgressBar progressBar = activity.progressBar;
    if (progressBar != null) {
      progressBar.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    activity.showLoadError();
  }

  @Override
  public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
    // The SSL error is not passed over: cancel stops the load before the error view is shown.
    handler.cancel();
    activity.showLoadError();
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView webView, String url) {
    // Every link is loaded in this same WebView, and returning true tells the WebView that the
    // client has handled the URL.
    webView.loadUrl(url);
    return true;
  }
}
