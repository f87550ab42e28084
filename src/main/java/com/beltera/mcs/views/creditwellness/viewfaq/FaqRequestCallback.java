package com.beltera.mcs.views.creditwellness.viewfaq;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.views.webview.WebViewPresenter;

/**
 * Follows the FAQ page load: reports progress to the screen, and when the page fails to load hands
 * over to the listener (which asks the server for the FAQ content again).
 */
public class FaqRequestCallback extends WebViewClient {

    private final WebViewPresenter.WebViewListener screen;
    private final EmptyListenerAdapter listener;

    public FaqRequestCallback(WebViewPresenter.WebViewListener screen, EmptyListenerAdapter listener) {
        this.screen = screen;
        this.listener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        listener.onStart();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        screen.onRequestComplete(url);
        listener.onFinish();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request == null || request.isForMainFrame()) {
            screen.onRequestFailed(error != null ? String.valueOf(error.getDescription()) : null);
            listener.onStop();
        }
    }
}
