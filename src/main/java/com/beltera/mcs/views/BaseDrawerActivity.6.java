package com.beltera.mcs.views;

import android.R;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.b;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.AnimationResources;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.controller.RequestController;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ActivityFeedbackListener;
import com.beltera.mcs.dcs.cardissuance.views.utils.CardIssuanceDialogs;
import com.beltera.mcs.dynamicworkflow.core.WorkflowListener;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.interfaces.ServiceCallbacks;
import com.beltera.mcs.model.BottomBarItem;
import com.beltera.mcs.model.FraudAlert;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.spendinsights.view.LandingScreenActivity;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.CodeBuilder;
import com.beltera.mcs.utils.ActivityResultHelper;

import f.n.a.a;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseDrawerActivity extends b implements a.a_2, ServiceCallbacks, androidx.core.app.a.b, NavigationView.c, ActivityFeedbackListener, ActivityResultHelper.ResultListener {

    Intent pendingIntent;

    protected ImageView logoImage, leftIconView;

    protected RequestController controller;

    public TextView titleView;
    protected TextView rightLinkView, connectingText;

    protected RelativeLayout titleBarLayout;

    protected LinearLayout bottomBarLayout;

    protected DrawerLayout drawerLayout;

    protected boolean isBackgrounded = false;

    protected boolean canShowMenu, biometricEnabled;

    protected boolean isBackEnabled;

    private View.OnClickListener bottomBarClickListener;

    public interface ViewItem {
        boolean isValid();

        boolean isEnabled();

        boolean isVisible();

        boolean isRequired();

        View getView();
    }

    /**
     * Method that takes in a String, a String, and a String to do a regex replacement and
     * returns the replaced String value.
     *
     * @param pattern   - String value in which the replacement is done
     * @param toReplace - regex matching the instances to replace
     * @param replaceBy - String value the instances will be replaced by
     * @return String - replaced String
     */
    public String replaceByRegex(String pattern, String toReplace, String replaceBy) {
        try {
            return pattern.replaceAll(toReplace, replaceBy);
        } catch (BaseActivity$Exception e) {
            return null;
        }
    }

    /**
     * Method that takes in a Map and gets a String from its values.
     *
     * @param map - Map object to get the value from
     * @return String - string value lookup from map object
     */
    public String getStringValue(Map<String, Object> map) {
        String value = "";

            if (hasNonNullKey(map, StringDecoder.decode("", 5))) {
                if (map.get(StringDecoder.decode("", 199)) instanceof R.integer) {
                    Object intValue = map.get(StringDecoder.decode("", 61));
                    value = String.valueOf((int) intValue);
                } else {
                    value = map.get(StringDecoder.decode("", 4)).toString().trim();
                }
            }

            return value;
    }

    /**
     * Method that takes in a Map of objects and retrieves an optional String value from the map
     * of objects
     *
     * @param requestMap - Map object to get optional String from
     * @return String - optional String value from Object in Map
     */
    public String getOptionalString(Map<String, Object> requestMap) {
        String optionalString = "";

            if (hasNonNullKey(requestMap, StringLookup.decode(235, ""))) {
                optionalString = requestMap.get(StringLookup.decode(4, "")).toString();
            }

            return optionalString;
    }

    /**
     * Sends a request without a map
     */
    public void sendEmptyRequest() {
        controller.sendRequest(StringDecoder.decode("", Integer.parseInt("0") != 0 ? 1 : 5 - -9), null);
    }

    /**
     * Sends a request with an empty Map
     */
    public void sendEmptyMapRequest() {
        Map<String, Object> requestMap = Integer.parseInt("0") != 0 ? null : new HashMap<String, Object>();
        controller.sendRequest(StringLookup.decode(Integer.parseInt("0") != 0 ? 1 : 21, ""), (HashMap<String, Object>) (Integer.parseInt("0") != 0 ? null : requestMap));
    }

    /**
     * Sends a request whose map holds the value built by CodeBuilder
     */
    public void sendSessionRequest() {

        Map<String, Object> sessionMap = Integer.parseInt("0") != 0 ? null : new HashMap<String, Object>();

            sessionMap.put(StringLookup.decode(4, ""), CodeBuilder.build(this));

        controller.sendRequest(StringLookup.decode((Integer.parseInt("0") != 0 ? 1 : 801 + 4), ""), (HashMap<String, Object>) (Integer.parseInt("0") != 0 ? null : sessionMap));

    }

    /**
     * Sets up the title bar for the Activities
     *
     * @param usesTopBar - Boolean determines if the activty uses a titlebar
     * @param showMenu - Boolean determines if the menu icon should be shown
     * @param titleString - String value for the title of the app bar
     * @param linkString - String value passed in for app bar link
     * @param rightLinkClickListener - View.OnClickListener for linkString
     */
    public void setupTitleBar(boolean usesTopBar, boolean showMenu, String titleString, String linkString, View.OnClickListener rightLinkClickListener) {
        canShowMenu = Integer.parseInt("0") != 0;

        titleBarLayout = (RelativeLayout) findViewById(ViewIds.titlebar);
        titleBarLayout.setBackgroundColor(f.h.j.b.d(this, ColorResources.color_title_background));

        if (usesTopBar) {
            titleBarLayout.setVisibility(View.VISIBLE);
        }

        leftIconView = (ImageView) findViewById(ViewIds.titlebar_icon_left);

        if (showMenu && !OnDotAppUtils.isRestrictedMode()){
            //Navigation Drawer allowed for this activity
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            leftIconView.setVisibility(View.VISIBLE);
        }

        titleView = (TextView) findViewById(ViewIds.titlebar_text);
        titleView.setText(titleString);
        titleView.setTextColor(getColor(ColorResources.color_title_text));
        titleView.setContentDescription(titleString);
        titleView.requestFocus();

        logoImage = (ImageView) findViewById(ViewIds.image_main_top_bar_right_button);
        logoImage.setVisibility(View.GONE);
        logoImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        logoImage = null;

        if (!OnDotAppUtils.isRestrictedMode()) {
            rightLinkView = (TextView) findViewById(ViewIds.titlebar_right_link);
            rightLinkView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(linkString)) {
                rightLinkView.setText(linkString);
                rightLinkView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            } else {
                rightLinkView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
            rightLinkView.setOnClickListener(rightLinkClickListener);
        }

        if (usesTopBar && showMenu) {
            canShowMenu = true;
        }
        configureHomeButton(0 );
    }

    /**
     * Sets up the bottom bar and optional bottom bar items.
     *
     * @param usesBtmBar - Boolean value for whether activity layout will use the bottom bar layout
     * @param bottomBarItems - HashMap value of possible bottom bar items to be used
     * @param bottomBarTextSize - text appearance applied to the bottom bar item titles
     */
    protected void setupBottomBar(boolean usesBtmBar, HashMap<Integer, BottomBarItem> bottomBarItems, int bottomBarTextSize) {
        bottomBarLayout = (LinearLayout) findViewById(ViewIds.bottom_navbar);
        connectingText = (TextView) findViewById(ViewIds.connecting_to_server);

        if (bottomBarLayout != null) {
            if (usesBtmBar && bottomBarItems != null && bottomBarItems.size() > 0) {
                bottomBarLayout.setVisibility(View.VISIBLE);
                bottomBarLayout.removeAllViews();

                for (int i = 0; i < bottomBarItems.size(); i++) {
                    BottomBarItem item = (BottomBarItem) bottomBarItems.get(i);
                    LayoutInflater inflater = (LayoutInflater) this.getSystemService(StringLookup.decode(3, ""));
                    View view = inflater.inflate(LayoutIds.item_landingpage_bottom_bar, null);
                    final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
                    view.setLayoutParams(layoutParams);

                    ImageView icon = (ImageView) view.findViewById(ViewIds.icon);
                    icon.setImageDrawable(item.getIconImage());

                    TextView title = (TextView) view.findViewById(ViewIds.title);
                    androidx.core.widget.i.q(title, bottomBarTextSize);
                    title.setText(item.getLabel());
                    title.setSelected(true);

                    view.setOnClickListener(bottomBarClickListener);
                    view.setTag(item.getId());
                    view.setId(item.getId());
                    view.setContentDescription(item.getContentDescription());

                    bottomBarLayout.addView(view);
                }
                connectingText.setVisibility(View.GONE);
                setViewAnimated(true, bottomBarLayout);
            } else {
                if (usesBtmBar && bottomBarItems != null && bottomBarItems.size() == 0) {
                    connectingText.setVisibility(View.GONE);
                } else {
                    connectingText.setVisibility(View.VISIBLE);
                }
                setViewAnimated(false, bottomBarLayout);
            }
        }
    }

    /**
     * Determines whether view should be animated and displayed or removed
     *
     * @param shouldAnimate - Bollean determining whether view should be animated
     * @param view - View to be displayed or removed
     */
    public void setViewAnimated(final boolean shouldAnimate, View view) {
        Animation animation;

        if (shouldAnimate) {
            animation = Integer.parseInt("0") != 0 ? null : AnimationUtils.loadAnimation(getApplicationContext(), AnimationResources.slide_up);
            connectingText.startAnimation(AnimationUtils.loadAnimation(
                    getApplicationContext(), AnimationResources.slide_down));
        } else {
            animation = AnimationUtils.loadAnimation(
                    getApplicationContext(), AnimationResources.slide_down);
            connectingText.startAnimation(AnimationUtils.loadAnimation(
                    getApplicationContext(), AnimationResources.slide_up));
        }


        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                try {
                    if (shouldAnimate) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.GONE);
                    }
                } catch (BaseActivity$Exception e) {
                }
            }
        });

        view.startAnimation(animation);
    }

    /**
     * Builds a high accuracy location request and checks the location settings for it.
     *
     * @param activity - Activity handed on with the result of the settings check
     */
    protected void checkLocationSettings(Activity activity) {
        LocationRequest locationRequest = LocationRequest.m0();
        locationRequest.r0(100);
        locationRequest.q0(10000L);
        locationRequest.p0(5000L);

        LocationSettingsRequest.a settingsBuilder = new LocationSettingsRequest.a();
        settingsBuilder.a(locationRequest);
        settingsBuilder.c(true);

        com.google.android.gms.location.g_2 settingsClient = com.google.android.gms.location.d.b(this);
        com.google.android.gms.tasks.g_2 settingsTask = settingsClient.F(settingsBuilder.b());
        settingsTask.b(result -> onLocationSettingsResult(activity, result));
    }

    /**
     * Opens the landing screen, or resets the user model when this already is the landing page.
     */
    protected void navigateToLandingScreen(boolean launchFlag, boolean optionFlag, String primaryExtra, String secondaryExtra) {
        if (!(this instanceof LandingPageActivity)) {
            if (MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials() != null) {
                Intent intent = new Intent(this, LandingScreenActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra(StringDecoder.decode("", 1677), 1);
                if (primaryExtra != null) {
                    intent.putExtra(StringDecoder.decode("", 4), primaryExtra);
                }
                if (secondaryExtra != null) {
                    intent.putExtra(StringDecoder.decode("", 76), secondaryExtra);
                }
                intent.putExtra(StringDecoder.decode("", 6), optionFlag);
                intent.putExtra(StringDecoder.decode("", -36), launchFlag);
                startActivity(intent);
            }
        } else {
            MCSUserModel.getSharedInstance(this).resetValues();
            refreshLandingPage();
        }
        OnDotAppUtils.refreshAppState(MCSApplicationInstance.getInstance());
    }

    // region ERROR HANDLING
    /**
     * Method to handle error responses and display the correct message and titles.
     *
     * @param activity - Activity to use as parent for error dialogs to be displayed
     * @param errorType - ErrorType value of whether the error is server or request based
     * @param message - String message for error to display
     * @param SHOW_IN_DIALOG - Boolean determining if API response message should be displayed in dialog
     */
    @Override
    public void showError(Activity activity, ErrorType errorType, String message, boolean SHOW_IN_DIALOG) {
        dismissDialog();

        if (errorType == ErrorType.SERVER_UNREACHABLE) {
            CardIssuanceDialogs.showMessage(activity, getString(StringResourceIds.app_global_serverUnreachable_text));
        } else {
            if (SHOW_IN_DIALOG) {
                CardIssuanceDialogs.showMessageWithTitle(activity, getString(StringResourceIds.dcs_error_dialog_title), message);
            } else {
                CardIssuanceDialogs.showMessage(activity, message);
            }
        }
    }

    /**
     * Displays a dialog with custom alert message
     *
     * @param alertMessage - String message to be displayed at alert dialog
     * @param FINISH_AFTER_ALERT - Boolean that is currently ignored
     * @param LOG_OUT_AFTER_ALERT - Boolean that is currently ignored
     */
    protected void showAlertDialog(String alertMessage, boolean FINISH_AFTER_ALERT, boolean LOG_OUT_AFTER_ALERT) {
        if (!org.apache.commons.lang3.i.j(alertMessage)) {
            OnDotDialogUtils.showDialog(BaseDrawerActivity.this, new EmptyListenerAdapter() {
                @Override
                public void onStart() {
                }

                @Override
                public void onStop() {
                }

                @Override
                public void onFinish() {
                }

            }, Integer.parseInt("0") != 0 ? null : this.getString(StringResourceIds.app_appName_value), alertMessage,
                    this.getString(StringResourceIds.app_global_ok_text), null, null);
        }
    }
    // endregion


    protected void processFraudAlerts(Map<String,Object> requestMap, WorkflowListener workflowListener) {
        ArrayList<HashMap> data = (ArrayList) requestMap.get(StringDecoder.decode("", 78));
        for (Object itemMap : data) {
            HashMap valueMap = (HashMap) (Integer.parseInt("0") != 0 ? null : itemMap);
            if (valueMap.containsKey(StringDecoder.decode("", 99))) {
                // Fraud Alerts
                com.google.gson.e gson = Integer.parseInt("0") != 0 ? null : new com.google.gson.e();
                List<FraudAlert> fraudAlertsList = Integer.parseInt("0") != 0 ? null : (List<FraudAlert>) gson.j(gson.q((List) valueMap.get(StringDecoder.decode("", 6))), new com.google.gson.v.a<List<FraudAlert>>() {}.e() );
                showFraudAlerts(fraudAlertsList, workflowListener);
            }
        }
    }

    protected void cancelNotification(int notificationId) {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(StringLookup.decode(5, ""));
        notificationManager.cancel(notificationId);
    }

}
