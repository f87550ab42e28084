package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;
import androidx.core.content.ContextCompat;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.beltera.mcs.BoolResources;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StyleResources;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.controller.ApiResponseController;
import com.beltera.mcs.http.SessionCookieStore;
import com.beltera.mcs.http.VolleyHttpHandler;
import com.beltera.mcs.model.BottomBarItem;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.PushActionHandler;
import com.beltera.mcs.sdk.internal.SdkSession;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.views.usermigration.UserMigrationSetup;

import support.security.provider.install.util.SecurityProviderInstaller;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class LandingPageActivity extends BaseDrawerActivity implements ViewSwitcher.ViewFactory, View.OnClickListener, SecurityProviderInstaller.InstallListener {

    private static final int EULA_ACTIVITY_RESULT_CODE = 6677;
    private LinearLayout buttonContainer;
    private com.beltera.mcs.views.userjourney.JourneyStep userJourneyManager;
    private Button getStartedButton,secondaryButton;

    private LinearLayout bottomBar;

    boolean autoLoginEnabled;

    boolean pendingPasscode;

    boolean pendingAction = false;

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        super.onResult(requestCode, resultCode, data);
        if(requestCode == 102) {
            if(companionAppEnabled) {
                if (resultCode == 202) {
                    SessionCookieStore.setSessionId("", this);
                    MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintAttemptedSubscriberId(null);
                    MCSUserModel.getSharedInstance(getApplicationContext()).shouldFingerprintOptionEnabled(false);
                    MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintAuthToken(null);
                    MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintForSub(null);
                    openCompanionIntro(false);

                } else {
                    if (data != null && data.getBooleanExtra(StringDecoder.decode("", 51),false)) {

                        Intent bioIntent = new Intent(getApplicationContext(), PasscodeActivity.class);
                        bioIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        bioIntent.putExtra(StringDecoder.decode("", -21),1);
                        bioIntent.putExtra(StringDecoder.decode("", 2961),true);
                        getDrawerHelper().launch(bioIntent, 1007, this);

                    }
                }
            }
        } else if(resultCode == 100) {
            if(buttonContainer != null){
                buttonContainer.setVisibility(View.VISIBLE);
            }
        } else if(resultCode == 101) {
            if(buttonContainer != null){
                buttonContainer.setVisibility(View.VISIBLE);
                secondaryButton.setVisibility(View.GONE);
                getStartedButton.setVisibility(View.VISIBLE);
                getStartedButton.setText(getString(StringResourceIds.app_companion_get_started));
            }
        } else if(resultCode == 1011) {

            if (overlayView != null) {
                overlayView.clearAnimation();
                overlayView.setVisibility(View.GONE);
            }

            VolleyHttpHandler.getInstance().cancelRequest(StringDecoder.decode("", 67));
            VolleyHttpHandler.getInstance().cancelRequest(StringDecoder.decode("", 62+82));
            MCSUserModel.getSharedInstance(this).setFingerPrintAuthToken(null);
            MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintForSub(null);
            MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintAttemptedSubscriberId(null);

            MCSUserModel.getSharedInstance(this).setFiToken(SdkSession.getInstance().getConfiguration().getFiToken());
            MCSUserModel.getSharedInstance(this).resetValues();
            clearSession();
            File old_directory = new File(getFilesDir(), getResources().getString(StringResourceIds.app_appName_value));
            deleteFilesRecursively(old_directory,-1);
            getSharedPreferences(StringDecoder.decode("", 1575), MODE_PRIVATE).edit().clear().commit();
            clearDatabase2();
            autoLoginEnabled = false;
            bottomBar.setVisibility(View.GONE);
            buttonContainer.setVisibility(View.GONE);
            setupBottomBar(false, getBottomBarItems(), StyleResources.menu_text_gray);
            setBottomNavbarColor(ContextCompat.getColor(this,ColorResources.app_landingpage_bottomBar_color));

            if(companionAppEnabled && !pendingPasscode) {
                handleIntent();
            }
            setupViews();
        } else if(resultCode == 1012) {
            if(data.getExtras() != null) {
                String tag = data.getStringExtra(StringDecoder.decode("", 5));
                Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
                loginIntent.putExtra(StringDecoder.decode("", -25), true);
                loginIntent.putExtra(StringDecoder.decode("", 4), tag);
                getDrawerHelper().launch(loginIntent, 0, this);
            }
        }  else if(requestCode == 1007){
            if (PushActionHandler.getSharedInstance().isNavigatingViaPush()) {
                PushActionHandler.getSharedInstance().sendBroadCast(this);
            }
            if(controller == null) {
                controller = new ApiResponseController(this, this);
            }
            SharedPreferences prefs = getSharedPreferences(StringDecoder.decode("", 235), MODE_PRIVATE);
           boolean isMigrationCompletedOnce = prefs.getBoolean(StringDecoder.decode("", 9) + MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials(),false);
           if(checkSdkStatus() && !isMigrationCompletedOnce) {
               startActivity(new Intent(this, UserMigrationSetup.class));
           } else {
               Intent homeIntent = OnDotAppUtils.getHomeIntent(LandingPageActivity.this);
               homeIntent.putExtra(StringDecoder.decode("", 166), companionAppEnabled);
               homeIntent.putExtra(StringDecoder.decode("", 4), true);
               homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
               startActivity(homeIntent);
           }
            finish();

            sendAppBroadcast(StringDecoder.decode("", 132));

        }else if(requestCode == EULA_ACTIVITY_RESULT_CODE){
            setEulaAccepted(false);
            if(resultCode == RESULT_OK){
                setupViews();
            }else{
                finish();
            }
        } else {
            if(controller == null) {
                controller = new ApiResponseController(this, this);
            }
            boolean isLoggedIn = !SessionCookieStore.getSessionId(LandingPageActivity.this).equalsIgnoreCase("");
            if(isLoggedIn) controller.handleRequest(StringDecoder.decode("", 57 * 19), null);
        }
    }

    protected void checkPlayServices() {
        int apiAvailablityCode = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(getApplicationContext());
        if (apiAvailablityCode != ConnectionResult.SUCCESS) {
            /* google api is not available */
            checkPlayServices(apiAvailablityCode, false, false);
        } else {
            SecurityProviderInstaller.installAsync(this, this );
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void showErrorDialogs(List<String> errorMessages) {
        if(!errorMessages.isEmpty()) {
            for(int i=0; i<errorMessages.size(); i++) {
                final int index = i;
                AsyncTask<Void, Intent, String> asyncTask = new AsyncTask<Void, Intent, String>() {
                    @Override
                    protected String doInBackground(Void... params) {
                        return "";
                    }

                    @Override
                    protected void onPostExecute(String integer) {
                        super.onPostExecute(integer);

                    }
                };

                OnDotDialogUtils.showAlertDialog(this,
                        getString(StringResourceIds.app_appName_value),
                        errorMessages.get(index),
                        asyncTask
                );
            }
        } else {
            setLandingState(false);
        }
    }

    // Builds the bottom bar entries, keyed by their position in the bar.
    HashMap<Integer, BottomBarItem> getBottomBarItems()  {
        HashMap<Integer, BottomBarItem> hashMap  = new HashMap<>();
        int m = 0;
        if(SavedItemsStore.getInstance(getApplicationContext()).isFeatureSupported(StringDecoder.decode("", 110 - 54))
                || SavedItemsStore.getInstance(getApplicationContext()).isFeatureSupported(StringDecoder.decode("", 9 * 3))){
            hashMap.put(m, new BottomBarItem(ViewIds.button_landing_find_us_button, getString(StringResourceIds.app_findus_findUsTitle_text), ContextCompat.getDrawable(this,DrawableIds.findus_icon), getString(StringResourceIds.app_findus_findUsTitle_text), null, getString(StringResourceIds.app_landing_findus_link)));
            m += 1;
        }
        if(SavedItemsStore.getInstance(getApplicationContext()).isFeatureSupported(StringDecoder.decode("", 5 * 43))){
            hashMap.put(m, new BottomBarItem(ViewIds.button_landing_contact_us_button, getString(StringResourceIds.app_global_contactUs_text), ContextCompat.getDrawable(this,DrawableIds.contactus_icon), getString(StringResourceIds.app_global_contactUs_text), null, getString(StringResourceIds.app_landing_contactus_link)));
            m += 1;
        }
        if(getResources().getBoolean(BoolResources.app_allowConfigurationPage_enabled)){
            hashMap.put(m, new BottomBarItem(ViewIds.button_landing_info, getString(StringResourceIds.app_landing_info_text), ContextCompat.getDrawable(this,DrawableIds.info_icon), getString(StringResourceIds.app_landing_info_text), null, getString(StringResourceIds.app_landing_info_link)));
        }
        return hashMap;
    }
}
