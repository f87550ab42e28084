package com.beltera.mcs.views.webview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A fragment holding one web view. Once shown it asks its screen ({@link WebViewListener}) for its
 * content, which the screen hands back through {@link #loadContent}.
 */
public class WebViewPresenter extends Fragment {

    /** What the screen around the web page provides and hears. */
    public interface WebViewListener {
        /** The fragment is ready: load its content now. */
        void loadFaqContent();

        void onAlertMessage(String message);

        void onRequestFailed(String errorCommand);

        void onRequestComplete(String message);
    }

    private WebView webView;
    private WebViewListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof WebViewListener) {
            listener = (WebViewListener) context;
        }
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        return webView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (listener != null) {
            listener.loadFaqContent();
        }
    }

    /**
     * Shows the given page address in the web view; the client hears the page's progress.
     *
     * @param url    the page to show
     * @param client the client that follows the page load
     * @param title  the title the page is expected to carry
     */
    public void loadContent(String url, WebViewClient client, String title) {
        if (webView == null) {
            return;
        }
        if (client != null) {
            webView.setWebViewClient(client);
        }
        webView.setContentDescription(title);
        webView.loadUrl(url);
    }

    public WebView getWebView() {
        return webView;
    }
}
