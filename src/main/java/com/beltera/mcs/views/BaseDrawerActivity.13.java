package com.beltera.mcs.views;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringCipher;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.database.DatabaseHelper;
import com.beltera.mcs.database.OndotTables;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ActivityFeedbackListener;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.interfaces.ServiceCallbacks;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.ActivityResultHelper;
import com.beltera.mcs.widgets.CustomDialog;

import api.request.dispatch.ApiRequestDispatcher;

import net.sqlcipher.database.SQLiteDatabase;

public abstract class BaseDrawerActivity extends AppCompatActivity
        implements ApiRequestDispatcher.Callback, ServiceCallbacks, androidx.core.app.a.b,
        NavigationView.OnNavigationItemSelectedListener, ActivityFeedbackListener,
        ActivityResultHelper.ResultListener {

    protected boolean biometricEnabled;
    TextView versionText;
    Intent pendingIntent;
    CustomDialog dialog;
    protected boolean databaseCleared;
    protected RelativeLayout rootLayout;
    protected FrameLayout childContent;
    protected FloatingActionButton actionButton;
    protected DrawerLayout drawerLayout;
    protected ImageView headerImage;
    protected ImageView logoImage;
    protected ProgressBar progressBar;
    protected ImageView leftIconView;
    protected TextView rightLinkView;
    private boolean hasIntentData = false;
    private NavigationView navView;
    private ActivityResultHelper drawerHelper;
    public AppLogger logger = new AppLogger();

    // Flags the launch when it carries intent data or one of the expected extras.
    protected void checkIntentExtras() {
        try {
            if (getIntent() != null && getIntent().getData() != null) {
                hasIntentData = true;
            }
            if (getIntent() != null && getIntent().getExtras() != null && getIntent()
                    .getExtras().getString(StringDecoder.decode(154, "")) != null) {
                hasIntentData = true;
            }
            if (getIntent() != null && getIntent().getExtras() != null && getIntent()
                    .getExtras().getString(StringDecoder.decode(3, "")) != null) {
                hasIntentData = true;
            }
            if (getIntent() != null && getIntent().getExtras() != null && getIntent()
                    .getExtras().getString(StringDecoder.decode(195, "")) != null) {
                hasIntentData = true;
            }
        } catch (BaseActivity$Exception e) {

        }
    }

    protected void clearDatabase() {
        try {
            if (getLoginDialog().isEnabled() && !databaseCleared) {
                DatabaseHelper databaseHelper = new DatabaseHelper(BaseDrawerActivity.this);
                SQLiteDatabase db = databaseHelper.getWritableDatabase(databaseHelper.getPassphrase());
                db.delete(OndotTables.A.getName(), null, null);
                db.close();
            }
        } catch (Exception e) {
            BaseDrawerActivity.this.logger
                    .logError(StringDecoder.decode(45, ""),
                            e.getMessage());
        }
    }

    protected void setupViews(boolean returnFromBg) {
        this.hasIntentData = false;
        setContentView(LayoutIds.layout_base);
        progressBar = BaseDrawerActivity.this.findViewById(ViewIds.progressbar);
        navView = BaseDrawerActivity.this.findViewById(ViewIds.nav_view);
        versionText = (TextView) navView.findViewById(ViewIds.version);
        if (versionText != null) {
            StringBuilder contentDescription = new StringBuilder();
            String versionNumberFormat = BaseDrawerActivity.this.
                    getString(
                            StringResourceIds.menu_versionNumberPrefix);
            String versionNumber = String.format(versionNumberFormat, BaseDrawerActivity.this.
                    getString(
                            StringResourceIds.app_appName_value));
            String productNumber = BaseDrawerActivity.this.
                    getString(
                            StringResourceIds.app_product_version);

            String versionNumberWithKey = versionNumber;
            contentDescription.append(versionNumberWithKey);
            contentDescription.append(productNumber);
            String contentDescriptionString = contentDescription.toString();
            versionText.setText(contentDescriptionString);
            contentDescription = new StringBuilder();
            versionNumberFormat = BaseDrawerActivity.this.
                    getString(
                            StringResourceIds.menu_versionNumberPrefix);
            versionNumber = String.format(versionNumberFormat, BaseDrawerActivity.this.
                    getString(
                            StringResourceIds.app_appName_value));
            productNumber = BaseDrawerActivity.this.
                    getString(
                            StringResourceIds.app_product_version);
            versionNumberWithKey = versionNumber;
            contentDescription.append(versionNumberWithKey);
            contentDescription.append(productNumber);
            contentDescriptionString = contentDescription.toString();
            versionText.setContentDescription(contentDescriptionString);
        }
        drawerLayout = findViewById(ViewIds.drawer_layout);
        ImageView closeDrawerImage = (ImageView) findViewById(ViewIds.menu_drawer_close_button);
        closeDrawerImage.setOnClickListener(view -> onDrawerCloseClick(view));
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        rootLayout = findViewById(ViewIds.layoutMain);
        childContent = findViewById(ViewIds.child_content);
        actionButton = findViewById(ViewIds.action_button);
        leftIconView = findViewById(ViewIds.titlebar_icon_left);
        logoImage = findViewById(ViewIds.image_main_top_bar_right_button);
        headerImage = findViewById(ViewIds.image_main_top_bar_settings_button);
        headerImage.setOnClickListener(v -> openAppSettings(v));
        rightLinkView = findViewById(ViewIds.titlebar_right_link);
        if (OnDotAppUtils.isTitleBarLinkEnabled()) {
            rightLinkView.setOnClickListener(v -> onFallbackClick(v));
        }
        leftIconView.setOnClickListener(v -> onRetryClick(v));

        refreshData();
        if (this instanceof LandingPageActivity) {
            biometricEnabled = true;
        } else {
            biometricEnabled = false;
        }
        if (returnFromBg) {
            setupViews();
        }
    }

    public void showDialog(final EmptyListenerAdapter listener, String title,
                           String message, String button1Text,
                           String button2Text, String button3Text) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            BaseDrawerActivity.this.logger
                    .logError(StringCipher.decode("", 667 / 140),
                            e.getMessage());
        } finally {
            dialog = null;
        }
        dialog = new com.beltera.mcs.widgets.CustomDialog(BaseDrawerActivity.this,
                button1Text, button2Text, button3Text);
        dialog.setCancelable(false);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setIcon(DrawableIds.alert_icon);
        if (null != button1Text) {
            dialog.setButton1(button1Text.intern(),
                    v -> dismissDialogAndNotify(listener, v));
        }

        if (null != button2Text) {
            dialog.setButton2(button2Text.intern(),
                    v -> onPrimaryDialogClick(listener, v));
        }

        if (null != button3Text) {
            dialog.setButton3(button3Text.intern(),
                    v -> onTertiaryDialogClick(listener, v));
        }

        dialog.setOnKeyListener((di, keyCode, event) ->
                BaseDrawerActivity.isSearchKey(di, keyCode, event)
        );

        runOnUiThread(() -> BaseDrawerActivity.this.showDialogIfNotEmpty(message));
    }

    public ActivityResultHelper getDrawerHelper() {
        return drawerHelper;
    }

    public boolean handleCloseCommand(String data) {
        if (data.equalsIgnoreCase(StringCipher.decode("", 1071))) {
            fetchServerConfig(false);
            return true;
        }
        return data.equalsIgnoreCase(StringCipher.decode("", -74)) ||
                data.equalsIgnoreCase(StringCipher.decode("", 34));
    }

    public void setViewVisibility(boolean show, View v) {
        if (v == null) {
            return;
        }
        try {
            if (show) {
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.GONE);
            }
        } catch (BaseActivity$Exception e) {

        }
    }

    abstract class AbstractViewItem implements ViewItem {

        public AbstractViewItem() {
        }

        AbstractViewItem(Context context, boolean hidden, boolean enabled) {
            this.context = context;
            this.hidden = hidden;
            this.enabled = enabled;
        }

        AbstractViewItem(String title, Context context) {
            this.context = context;
            this.title = title;
        }

        @Override
        public View getView() {
            return null;
        }

        @Override
        public boolean isLoading() {
            return this.hidden;
        }

        @Override
        public boolean isHidden() {
            return this.hiddenError;
        }

        public void setEnabled(boolean enabled) {
            try {
                this.enabled2 = enabled;
            } catch (BaseActivity$Exception e) {

            }
        }

        boolean hidden = false;

        public AbstractViewItem(Context context) {
            this.context = context;
        }

        public String getTitle() {
            return title;
        }

        boolean enabled = false;
        boolean hidden2 = false;
        private String title;
        private boolean enabled2;

        public boolean isEnabled() {
            return enabled2;
        }

        @Override
        public boolean isVisible() {
            return hidden2;
        }

        @Override
        public boolean isExpanded() {
            return enabled;
        }

        Context context;
        boolean hiddenError = false;

    }

    public interface ViewItem {
        boolean isLoading();

        boolean isHidden();

        boolean isExpanded();

        View getView();

        boolean isVisible();
    }
}
