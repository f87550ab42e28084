package com.beltera.mcs.views;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import com.beltera.mcs.controller.RequestController;
import com.beltera.mcs.controller.ApiResponseController;
import com.beltera.mcs.database.FiAssetIdProvider;
import com.beltera.mcs.BoolResources;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringResourceIds;

import f.h.j.b;

import g.a.a.a.d.a;

public class LandingPageActivity extends BaseDrawerActivity implements
        ViewSwitcher.ViewFactory, View.OnClickListener, a.a_2 {
 
    private Button getStartedButton;
    boolean autoLoginEnabled;
    private TextView connectingTextView;

    private LinearLayout bottomBar;
    private LinearLayout buttonContainer;

    private Button secondaryButton;
    private static boolean eulaAccepted;
    boolean pendingPasscode;
    SharedPreferences prefs;

    boolean allowDialogs2 = true;
    boolean isRelaunch = false;

    @Override
    public void setupViews() {
        Intent intent = getIntent();
        String s = "";
        int l = 47;

        isRelaunch = intent.getBooleanExtra(StringDecoder.decode(s, l * 13), false);
        if (eulaAccepted || isRedirecting || isRelaunch) {
            return;
        }
        if (controller == null) {
            controller = new ApiResponseController(this, this);
        }

        if (pendingPasscode) {
            this.pendingPasscode = false;
            RequestController access011 = controller;
            access011.handleRequest(StringDecoder.decode("", -35 - 36), null);
        } else {
            RequestController access00 = controller;
            String s2 = StringDecoder.decode("", 7 + 73);
            access00.handleRequest(s2, null);

            access00 = controller;
            access00.handleRequest(StringDecoder.decode("", 27 + 95), null);
        }
    }

    @Override
    public void refreshData() {
        registerReceiver(finishReceiver,
                new IntentFilter(StringLookup.lookup(459, "")),
                new StringBuilder().append(getPackageName()).append(StringLookup.lookup(435, "")).toString(), null);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(StringLookup.lookup(118, ""));
        View landingPageView = layoutInflater.inflate(LayoutIds.layout_landing_page, null);

        replaceContent(landingPageView);

        setEulaAccepted(false);
        ContentResolver contentResolver = getContentResolver();
        Uri uri = FiAssetIdProvider.CONTENT_URI;
        Cursor mCur = contentResolver.query(uri, null, null, null, null);
        if (mCur != null && !mCur.isClosed()) {
            mCur.close();
        }
        prefs = getSharedPreferences(StringLookup.lookup(Integer.parseInt("0") != 0 ? 1 : 53, ""), Context.MODE_PRIVATE);
        if (BaseDrawerActivity.companionAppEnabled) {
            initCompanionApp();
        }

        allowDialogs2 = true;

        getStartedButton = (Button) landingPageView.findViewById(ViewIds.button_landing_login);
        getStartedButton.setContentDescription(getString(StringResourceIds.app_landing_login_button));
        getStartedButton.setOnClickListener(this);

        View newUserTextView = landingPageView.findViewById(ViewIds.app_landingpage_newUser_text);

        secondaryButton = (Button) newUserTextView;
        secondaryButton.setContentDescription(getString(StringResourceIds.app_landing_signup_button));

        secondaryButton.setOnClickListener(this);

        bottomBar = (LinearLayout) findViewById(ViewIds.undefiend_server_panel);
        buttonContainer = (LinearLayout) findViewById(ViewIds.layout_login);
        bottomBar.setVisibility(View.GONE);
        buttonContainer.setVisibility(View.GONE);

        autoLoginEnabled = false;

        connectingTextView = (TextView) findViewById(ViewIds.connecting_to_server);
        connectingTextView.setVisibility(View.VISIBLE);
        Button button3 = (Button) findViewById(ViewIds.Retry);
        button3.setContentDescription(getString(StringResourceIds.app_landing_retry_button));
        button3.setOnClickListener(v -> {
            updateBottomBar(v);
        });

        if (getIntent().getIntExtra(StringLookup.lookup(-31, ""), 0) == 404) {

            setBottomNavVisible(false);
            setBottomNavbarColor(b.d(this, ColorResources.app_landingpage_bottomBar_color));
            pendingPasscode = true;
            allowDialogs2 = false;

            if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean(StringLookup.lookup(-15, "")) && BaseDrawerActivity.companionAppEnabled) {
                if ((getIntent().getExtras() != null && getIntent().getExtras().containsKey(StringLookup.lookup(333, ""))) && !getIntent().getExtras().getString(StringLookup.lookup(795, "")).equalsIgnoreCase("")) {
                    return;
                }
                prefs.getBoolean(StringLookup.lookup(729 / 160, ""), false);
                prefs.edit().putBoolean(StringLookup.lookup(-66 - 50, ""), false).commit();
            }

            String appDisabledMessage = getIntent().getStringExtra(StringLookup.lookup(Integer.parseInt("0") != 0 ? 1 : 124, ""));

            if (appDisabledMessage != null && appDisabledMessage.length() > 0) {
                String title = getResources().getString(StringResourceIds.app_appName_value);
                String ok = getString(StringResourceIds.app_global_ok_text);
                showDialog(null, title, appDisabledMessage, ok, null, null);
            }
            appDisabledMessage = getIntent().getStringExtra(StringLookup.lookup(Integer.parseInt("0") != 0 ? 1 : -76, ""));

            if (appDisabledMessage != null && appDisabledMessage.length() > 0) {
                showAlertDialog(appDisabledMessage, false, true);
            }

        } else {

            if (BaseDrawerActivity.companionAppEnabled) {

                showEulaIfNeeded();
            }

        }

        if (getResources().getBoolean(BoolResources.app_landingpage_animation_enabled))
            startImageSlideshow();

        getStartedButton.requestFocus();
        getStartedButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);

    }

}
