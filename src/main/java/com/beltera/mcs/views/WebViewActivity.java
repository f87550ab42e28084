package com.beltera.mcs.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beltera.mcs.StringLookup;

/**
 * Shows a web page in the app's frame, under the title its caller gives. The callers put the page
 * and its title under hidden names: ContactUs (its two social links) and PaymentHybridLinkView,
 * whose names createIntent uses too. The screen reads each of them. The source details that
 * createIntent's callers give are read by nothing.
 */
public class WebViewActivity extends BaseDrawerActivity {

    WebView webView;

    public static Intent createIntent(Context context, String url, String title, String sourceTag,
                                      String sourceName, Object cardStatus, String sourceUrl) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(StringLookup.decode(51, "g}azr"), title);
        intent.putExtra(StringLookup.decode(513, "tpo"), url);
        return intent;
    }

    /** The first of the named extras that the intent holds as text. */
    private String extra(String... names) {
        for (String name : names) {
            String value = getIntent().getStringExtra(name);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void refreshData() {
        String title = extra(StringLookup.decode(51, "g}azr"), StringLookup.decode(5, ""),
                StringLookup.decode(150, ""));
        setupTitleBar(true, false, false, title != null ? title : "");
        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        replaceContent(webView);
        String url = extra(StringLookup.decode(513, "tpo"), StringLookup.decode(50, ""),
                StringLookup.decode(68, ""));
        if (url != null && url.length() > 0) {
            webView.loadUrl(url);
        }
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
