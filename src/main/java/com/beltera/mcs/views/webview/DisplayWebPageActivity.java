package com.beltera.mcs.views.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/** Shows one web page (terms and conditions and the like) under the given title. */
public class DisplayWebPageActivity extends AppCompatActivity {

    static final String EXTRA_URL = DisplayWebPageActivity.class.getName() + ".url";
    static final String EXTRA_TITLE = DisplayWebPageActivity.class.getName() + ".title";

    public static Intent createIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, DisplayWebPageActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (title != null) {
            setTitle(title);
        }
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
