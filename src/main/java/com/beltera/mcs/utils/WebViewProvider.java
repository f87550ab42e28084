/*
 * Routes a request to open a page to one of two shared web-view holders, chosen by a
 * case-insensitive match of the title against two fixed strings. A holder is reused while its
 * stored URL matches and is destroyed first when the URL differs; an unmatched title or a failure
 * yields null.
 */
package com.beltera.mcs.utils;

import android.app.Activity;
import android.webkit.WebView;

import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.StringDecoder;

public class WebViewProvider {

    static WebViewProvider instance;

    AppLogger logger = new AppLogger();

    public static WebViewProvider getInstance() {
        if(instance == null) {
            instance = new WebViewProvider();
        }
        return instance;
    }

    public WebView openWebView(Activity activity, String title, String url, boolean landscape) {

        if(title.equalsIgnoreCase(StringDecoder.decode("Vua\u007fkhu", 6))) {
            // A null stored URL means there is nothing to tear down; the comparison ignores case,
            // so URLs differing only in case reuse the holder.
            if(SettingsSingleton.getInstance().getUrl() != null && !SettingsSingleton.getInstance().getUrl().equalsIgnoreCase(url)) {
                SettingsSingleton.getInstance().destroy();
            }
            try {
                return SettingsSingleton.getInstance().openUrl(activity, url, landscape);
            } catch (Exception e) {
                logger.error(StringDecoder.decode("fn~u~vf=?", 46), e.getMessage(), e);
            }
            return null;
        } else if(title.equalsIgnoreCase(StringDecoder.decode("P`tj{hdoob`kye{|zf", 4))) {
            if(TermsWebView.getInstance().getUrl() != null && !TermsWebView.getInstance().getUrl().equalsIgnoreCase(url)) {
                TermsWebView.getInstance().destroy();
            }
            try {
                return TermsWebView.getInstance().openUrl(activity, url, landscape);
            } catch (Exception e) {
                logger.error(StringDecoder.decode("mgileoy$$", 5), e.getMessage(), e);
            }
            return null;
        }

        return null;
    }
}
