/*
 * Events that LinkWebView forwards from its page and chrome clients. They are delivered only after
 * an implementation is registered through setWebViewClientCallBack.
 */
package com.beltera.mcs.views.dynamiclink.uicomponent;

import android.os.Message;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public interface WebViewCallback {
    /**
     * Callback listen to the WebView changes.
     */
    void onCreateWindow(Message resultMsg);

    void onPageStarted();

    void onProgressChanged(int progress);

    void onReceivedError(
        WebView view, WebResourceRequest request, WebResourceError error);

    void onSslError();
}
