package com.beltera.mcs.views;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.loader.app.LoaderManager;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.database.PasscodeProvider;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ActivityFeedbackListener;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.PendingApplicationListener;
import com.beltera.mcs.BoolResources;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.interfaces.ServiceCallbacks;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.PushNavHander;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.sdk.CardAppBrandingConfiguration;
import com.beltera.mcs.spendinsights.view.LandingScreenActivity;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.ThemedResources;
import com.beltera.mcs.utils.ActivityResultHelper;
import com.beltera.mcs.utils.SavedItemsStore;

public abstract class BaseDrawerActivity extends AppCompatActivity
        implements LoaderManager.LoaderCallbacks, ServiceCallbacks, ActivityCompat.OnRequestPermissionsResultCallback,
        NavigationView.OnNavigationItemSelectedListener, ActivityFeedbackListener, ActivityResultHelper.ResultListener {

    private ThemedResources helper;
    protected boolean canShowMenu;
    protected boolean biometricEnabled;
    Intent launchIntent;
    Intent pendingIntent;
    boolean transactionsBlocked = false;
    boolean cardDetailLocked = false;


    public interface ViewItem {
        boolean isHidden();

        boolean isVisible();

        boolean isExpanded();

        boolean isLoading();

        View getView();
    }

    abstract class AbstractViewItem implements ViewItem {

        private String title;
        Context context;
        boolean hidden = false;
        private boolean enabled2;
        boolean enabled = false;
        boolean locked = false;
        boolean hidden2 = false;


        public AbstractViewItem() {
        }

        public AbstractViewItem(Context context) {
            this.context = context;
        }

        AbstractViewItem(String title, Context context) {
            this.context = context;
            this.title = title;
        }

        AbstractViewItem(Context context, boolean enabled, boolean locked) {
            this.context = context;
            this.enabled = enabled;
            this.locked = locked;
        }

        @Override
        public View getView() {
            return null;
        }

        @Override
        public boolean isLoading() {
            return enabled;
        }

        @Override
        public boolean isHidden() {
            return hidden2;
        }

        public void setEnabled(boolean enabled) {
            this.enabled2 = enabled;
        }

        public String getTitle() {
            return title;
        }

        public boolean isEnabled() {
            return enabled2;
        }

        @Override
        public boolean isVisible() {
            return hidden;
        }

        @Override
        public boolean isExpanded() {
            return locked;
        }
    }

    protected boolean handleMenuItem(int id) {
        closeDrawer();
        if (id == ViewIds.item_home) {
            if (this instanceof LandingScreenActivity) {
                return true;
            }

            if (this instanceof CardDetailFragmentActivity
                    && ((CardDetailFragmentActivity) this).isShowingHome()
                    && !cardDetailLocked) {
                return true;
            }

            if (!SavedItemsStore.getInstance(this).isFeatureSupported(StringDecoder.decode("", 5))
                    && SavedItemsStore.getInstance(this).isFeatureSupported(StringDecoder.decode("", 83))
                    && this instanceof CardDetailFragmentActivity) {
                return true;
            }

            Intent homeIntent = OnDotAppUtils.getHomeIntent(this);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(homeIntent);
        } else if (id == ViewIds.item_transactions) {
            boolean isFromTransaction = this instanceof TransactionActivity;
            if (isFromTransaction && !transactionsBlocked) {
                closeDrawer();

                Intent t = new Intent(StringDecoder.decode("", 5));
                t.setPackage(this.getPackageName());

                sendBroadcast(t, this.getPackageName() + StringDecoder.decode("", -29));
                return true;
            } else {
                startActivity(new Intent(this, TransactionActivity.class));
                if (isFromTransaction) {
                    finish();
                }
            }
        } else if (id == ViewIds.item_find_us) {
            openFindUs(1);
        } else if (id == ViewIds.item_contact_us) {
            if (this instanceof ContactUs) {
                return true;
            }
            openContactUs(true);
        } else if (id == ViewIds.item_legal_and_help) {
            if (this instanceof AppHelpMenuActivity) {
                return true;
            }
            if (this instanceof WebViewActivity) {
                this.finish();
                return true;
            }
            startActivity(new Intent(this, AppHelpMenuActivity.class));
        } else if (id == ViewIds.item_manage_portfolio) {
            if (this instanceof AccountManagement) {
                return true;
            }
            startActivity(new Intent(this, AccountManagement.class));
        } else if (id == ViewIds.item_settings) {
            if (this instanceof AppSettingsActivity) {
                return true;
            }
            startActivity(new Intent(this, AppSettingsActivity.class));
        } else if (id == ViewIds.item_parentAppName_value) {
            String parentPackage = getString(StringResourceIds.app_parentAppPackageName_value);
            if (isPackageInstalled(parentPackage)) {
                launchIntent = getPackageManager().getLaunchIntentForPackage(parentPackage);
                if (getResources().getBoolean(BoolResources.app_auto_redirect_companion_enabled)) {
                    launchIntent.putExtra(StringDecoder.decode("", -50), "");
                    launchIntent.putExtra(StringDecoder.decode("", 175), OnDotAppUtils.getCompanionLaunchData(this));
                    if (this.getString(StringResourceIds.app_targetPage_parameter_value).length() > 0) {
                        launchIntent.putExtra(StringDecoder.decode("", -79), this.getString(StringResourceIds.app_targetPage_parameter_value));
                    }
                } else {
                    launchIntent.putExtra(StringDecoder.decode("", 403), OnDotAppUtils.getCompanionLaunchData(this));
                }
                launchIntent.putExtra(StringDecoder.decode("", -54), MCSUserModel.getSharedInstance(this).getPageRef());
                launchIntent.putExtra(StringDecoder.decode("", 333), PushNavHander.getSharedInstance(getApplicationContext()).isLogoutWhileNavigating());
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(launchIntent);
                logIntentExtras(launchIntent);
            } else {
                NavigateCallback callback = new NavigateCallback(this);
                String appName = getString(StringResourceIds.app_appName_value);
                String msg = getString(StringResourceIds.message_install_from_google_play);
                OnDotDialogUtils.showDialog(this, callback, appName,
                        String.format(msg, getString(StringResourceIds.app_parentAppName_value)),
                        getString(StringResourceIds.install), null, null);
            }
        } else if (id == ViewIds.item_logout) {
            navigateToLanding(true, false, null, null);
        } else if (id == ViewIds.item_deposit_check) {
            if (this instanceof DepositCheckRecentList) {
                return true;
            }
            startActivity(new Intent(this
                    , DepositCheckRecentList.class));
        } else if (id == ViewIds.item_get_new_card) {
            startCardIssuance();
        }

        return id != -1;
    }

    protected void applyBrandingConfiguration(Context ctx) {
        CardAppBrandingConfiguration configuration = com.beltera.mcs.sdk.utils.BrandingUtils.getBrandingConfiguration(ctx);

        if (configuration != null) {
            com.beltera.mcs.sdk.internal.BrandingManager.applyConfiguration(ctx, configuration,
                    com.beltera.mcs.sdk.internal.BrandingManager.getInstance() != null ?
                            com.beltera.mcs.sdk.internal.BrandingManager.getInstance().getCallback() : null);
        }
    }

    protected void checkPendingCardApplication(Activity activity, PendingApplicationListener pendingAppListener) {
        try {
            DcsManager.getInstance().checkPendingApplication(activity, pendingAppListener);
        } catch (BaseActivity.Exception e) {

        }
    }

    protected Cursor queryUniqueSubscriberCursor() {
        String[] uniqueSubscriberProjection = new String[4];
        uniqueSubscriberProjection[0] = StringLookup.decode(-73, "");
        uniqueSubscriberProjection[1] = StringLookup.decode(1769, "");
        uniqueSubscriberProjection[2] = StringLookup.decode(6, "");
        uniqueSubscriberProjection[3] = StringLookup.decode(27, "");
        ContentResolver cr = this.getContentResolver();
        StringBuilder uri = new StringBuilder();
        uri.append(PasscodeProvider.CONTENT_URI);
        uri.append("");
        uri.append(MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials());
        Cursor c = cr.query(Uri.parse(uri.toString()), uniqueSubscriberProjection, null, null, null);
        return c;
    }

    public void requestPostNotificationsPermission() {
        if (Build.VERSION.SDK_INT < 33) {
            return;
        }

        if (hasPermission(StringDecoder.decode("", 93))) {
            return;
        }

        ActivityCompat.requestPermissions(this,
                new String[]{StringDecoder.decode("", 190)},
                1115
        );
    }

    protected boolean hasRequiredPermissions() {
        return hasPermission(StringDecoder.decode("", 765)) && (Build.VERSION.SDK_INT < 29 || hasPermission(StringDecoder.decode("", 4)) || hasPermission(StringDecoder.decode("", 12)));
    }

    @Override
    public Resources getResources() {
        try {
            if (helper == null) {
                helper = new ThemedResources(super.getResources(), getApplicationContext());
            }
            return helper;
        } catch (Exception e) {
            return super.getResources();
        }
    }
}
