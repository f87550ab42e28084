/*
 * Creates an off-screen WebView on the activity's UI thread and checks whether the expected page
 * loaded. openUrl records the activity and the silent flag and picks an expected title by
 * subclass. It starts a load when no view exists or, when not silent, when the URL has changed.
 * PageWebViewClient counts a load as a success when the page title contains the expected title,
 * and it retries through onAction up to a resource-set limit. When the retries run out and the
 * load is not silent, it reports errorText to the activity, which must then implement
 * ResultListener. Only URLs that start with a configured server address are loaded.
 */
package com.beltera.mcs.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beltera.mcs.IntegerResources;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.dynamicworkflow.views.utils.ViewUtils;

import com.beltera.mcs.interfaces.ActionListener;
import com.beltera.mcs.interfaces.ResultListener;
import com.beltera.mcs.sdk.internal.SdkConfig;

public class WebViewLoader implements ActionListener {
  private WebView webView;
  private Activity activity;
  private String expectedTitle;
  private WebView pendingWebView;
  private String pendingUrl;
  /**
   * The URL last passed to startLoad through openUrl; the HTTP auth handler compares its host with
   * the host that sends the challenge.
   */
  String url;
  private boolean silent;
  private int maxRetries = 0;
  /**
   * Reset to 0 for every new WebView, so the retry limit applies to each load request.
   */
  private int retryCount = 0;
  /**
   * Passed to onResultWithMessage on failure; this class never assigns it.
   */
  String errorText;

  public class PageWebViewClient extends WebViewClient {
    private ActionListener callback;
    private int authAttempts = 0;
    private boolean titleMatched = false;

    PageWebViewClient(ActionListener callback) {
      this.callback = callback;
    }

    /**
     * Returns true for every URL, so WebView never navigates by itself. URLs that start with
     * neither of the two decoded prefixes are reloaded in the same view, and the rest are dropped.
     */
    private boolean handleUrl(WebView view, String url) {
      if (!url.startsWith(StringDecoder.decode("", 159)) && !url.startsWith(StringDecoder.decode("", -14))) {
        view.loadUrl(url);
      }

      return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {

      // Remember the finished page so it can be reloaded on retry:
      pendingWebView = view;
      pendingUrl = url;

      // Check whether the expected page title was loaded:
      String viewTitle = view.getTitle() != null ? view.getTitle() : null;
      // expectedTitle is set only for TermsWebView and SettingsSingleton; otherwise it is null, no
      // title can match, and each finish follows the retry path.
      if (viewTitle != null && expectedTitle != null && viewTitle.contains(expectedTitle)) {
        titleMatched = true;
        if (!silent) {
          ((ResultListener) activity).onResult(true);
        }
      }

      // With maxRetries 2, the first two unmatched finishes raise retryCount to 1 and 2 and reload
      // through onAction. The third loads the decoded fallback URL and reports errorText, unless
      // silent.
      if (!titleMatched) {
        if (retryCount < maxRetries) {
          retryCount++;
          if (callback != null) callback.onAction();
        } else if (!silent) {
          view.loadUrl(StringDecoder.decode("", 3));
          ((ResultListener) activity).onResultWithMessage(true, errorText);
        }
      }

      super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      try {
        // Cleared on every page start, so a match on an earlier page does not count for the next
        // one.
        titleMatched = false;
        super.onPageStarted(view, url, favicon);
      } catch (BaseWebViewClientInstance$ParseException ignored) {
      }
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      try {
        return handleUrl(view, request.getUrl().toString());
      } catch (BaseWebViewClientInstance$ParseException ignored) {
      }
      return false;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      try {
        return handleUrl(view, url);
      } catch (BaseWebViewClientInstance$ParseException ignored) {
      }
      return false;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      try {
        super.onReceivedError(view, request, error);
        // Failures of subresources such as images or scripts are ignored; only main-frame errors
        // are reported.
        if (!request.isForMainFrame()) {
          return;
        }
        if (!silent) {
          ((ResultListener) activity).onResultWithMessage(true, errorText);
        }
        titleMatched = false;
      } catch (BaseWebViewClientInstance$ParseException ignored) {
      }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
      // Answers at most three challenges per client, and only from the host of the stored url. The
      // credentials are two string resources passed through CryptoHelper.decrypt, and any other
      // challenge gets the default handling.
      if (authAttempts < 3 && host.equalsIgnoreCase(Uri.parse(getUrl()).getHost())) {
        authAttempts++;
        handler.proceed(CryptoHelper.decrypt(
            activity.getString(StringResourceIds.app_authHeadersKey), activity, true),
            CryptoHelper.decrypt(
                activity.getString(StringResourceIds.app_authHeadersValue), activity, true));
      } else {
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
      }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      super.onReceivedSslError(view, handler, error);
    }

  }



