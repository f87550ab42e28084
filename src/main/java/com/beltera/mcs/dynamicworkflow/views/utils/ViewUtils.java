package com.beltera.mcs.dynamicworkflow.views.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * View helpers of the workflow screens: label formats, web view setup and dp conversion.
 */
public class ViewUtils {
    private static final float SUBTITLE_SIZE = 0.8f;
    private static ViewUtils instance;
    private WebChromeClient webChromeClient;

    public enum formatterType {
        LABEL_WITH_SUBTITLE
    }

    public static synchronized ViewUtils getInstance() {
        if (instance == null) {
            instance = new ViewUtils();
        }
        return instance;
    }

    /**
     * The label, with the subtitle on a second line in smaller type when there is one.
     */
    public CharSequence formatLabel(Context context, formatterType type, String label, String subTitle) {
        SpannableStringBuilder builder = new SpannableStringBuilder(label == null ? "" : label);
        if (type == formatterType.LABEL_WITH_SUBTITLE && !TextUtils.isEmpty(subTitle)) {
            builder.append('\n');
            int start = builder.length();
            builder.append(subTitle);
            builder.setSpan(new RelativeSizeSpan(SUBTITLE_SIZE), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Turns on what the app's pages need: scripts and DOM storage, with the default cache. The
     * platform no longer takes a cache folder, so the given path is not used.
     */
    public void configureWebView(WebView webView, String cachePath) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    public WebChromeClient getWebChromeClient() {
        if (webChromeClient == null) {
            webChromeClient = new WebChromeClient();
        }
        return webChromeClient;
    }

    public static float dpToPx(float dp, Resources resources) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

}
