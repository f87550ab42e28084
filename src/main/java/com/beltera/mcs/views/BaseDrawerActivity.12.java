package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.R;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StyleResources;
import com.beltera.mcs.controller.AppController;
import com.beltera.mcs.dcs.cardissuance.manager.ApplicationFlowManager;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ActivityFeedbackListener;
import com.beltera.mcs.http.SessionCookieStore;
import com.beltera.mcs.interfaces.DialogListener;
import com.beltera.mcs.interfaces.ServiceCallbacks;
import com.beltera.mcs.logger.Logger;
import com.beltera.mcs.sdk.internal.SessionManager;
import com.beltera.mcs.sdk.internal.utils.SdkUtils;
import com.beltera.mcs.spendinsights.controller.SpendInsightsController;
import com.beltera.mcs.utils.AppStateUtils;
import com.beltera.mcs.utils.DrawerHelper;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.RootChecker;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.views.appraterpompt.AppRatePromptManager;

import f.n.a.a;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class BaseDrawerActivity extends AppCompatActivity implements a.a_2,
        ServiceCallbacks,
        androidx.core.app.a.b,
        NavigationView.OnNavigationItemSelectedListener,
        ActivityFeedbackListener, DrawerHelper.ResultListener {

    protected String cbesApiVersion = "";

    protected static boolean companionAppEjnabled;

    static View.OnLongClickListener longClickListener;

    protected Resources resources;

    protected AppController controller;

    protected boolean canShowMenu;

    protected boolean isBackgrounded = false;

    protected boolean databaseCleared;

    boolean hasRestoredState;


    public Logger logger = new Logger();
    
    protected String userName;

    protected RelativeLayout rootLayout;
    protected boolean isRooted;
    boolean allowDialogs = true;
    protected boolean foregroundActive = false;
    private DrawerHelper drawerHelper;
    private NavigationView navView;
    private BroadcastReceiver lockReceiver;
    LoadingDialog loadingDialog;
    Intent intent;

    // Landing page closes itself; other screens hand the exit to exitApp
    DialogListener dialogListener = new DialogListener() {
        @Override
        public void onConfirm() {
            try {
                if (BaseDrawerActivity.this instanceof LandingPageActivity) {
                    BaseDrawerActivity.this.finish();
                } else {
                    BaseDrawerActivity.this.exitApp(false, false, null, null);
                }
            } catch (BaseActivity$Exception e) {
            }
        }
    };


    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState){
        configureTheme();
        super.onCreate(savedInstanceState);
        OnDotAppUtils.setStatusBarColor(getColor(R.color.color_app_theme), this);
        userName = OnDotAppUtils.getUserName(this);
        isBackgrounded = false;
        foregroundActive = false;
        if (OnDotAppUtils.isSdkMode()) {
            SessionManager.getInstance().notifyFailed();
        }
        initializeComponents();
        databaseCleared = getResources().getBoolean(R.bool.app_forLowerVersionServer_enabled);
        clearDatabase();
        resources = getResources();
        try {
            //Disable AutoFill on devices above Android O
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                this.getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
            }
        } catch (Exception e) {
            logger.error(StringDecoder.decode("", 35), e.getMessage());
        }
        if (getResources().getBoolean(R.bool.app_global_snapSecurity_enabled)) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        if (!getResources().getBoolean(R.bool.app_global_shouldRootedDeviceUse_enabled)) {
            RootChecker isRooted = new RootChecker();
            if (isRooted.isDeviceRooted(getApplicationContext())) {
                this.isRooted = true;
                clearAppData();
                showDialog(dialogListener, getString(R.string.app_appName_value), getString(R.string.rooted_device_message),
                        getString(R.string.app_global_ok_text), null, null);
                return;
            }
        }

        cbesApiVersion = getString(R.string.app_cbesAPIVersion_value);
        boolean gpsCheckEnabled = getResources().getBoolean(R.bool.app_global_googleAppVerify_enabled);
        if(gpsCheckEnabled){
            requestLocationPermission(false);
        }
        exitWithTransition(!gpsCheckEnabled);

        drawerHelper = new DrawerHelper();
        drawerHelper.setListener(this);
    }


   
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isRooted && allowDialogs) {
            cleanUp();
            unregisterReceivers();
            OnDotAppUtils.releaseViews(rootLayout);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_MENU)) {
            if (canShowMenu && !OnDotAppUtils.isSdkMode()) {
                toggleDrawer();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            unregisterReceivers();
        } catch (Exception e) {
            logger.error(StringDecoder.decode("", 55), e.getMessage());
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        Runnable r = this::applyAccessibilityFocus;
        ScheduledExecutorService exec = Executors.newSingleThreadScheduledExecutor();
        exec.schedule(r, 500, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1111) {
            boolean isLocationPermissionGranted = false;
            boolean isFingerprintPermissionGranted = false;
            for (int i = 0; i < permissions.length; i++) {
                if (!isLocationPermissionGranted) {
                    isLocationPermissionGranted = isMatchingCode(permissions[i], grantResults[i]);
                }
                if (!isFingerprintPermissionGranted) {
                    isFingerprintPermissionGranted = isFingerprintSupported(permissions[i], grantResults[i]);
                }
            }

            if(isLocationPermissionGranted && isFingerprintPermissionGranted){
                notifySideMenuChanged(true);
                requestLocationAccess(false, false, true);
            }else {

                notifySideMenuChanged(false);
                stopLocationTracking();

                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        //The user has denied access and chose "never ask again".
                        boolean showRationale = shouldShowRequestPermissionRationale(permission);
                        if (!showRationale) {
                            showProgressDialog();
                        }
                    }
                }
            }
        }else if (requestCode == 1114) {
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equalsIgnoreCase(StringDecoder.decode("", 4))
                        || permissions[i].equalsIgnoreCase(StringDecoder.decode("", 4))) {
                    ApplicationFlowManager.getInstance()
                            .onPermissionResult(this, grantResults[i] == PackageManager.PERMISSION_GRANTED);
                }
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        try {
            super.onRestoreInstanceState(savedInstanceState);
            hasRestoredState = savedInstanceState.getBoolean(StringDecoder.decode("", 1003));
        } catch (BaseActivity$Exception e) {
            
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if(this.isRooted){
            return;
        }
        if(loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        foregroundActive = false;

        boolean gpsCheckEnabled = getResources().getBoolean(R.bool.app_global_googleAppVerify_enabled);
        if (gpsCheckEnabled) {
            requestLocationPermission(true);
        }else{
            lockDeviceAccess();
            registerFingerprintReceiver();

            AppRatePromptManager.getInstance(this).showIfEligible(this);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        try {
            super.onSaveInstanceState(outState);
            outState.putBoolean(StringDecoder.decode("", 5), true);
        } catch (BaseActivity$Exception ignored) {

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(!foregroundActive){
            AppStateUtils.onAppStopped(this);
            foregroundActive = true;
        }
        try{
            if (controller != null) {
                controller.cancelRequests();
            }
            unregisterReceivers();
        }catch(Exception e){
            logger.error(StringLookup.decode(13 * 59, ""), e.getMessage());
        }

    }

    @Override
    public void navigateBack(Activity from) {
        try {
            this.showLoadingDialog(from);
        } catch (BaseActivity$Exception ignored) {
            
        }
    }

    protected void updateMenuVisibility() {
        try{
            if (navView != null) {
                navView.setNavigationItemSelectedListener(this);
                Menu nav_Menu = navView.getMenu();
                for (int index = 0; index < nav_Menu.size(); index++) {
                        MenuItem menuItem = nav_Menu.getItem(index);

                        // Content descriptions for accessibility
                        if (menuItem.getItemId() == R.id.item_home) {
                            f.h.q.h_2.c(menuItem, getString(R.string.home_link));
                        } else if (menuItem.getItemId() == R.id.item_transactions) {
                            f.h.q.h_2.c(menuItem, getString(R.string.transaction_link));
                        } else if (menuItem.getItemId() == R.id.item_deposit_check) {
                            f.h.q.h_2.c(menuItem, getString(R.string.deposit_check_link));
                        } else if (menuItem.getItemId() == R.id.item_get_new_card) {
                            f.h.q.h_2.c(menuItem, getString(R.string.get_new_card_link));

                        } else if (menuItem.getItemId() == R.id.item_find_us) {
                            f.h.q.h_2.c(menuItem, getString(R.string.find_us_link));
                        } else if (menuItem.getItemId() == R.id.item_contact_us) {
                            f.h.q.h_2.c(menuItem, getString(R.string.contact_us_link));

                        } else if (menuItem.getItemId() == R.id.item_legal_and_help) {
                            f.h.q.h_2.c(menuItem, getString(R.string.legal_and_help_link));
                        } else if (menuItem.getItemId() == R.id.item_manage_portfolio) {
                            f.h.q.h_2.c(menuItem, getString(R.string.show_hide_cards_link));
                        } else if (menuItem.getItemId() == R.id.item_settings) {
                            f.h.q.h_2.c(menuItem, getString(R.string.settings_link));

                        } else if (menuItem.getItemId() == R.id.item_parentAppName_value) {
                            f.h.q.h_2.c(menuItem, getString(R.string.mobile_banking_link));
                        } else if (menuItem.getItemId() == R.id.item_logout) {
                            f.h.q.h_2.c(menuItem, getString(R.string.logout_link));
                        } else if (menuItem.getItemId() == R.id.item_title) {
                            f.h.q.h_2.c(menuItem, menuItem.getTitle());
                        }

                        if (menuItem.getItemId() == R.id.item_title) {
                            SpannableString s = new SpannableString(menuItem.getTitle());
                            s.setSpan(new TextAppearanceSpan(this.getApplicationContext(), StyleResources.text_menu_title), 0, menuItem.getTitle().length(), 33);
                            menuItem.setTitle(s);
                        }

                        if (menuItem.getItemId() == R.id.item_parentAppName_value) {
                            boolean yesIsParentAppVisible = companionAppEjnabled;
                            menuItem.setVisible(yesIsParentAppVisible);
                        } else if (menuItem.getItemId() == R.id.item_deposit_check) {
                            boolean hasDepositMenuValue = SavedItemsStore.getInstance(this.getApplicationContext()).hasValue(StringDecoder.decode("", -51 + 3));
                            menuItem.setVisible(hasDepositMenuValue);
                        } else if (menuItem.getItemId() == R.id.item_get_new_card) {
                            boolean hasNewCardMenuValue = DcsManager.getInstance().isCardIssuanceEnabled(this);
                            menuItem.setVisible(hasNewCardMenuValue);
                        } else if (menuItem.getItemId() == R.id.item_find_us) {
                            boolean hasFindUSMenuValue = SavedItemsStore.getInstance(this.getApplicationContext()).hasValue(StringDecoder.decode("", 147 / 32)) ||
                                    SavedItemsStore.getInstance(this.getApplicationContext()).hasValue(StringDecoder.decode("", 57 + 22));
                            menuItem.setVisible(hasFindUSMenuValue);
                        } else if (menuItem.getItemId() == R.id.item_contact_us) {
                            boolean hasContactMenuValue = SavedItemsStore.getInstance(this.getApplicationContext()).hasValue(StringDecoder.decode("", 120 - 94));
                            menuItem.setVisible(hasContactMenuValue);
                        } else if (menuItem.getItemId() == R.id.item_manage_portfolio) {
                            boolean hasPortfolioMenuValue = SavedItemsStore.getInstance(this.getApplicationContext()).hasValue(StringDecoder.decode("", 17 * 41));
                            menuItem.setVisible(hasPortfolioMenuValue);
                        } else {
                            menuItem.setVisible(true);
                        }
                    }
                }
        } catch(BaseActivity$Exception e){
            
        }
    }

    protected void loadSpendInsights(ArrayList<Integer> categoryIDs) {
        if (!SessionCookieStore.getCookie(this).equalsIgnoreCase("")
                || getResources().getBoolean(R.bool.app_isStubData_enabled))
        {
            SpendInsightsController spendInsightsController = new SpendInsightsController(this, this);
            Map<String, Object> data = new HashMap<String, Object>();
            data.put(StringLookup.decode(151, ""), categoryIDs);
            data.put(StringLookup.decode(3, ""), 12);
            data.put(StringLookup.decode(5, ""), false);
            data.put(StringLookup.decode(-30, ""), true);

            spendInsightsController.fetchData(StringLookup.decode(67, ""), data);
        }
    }

    protected boolean checkSdkStatus(){
        return SdkUtils.isEnabled(this);
    }

    public void onLoadFinished(androidx.loader.content.c<Cursor> loader,
                               Cursor data) {
        if (data != null && !data.isClosed() && data.isAfterLast()) {
            // Rewind a fully read cursor to before its first row
            data.moveToFirst();
            data.moveToPrevious();
        }
    }

    @Override
    public void onDisconnect() {
        if (controller != null) {
            controller.disconnect();
        }
    }

     abstract class AbstractViewItem implements ViewItem{

        private String title;
        Context context;
        boolean hidden = false;
        private boolean enabled2;
        boolean enabled = false;

        public AbstractViewItem() {

        }

        AbstractViewItem(String text, Context context) {
            this.context = context;
            this.title = text;
        }

         public String getTitle() {
             return title;
         }

         AbstractViewItem(Context context, boolean isLoading, boolean isVisible) {
            this.context = context;
            this.enabled = isLoading;
            this.locked = isVisible;
        }

        boolean locked = false;
         boolean hidden2 = false;
         public AbstractViewItem(Context context){
            this.context = context;
         }
         @Override
         public boolean isExpanded() {
             return locked;
         }
         

         @Override
         public boolean isLoading() {
             return enabled;
         }

         @Override
         public boolean isHidden() {
             return hidden2;
         }
                @Override
         public boolean isVisible() {
             return hidden;
         }

            @Override
            public View getView() {
                return null;
            }

            public boolean isEnabled() {
                return enabled2;
            }

            public void setEnabled(boolean enabled) {
                try {
                    this.enabled2 = enabled;
                } catch (BaseActivity$Exception e) {
                    
                }
            }
     }

     public interface ViewItem {
         boolean isVisible();

         boolean isExpanded();

         boolean isLoading();

         boolean isHidden();

        View getView();
     }

}