  private boolean isAllowedUrl(String url) {
    try {
      SharedPreferences settingsCache = activity.getSharedPreferences(StringDecoder.decode("", 297), Context.MODE_PRIVATE);
      // When the preference key is absent, SdkConfig's server URL is used as the prefix.
      String settingsApi = settingsCache.getString(StringDecoder.decode("", 3), SdkConfig.getInstance().getServerUrl());

      if (url.startsWith(settingsApi)) {
        return true;
      } else {
        return false;
      }
    } catch (BaseWebViewClientInstance$ParseException ignored) {
    }
    return false;
  }


  /**
   * Used as the retry callback, after onPageFinished has stored pendingWebView and pendingUrl.
   */
  @Override
  public void onAction() {
    try {
      // Reload the last finished page:
      pendingWebView.loadUrl(pendingUrl);
    } catch (BaseWebViewClientInstance$ParseException ignored) {}
  }

  public WebView openUrl(Activity activity, String url, boolean silent) {
    this.activity = activity;
    initExpectedTitle();

    this.silent = silent;

    // When not silent and a view exists, it reloads only if the view's current URL differs
    // (ignoring case), then scrolls to the top. A silent call on an existing view loads nothing.
    if (webView == null && url != null) {
      this.url = url;
      startLoad(url);

    } else if (!silent && webView != null) {
      
      if (!webView.getUrl().equalsIgnoreCase(url)) {
        this.url = url;
        startLoad(url);
      }
      webView.scrollTo(0,0);
    }
    // Called off the UI thread, this can return null because runOnUiThread posts loadInWebView to
    // run later.
    return webView;
  }

  private void initExpectedTitle() {
    if (this instanceof TermsWebView) {
      this.expectedTitle = activity.getString(StringResourceIds.terms_conditions);

    } else if (this instanceof SettingsSingleton) {
      this.expectedTitle = activity.getString(StringResourceIds.privacy_policy);

    }
  }

  @SuppressLint("SetJavaScriptEnabled")
  public void startLoad(String url) {
    try {
        // Read again on each load; any exception sets the limit to 0, which turns retries off.
        maxRetries = activity.getResources().getInteger(IntegerResources.app_registration_maxRetryWebViewFail_value);
    } catch (Exception e) {
        maxRetries = 0;
    }

    // Load a webpage with webview:
    activity.runOnUiThread(() -> {
      loadInWebView(url);
    });
  }

  public String getUrl() {
    return url;
  }

  private void loadInWebView(String url) {
    webView = new WebView(this.activity);
    webView.setLayoutParams(
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));

    ViewUtils viewUtils = ViewUtils.getInstance();

    // Configure the webview with a directory under the cache dir:
    viewUtils.configureWebView(webView, activity.getCacheDir().getAbsolutePath() + StringDecoder.decode("", 120) + 0);

    // Set webview client:
    webView.setWebViewClient(new PageWebViewClient(this));


    // Render with a software layer
    webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);

    if (this instanceof SettingsSingleton) {
      webView.setWebChromeClient(ViewUtils.getInstance().getWebChromeClient());
    }

    if (OnDotAppUtils.isNetworkAvailable(activity)) {
      // Online, cached content comes first and the network is the fallback. Offline, only the
      // cache is used, so a page that was never cached fails.
      webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

    } else {
      webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
    }

    retryCount = 0;

    // Load webpage:
    if (isAllowedUrl(url)) {
      webView.loadUrl(url);
    }
  }


  // Release webview if it exists:
  public void destroy() {
    // Dropping the reference lets the next openUrl call with a URL build a new view.
    if (webView != null) {
      webView.clearHistory();
      webView.removeAllViews();
      webView = null;
    }
  }

}
