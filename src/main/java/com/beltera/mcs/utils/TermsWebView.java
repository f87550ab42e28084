package com.beltera.mcs.utils;

/**
 * Singleton {@link WebViewLoader} of the terms and conditions page.
 */
public class TermsWebView extends WebViewLoader {
    private static TermsWebView instance;

    private TermsWebView() {
    }

    public static TermsWebView getInstance() {
        if (instance == null) {
            instance = new TermsWebView();
        }
        return instance;
    }
}
