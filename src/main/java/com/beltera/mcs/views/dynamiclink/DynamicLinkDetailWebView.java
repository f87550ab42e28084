/*
 * Shows a web page in an activity. The page is loaded by GET, or posted as a form built from JSON
 * bytes passed in the launching intent. The activity can also host one popup window that the page
 * opens. refreshData reads the intent extras, lays out the header, configures the main WebView,
 * chooses how to load the page and schedules a 15-second fallback that clears the progress
 * indicator. The shared WebClient, chrome client and JavaScript bridge switch the progress layout,
 * error text, title bar and popup on and off. The popupWebView, errorText and jsBridge fields
 * decide what a back press does. Closing returns the DynamicLink extra as the activity result.
 */
package com.beltera.mcs.views.dynamiclink;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.beltera.mcs.DimenRes;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.http.HttpAuthModeEnum;
import com.beltera.mcs.interfaces.CardActionListener;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.sdk.internal.SdkConfig;
import com.beltera.mcs.utils.DeviceSecurityChecker;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.logger.AppLogger;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class DynamicLinkDetailWebView extends BaseDrawerActivity implements CardActionListener {
    /**
     * Set only for the main WebView; when null, a back press finishes the activity instead of
     * asking the page.
     */
    private DynamicLinkJsBridge jsBridge;
    private String url;
    private boolean showLinkBar;
    private String title;
    private String closeButtonText;
    LinearLayout progressLayout;
    private LinearLayout headerLayout;
    private LinearLayout webContainer;
    WebView webView;
    WebView popupWebView;
    /**
     * Raw bytes from the intent, parsed as a JSON object when present; null or empty means the
     * page is loaded by GET.
     */
    private byte[] postData = null;
    private String logSource;
    private DynamicLink dynamicLink;
    TextView errorText;
    /**
     * Used for both the main WebView and each popup, so any setting changed here applies to both;
     * the JavaScript bridge is attached to the main view only.
     */
    private void configureWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportMultipleWindows(true);
        // Cached responses are used even when stale, and the network is used only on a cache miss.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.clearHistory();

        // On KitKat and later this replaces the software layer that refreshData sets on the main
        // view just before calling this method.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // Both web views get these same client instances; openPopupWindow then swaps in a
        // popup-specific chrome client.
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);

        // Add JavaScript communicate point to the page itself, not to popup windows it opens
        DynamicLinkJsBridge bridge = new DynamicLinkJsBridge(webView, this);
        // Reference comparison: a popup built with new WebView never equals the main field, so it
        // gets no bridge.
        if (webView == this.webView) {
            jsBridge = bridge;
            webView.addJavascriptInterface(bridge, StringLookup.lookup(73, "($/>\"'+"));
        }

        // Apply force-dark to the web view when the feature is supported
        if(WebViewFeature.isFeatureSupported(StringLookup.lookup(6, "@HZJOTHL\\D"))){
            // Force dark mirrors the device setting in both directions and is left alone when the
            // WebView lacks the feature.
            if(DeviceSecurityChecker.isDarkMode(this)){
                WebSettingsCompat.setForceDark(webView.getSettings(), WebSettings.FORCE_DARK_ON);
            } else {
                WebSettingsCompat.setForceDark(webView.getSettings(), WebSettings.FORCE_DARK_OFF);
            }
        }


    }

    /**
     * One instance serves both web views, so its callbacks update this activity's views whichever
     * WebView fired them.
     */
    WebViewClient webViewClient = new WebClient();

    class WebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            try {
                // If the base call throws, the method returns false, so the WebView still loads
                // the URL itself.
                return super.shouldOverrideUrlLoading(view, request);
            } catch (Exception ex){
                return false;
            }
        }
        @Override
        public void onPageStarted(WebView view, final String url, Bitmap favicon) {
            try {
                super.onPageStarted(view, url, favicon);
            } catch (Exception ex){
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error){
            super.onReceivedError(view, request, error);
            // Failed images, scripts and other subresources are ignored; only a failed top-level
            // page shows the error.
            if (!request.isForMainFrame()) {
                return;
            }
            progressLayout.setVisibility(View.GONE);
            // Once errorText is visible, onBackPressed returns the result and leaves instead of
            // closing a popup or asking the page.
            errorText.setVisibility(View.VISIBLE);
            if(webView != null){
                webView.loadUrl(StringLookup.lookup(1, "``lqq<edhd`"));
            }
            if(popupWebView != null){
                popupWebView.loadUrl(StringLookup.lookup(171, "jnb{{*s~rz~"));
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // onPageFinished can fire before the load is complete, so the progress layout is
            // hidden only at 100 percent.
            if (view.getProgress() == 100) {
                progressLayout.setVisibility(View.GONE);
                setLinkVisible(true);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error){
            // Certificate errors are handled by the platform default
            super.onReceivedSslError(view, handler, error);
            // The progress layout is hidden whatever the default handler decided about the
            // certificate.
            progressLayout.setVisibility(View.GONE);
        }
    }

    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // Returning true tells the WebView a window was supplied; if setting it up throws,
            // false reports that no window was created.
            try {
                openPopupWindow(resultMsg);
                return true;
            } catch (Exception ex) {
                return false;
            }
        }
    };

    /**
     * The top padding equal to the header height is added only while the padding is zero or less,
     * so repeated calls do not stack it; hiding the bar resets all padding to zero.
     */
    private void showHeader(boolean showBar, String title, boolean allowClosing) {
        if (showBar) {
            if(headerLayout.getPaddingTop() <= 0){
                Resources r = getResources();
                headerLayout.setPaddingRelative(0, r.getDimensionPixelOffset(DimenRes.app_headerHeight_size), 0, 0);
            }
            setupTitleBar(true, false, false, title);
            if (allowClosing) {
                rightLinkView = findViewById(ViewIds.titlebar_right_link);
                rightLinkView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                // Falls back to the global close string when the extra is null or empty.
                if(closeButtonText != null && !closeButtonText.isEmpty()){
                    rightLinkView.setText(closeButtonText);
                    rightLinkView.setContentDescription(closeButtonText);
                } else {
                    rightLinkView.setText(getString(StringResourceIds.app_global_close_text));
                    rightLinkView.setContentDescription(getString(StringResourceIds.app_global_close_text));
                }
                rightLinkView.setVisibility(View.VISIBLE);
                rightLinkView.setOnClickListener(view -> onCloseClicked(view));
            }
        } else {
            headerLayout.setPaddingRelative(0, 0, 0, 0);
        }
    }

    /**
     * Open new window in page
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void openPopupWindow(Message resultMsg) {

        // A message whose obj is not a WebViewTransport is neither used nor sent to its target.
        if (resultMsg == null) return;
        if (resultMsg.obj instanceof WebView.WebViewTransport) {
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            popupWebView = new WebView(this);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            popupWebView.setLayoutParams(params);

            configureWebView(popupWebView);

            // Replaces the shared chromeClient from configureWebView, so the popup's own window
            // requests are not routed to openPopupWindow.
            popupWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onCloseWindow(WebView window) {
                    try {
                        super.onCloseWindow(window);
                        closePopupWebView();
                    } catch (Exception ex) {
                    }
                }
            });

            // The popup is shown in webContainer and the main view is hidden until
            // closePopupWebView restores it.
            webContainer.addView(popupWebView);
            webContainer.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);

            // The transport must hold the new view before sendToTarget delivers the message back
            // to the requesting WebView.
            transport.setWebView(popupWebView);
            // The popup header is shown without a close link; back or the page's window close
            // dismisses it.
            showHeader(true, getString(StringResourceIds.app_text_add_payment_account_title), false);
            setContentVisible2(true);
            resultMsg.sendToTarget();
        }
    }

    /**
     * Undoes openPopupWindow and restores the header with its close link; clearing the field makes
     * the next back press go to the bridge.
     */
    private void closePopupWebView() {
        webContainer.removeView(popupWebView);
        popupWebView.destroy();
        showHeader(showLinkBar, title, true);
        setContentVisible2(false);
        webContainer.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        popupWebView = null;
    }

    /**
     * Runs 15 seconds after refreshData whether or not the page has loaded, with the same effect
     * as hideProgress.
     */
    private void onLoadTimeout(){
        try {
            progressLayout.setVisibility(View.GONE);
            setLinkVisible(true);
        } catch (Exception ex){
        }
    }

    private void hideProgress(){
        try {
            progressLayout.setVisibility(View.GONE);
            setLinkVisible(true);
        } catch (Exception ex) {
        }
    }

    /**
     * Form-encodes with URLEncoder, for example "a b&c" becomes "a+b%26c"; UTF-8 is always
     * supported, so the raw fallback is not reached in practice.
     */
    private static String encodeFormValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            return value;
        }
    }

    /**
     * Only sets the result; the caller decides whether to finish. The extra is null when the
     * intent carried no DynamicLink.
     */
    private void returnResult(){
        Intent returnIntent = new Intent();
        returnIntent.putExtra(StringLookup.lookup(2035, "7-;7:1:\u0016226"), dynamicLink);
        setResult(RESULT_OK, returnIntent);
    }

    private void onCloseClicked(View view){
        try {
            returnResult();
            this.finish();
        } catch (Exception ex) {
        }
    }

    /**
     * Unlike setLinkVisible, this shows or hides the title bar unconditionally.
     */
    private void setContentVisible2(boolean enabled) {
        int visibility = enabled ? View.VISIBLE : View.GONE;
        if (titleBarLayout != null) {
            titleBarLayout.setVisibility(visibility);
        }
    }

    /**
     * Can only make the title bar visible, never hide it: unless showLinkBar and enabled are both
     * true, the current visibility is written back unchanged.
     */
    final void setLinkVisible(boolean enabled){
        if(titleBarLayout == null){
            return;
        }
        int visibility = titleBarLayout.getVisibility();

        int visibility2 = (showLinkBar && enabled) ? View.VISIBLE : visibility;

        titleBarLayout.setVisibility(visibility2);
    }

    @Override
    public void refreshData() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringLookup.lookup(33, "mczkprXaglgmyk}"));
        View view = inflater.inflate(LayoutIds.dynamic_link_detail_webview, null);
        replaceContent(view);
        // webContainer is looked up inside headerLayout, so the popup container must be nested in
        // that layout.
        headerLayout = view.findViewById(ViewIds.user_container);
        webContainer = headerLayout.findViewById(ViewIds.layout_cardhub_webview);
        errorText = findViewById(ViewIds.error_text);
        errorText.setVisibility(View.GONE);

        Intent intent = getIntent();
        // Each extra is read only when present, so a field whose extra is absent keeps its
        // previous value.
        if(intent.hasExtra(StringLookup.lookup(53, "ewp}Msopx"))){
            Bundle extras = getIntent().getExtras();
            this.title = extras.getString(StringLookup.lookup(-66, "n~'$\u0016*0)#"), null);
        }
        if(getIntent().hasExtra(StringLookup.lookup(2109, "qwq+\0!7-*("))){
            Bundle extras2 = getIntent().getExtras();
            this.logSource = extras2.getString(StringLookup.lookup(87, ";171\u001a?)70."), null);
            AppLogger logger = new AppLogger();
            logger.d("", this.logSource);
        }
        // The url extra is required, because startsWith is called on this.url below.
        if(getIntent().hasExtra(StringLookup.lookup(5, "ioic\\xg"))){
            Bundle extras = getIntent().getExtras();
            this.url = extras.getString(StringLookup.lookup(3481, "usuwHls"), null);
        }
        if(getIntent().hasExtra(StringLookup.lookup(697, "jrtkIwk,$\0\"6"))){
            Bundle extras = getIntent().getExtras();
            this.showLinkBar = extras.getBoolean(StringLookup.lookup(3249, "bz|cA\u007fct|Xzn"), false);
        }
        if(getIntent().hasExtra(StringLookup.lookup(32, "cmmpaIgeme"))){
            Bundle extras = getIntent().getExtras();
            // The close-text default applies when the key exists but maps to null.
            this.closeButtonText = extras.getString(StringLookup.lookup(783, "l|~avXttrt"), getString(StringResourceIds.app_global_close_text));
        }
        if(getIntent().hasExtra(StringLookup.lookup(13, "}a|dAsauxe"))){
            this.postData = getIntent().getByteArrayExtra(StringLookup.lookup(1174/185, "vh{}Zj~lc|"));
        }
        if(getIntent().hasExtra(StringLookup.lookup(11* 25, "wm{wzqzVrrv"))){
            this.dynamicLink = (DynamicLink)getIntent().getSerializableExtra(StringLookup.lookup(31 + 20, "wm{wzqzVrrv"));
        }

        showHeader(this.showLinkBar, this.title, true);

        webView = (WebView) findViewById(ViewIds.dynamic_link_detail_webView);
        progressLayout = (LinearLayout) findViewById(ViewIds.progress_layout);
        progressLayout.setVisibility(View.VISIBLE);

        // At this point the title bar stays as showHeader left it; it is shown after the load or
        // the timeout.
        setLinkVisible(false);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        configureWebView(webView);

        // Relative paths get the app's base URL in front of them; for example "/offers" becomes
        // the base URL followed by "/offers".
        if (!this.url.startsWith(StringLookup.lookup(5, "mrsx"))) {
            this.url = OnDotAppUtils.getBaseUrl(this) + this.url;
        }
        // Offline, nothing is loaded and the error text is shown, so back returns the result at
        // once.
        if (!OnDotAppUtils.isNetworkAvailable(this)) {
            progressLayout.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
        } else if (this.url.contains(StringLookup.lookup(2867, "<`pec7"))) {
            webView.loadUrl(url);
        } else {
            if(this.postData != null && this.postData.length > 0) {
                // The bytes are decoded with the platform default charset and must hold a JSON
                // object with string keys.
                String data = new String(this.postData);
                Gson gson = new Gson();
                Map<String, JsonElement> jsonMap = gson.fromJson(data, new TypeToken<Map<String, JsonElement>>() {
                }.getType());
                StringBuilder sb = new StringBuilder();
                if(jsonMap != null && jsonMap.size() > 0) {
                    for (Map.Entry<String, JsonElement> entry : jsonMap.entrySet()) {
                        JsonElement value = entry.getValue();
                        // Each entry becomes key=value&, and a JSON null gives just key=. Objects
                        // and arrays are sent as their JSON text, so {"a":"x y","b":null,"c":[1]}
                        // becomes a=x+y&b=&c=%5B1%5D& before the trailing ampersand is cut.
                        sb.append(encodeFormValue(entry.getKey()));
                        sb.append("=");
                        if (value != null && !value.isJsonNull()) {
                            sb.append(encodeFormValue(value.isJsonPrimitive() ? value.getAsString() : value.toString()));
                        }
                        sb.append("&");
                    }
                }
                // An empty or null map leaves sb empty, and then no request is made at all; the
                // timeout later clears the progress layout.
                if(sb.length() > 0){
                    String postData = sb.substring(0, sb.length() - 1);
                    AppLogger logger = new AppLogger();
                    logger.d(StringLookup.lookup(2695, "wgz~^~a.\"0d`\u007f"), url);
                    logger = new AppLogger();
                    logger.d(StringLookup.lookup(6, "vh{}_y`-#/`~ag4qwcy"), postData);

                    webView.postUrl(this.url, postData.getBytes());
                }
            } else {
                webView.loadUrl(url);
            }
        }
        // The callback is never cancelled, so it also fires after a normal load or after the
        // activity has finished.
        new Handler(Looper.getMainLooper()).postDelayed(() -> onLoadTimeout(), 15000);
    }

    @Override
    public void onEnabledChanged(boolean button){
        try {
            // Posted to the UI thread so the views are touched on the main thread even when the
            // caller runs elsewhere; the boolean argument is ignored.
            this.runOnUiThread(() -> hideProgress());
        } catch (Exception ex){
        }
    }

    @Override
    public void onMessage(String text){
        try {
            // Each of these callbacks passes its arguments to a base-class helper and discards any
            // exception.
            openUrlExternally(text);
        } catch (Exception ex){
        }
    }

    @Override
    public void onSubmit(String name, String email, String feedback){
        try {
            sendEmail(name, email, feedback);
        } catch (Exception ex){
        }
    }

    @Override
    public void onRefresh(){
        try {
            openContactUs(true);
        } catch (Exception ex){
        }
    }

    @Override
    public void onInput(String text){
        try {
            openUrl(text);
        } catch (Exception ex){
        }
    }

    @Override
    public void onVisibilityChanged(boolean visibility){
        // Sets the result without finishing this activity. When the argument is true, the activity
        // reported as current is finished, and that may be this one.
        returnResult();

        // Also finish the current application activity when requested
        if(visibility && MCSApplicationInstance.getCurrentActivity() != null){
            MCSApplicationInstance.getCurrentActivity().finish();
        }
    }

    @Override
    public void onCardSelected(OndotCard card){
        // Not needed
    }

    @Override
    public void onActionCompleted() {
    }

    // Handling back clicks
    @Override
    public void onBackPressed() {
        try {
            // An error screen takes priority and leaves with the result, then an open popup is
            // closed, then the page's own back action is dispatched through the bridge.
            if(errorText.getVisibility() == View.VISIBLE){
                returnResult();
                super.onBackPressed();
            } else if (popupWebView != null) {
                closePopupWebView();
            } else {
                if (jsBridge != null) {
                    jsBridge.dispatchBack(jsBridge.getBackAction());
                } else {
                    returnResult();
                    super.onBackPressed();
                }
            }
        } catch (Exception ex) {
        }
    }
}
