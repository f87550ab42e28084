package com.beltera.mcs.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows a web page in the app's frame, under the title its caller gives.
 */
public class WebViewActivity extends BaseDrawerActivity {

    public static final String EXTRA_URL = WebViewActivity.class.getName() + ".url";
    public static final String EXTRA_TITLE = WebViewActivity.class.getName() + ".title";
    public static final String EXTRA_SOURCE_TAG = WebViewActivity.class.getName() + ".sourceTag";
    public static final String EXTRA_SOURCE_NAME = WebViewActivity.class.getName() + ".sourceName";
    public static final String EXTRA_CARD_STATUS = WebViewActivity.class.getName() + ".cardStatus";
    public static final String EXTRA_SOURCE_URL = WebViewActivity.class.getName() + ".sourceUrl";

    WebView webView;

    public static Intent createIntent(Context context, String url, String title, String sourceTag,
                                      String sourceName, Object cardStatus, String sourceUrl) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_SOURCE_TAG, sourceTag);
        intent.putExtra(EXTRA_SOURCE_NAME, sourceName);
        intent.putExtra(EXTRA_CARD_STATUS, String.valueOf(cardStatus));
        intent.putExtra(EXTRA_SOURCE_URL, sourceUrl);
        return intent;
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void refreshData() {
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        setupTitleBar(true, false, false, title != null ? title : "");
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        replaceContent(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null && url.length() > 0) {
            webView.loadUrl(url);
        }
    }

    String getUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        setResult(Activity.RESULT_OK);
        finish();
    }
}
