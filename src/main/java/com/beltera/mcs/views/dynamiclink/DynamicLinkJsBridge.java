package com.beltera.mcs.views.dynamiclink;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.beltera.mcs.interfaces.CardActionListener;

/**
 * The object a dynamic link web page talks to from its scripts. Each call is handed, on the main
 * thread, to the response listener (by default the screen, when it is a {@link CardActionListener});
 * the page may also name the script the back key should run.
 */
public class DynamicLinkJsBridge {

    private final WebView webView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CardActionListener responseListener;
    private String backAction;

    public DynamicLinkJsBridge(WebView webView, Context context) {
        this.webView = webView;
        if (context instanceof CardActionListener) {
            this.responseListener = (CardActionListener) context;
        }
    }

    public void setResponseListener(CardActionListener listener) {
        this.responseListener = listener;
    }

    public String getBackAction() {
        return backAction;
    }

    /** Runs the page's back script, if it named one. */
    public void dispatchBack(String action) {
        if (webView != null && action != null && !action.isEmpty()) {
            webView.evaluateJavascript(action, null);
        }
    }

    private void post(Runnable call) {
        if (responseListener != null) {
            mainHandler.post(call);
        }
    }

    @JavascriptInterface
    public void setBackAction(String action) {
        this.backAction = action;
    }

    @JavascriptInterface
    public void onInput(String input) {
        post(() -> responseListener.onInput(input));
    }

    @JavascriptInterface
    public void onSubmit(String first, String second, String third) {
        post(() -> responseListener.onSubmit(first, second, third));
    }

    @JavascriptInterface
    public void onRefresh() {
        post(() -> responseListener.onRefresh());
    }

    @JavascriptInterface
    public void onMessage(String message) {
        post(() -> responseListener.onMessage(message));
    }

    @JavascriptInterface
    public void onEnabledChanged(boolean enabled) {
        post(() -> responseListener.onEnabledChanged(enabled));
    }

    @JavascriptInterface
    public void onVisibilityChanged(boolean visible) {
        post(() -> responseListener.onVisibilityChanged(visible));
    }

    @JavascriptInterface
    public void onActionCompleted() {
        post(() -> responseListener.onActionCompleted());
    }
}
