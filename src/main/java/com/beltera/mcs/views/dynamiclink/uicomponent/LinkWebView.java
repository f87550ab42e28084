/*
 * WebView that installs its own page and chrome clients at construction and forwards their events
 * to one optional WebViewCallback. Those events are new-window requests, page start, page finish
 * reported as a progress value, load errors and SSL errors. It also registers a
 * DynamicLinkJsBridge as a JavaScript interface and lets callers attach a CardActionListener to
 * that bridge. Events that arrive before a callback is set are dropped.
 */
package com.beltera.mcs.views.dynamiclink.uicomponent;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.interfaces.CardActionListener;
import com.beltera.mcs.views.dynamiclink.DynamicLinkJsBridge;

public class LinkWebView extends WebView {
    Context context;

    WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
            if (callback != null) {
                callback.onCreateWindow(resultMsg);
            }

            // Returning true tells WebView that the host creates the new window and completes
            // resultMsg; that message goes to the callback.
            return true;
        }
    };

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            if (callback != null) {
                callback.onPageStarted();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Finish is reported as the view's current progress, 0 to 100, not as a separate
            // event.
            if (callback != null) {
                callback.onProgressChanged(view.getProgress());
            }
        }

        @Override
        public void onReceivedError(
            WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            if (callback != null) {
                callback.onReceivedError(view, request, error);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);

            // The default handling in super cancels the load, so the callback only learns that an
            // SSL error happened.
            if (callback != null) {
                callback.onSslError();
            }
        }
    };

    private DynamicLinkJsBridge javaScriptBridge;
    private WebViewCallback callback;

    public LinkWebView(Context c) {
        super(c);

        this.context = c;

        setup();
    }

    /**
     * Runs from the constructor. Calling it again creates a fresh bridge under the same name, and
     * a response listener set on the previous bridge is not carried over.
     */
    public void setup() {
        setWebViewClient(this.webViewClient);
        setWebChromeClient(this.chromeClient);

        this.javaScriptBridge = new DynamicLinkJsBridge(this, this.context);

        // The bridge becomes reachable from page JavaScript under this name starting with the next
        // page load.
        addJavascriptInterface(this.javaScriptBridge, StringLookup.decode(114, "3=0'9><"));
    }

    public DynamicLinkJsBridge getJavaScriptInterface() {
        return javaScriptBridge;
    }

    public void setWebViewClientCallBack(WebViewCallback callback) {
        try {
            this.callback = callback;
        } catch (CardHubWebView$NullPointerException e) {
        }
    }

    public void setWebViewResponseListener(CardActionListener listener) {
        if (javaScriptBridge != null) {
            javaScriptBridge.setResponseListener(listener);
        }
    }
}
