package com.beltera.mcs.views.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one web page (terms and conditions and the like) under the given title. No line of the
 * app names its extras, so the page goes as the intent's data and the title under the platform's
 * own title extra.
 */
public class DisplayWebPageActivity extends AppCompatActivity {

    public static Intent createIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, DisplayWebPageActivity.class);
        intent.setData(Uri.parse(url));
        intent.putExtra(Intent.EXTRA_TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(Intent.EXTRA_TITLE);
        if (title != null) {
            setTitle(title);
        }
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        if (getIntent().getData() != null) {
            webView.loadUrl(getIntent().getData().toString());
        }
    }
}
