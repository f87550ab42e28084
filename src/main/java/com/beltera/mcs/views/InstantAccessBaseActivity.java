/*
 * handleInstantAccessClick either opens the page at once or asks for authorization first. When
 * authorization is needed, the title and URL are kept on the activity and the dialog is started
 * with request code 1050 through the drawer helper. onResult opens the kept page only when that
 * request returns RESULT_OK.
 */
package com.beltera.mcs.views;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.beltera.mcs.model.OndotTransaction;

import java.util.HashMap;

/**
 * Base of the instant-access screens (account information before login): an item that requires
 * authorization asks for the passcode first (InstantAccessAuthorizationDialogActivity), then its
 * page opens in WebViewActivity.
 */
public abstract class InstantAccessBaseActivity extends BaseDrawerActivity {

    static final int REQUEST_AUTHORIZATION = 1050;

    /**
     * Held between the authorization request and its result; each new request overwrites them.
     */
    String pendingTitle;
    String pendingUrl;

    public static void handleInstantAccessClick(InstantAccessBaseActivity activity, String title, String url,
                                                boolean requiresAuth, HashMap params, String headerText,
                                                OndotTransaction transaction, View view) {
        if (requiresAuth) {
            activity.pendingTitle = title;
            activity.pendingUrl = url;
            activity.getDrawerHelper().launch(new Intent(activity, InstantAccessAuthorizationDialogActivity.class),
                    REQUEST_AUTHORIZATION, activity);
        } else {
            activity.openInstantView(title, url);
        }
    }

    void openInstantView(String title, String url) {
        // Only the URL and title are passed; the other WebViewActivity options are null.
        startActivity(WebViewActivity.createIntent(this, url, title, null, null, null, null));
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        // The base handler runs first, for every request code.
        super.onResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled dialog, opens nothing and leaves the pending
        // values in place.
        if (requestCode == REQUEST_AUTHORIZATION && resultCode == Activity.RESULT_OK) {
            openInstantView(pendingTitle, pendingUrl);
        }
    }
}
