package com.beltera.mcs.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.b;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.controller.ApiResponseController;
import com.beltera.mcs.controller.MessageActionController;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ActivityFeedbackListener;
import com.beltera.mcs.http.SessionCookieStore;
import com.beltera.mcs.interfaces.ServiceCallbacks;
import com.beltera.mcs.interfaces.TouchListener;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.internal.SdkConfig;
import com.beltera.mcs.utils.ActivityResultHelper;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.dynamiclink.DynamicLinkGroup;
import com.beltera.mcs.views.dynamiclink.DynamicLinkRepository;

import f.n.a.a;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class BaseDrawerActivity extends b implements a.a_2, ServiceCallbacks, androidx.core.app.a.b, NavigationView.c, ActivityFeedbackListener, ActivityResultHelper.ResultListener {

    protected static final int REQUEST_LOCATION_PERMISSION = 1111;
    protected static final int PLAY_SERVICE_REQUEST = 1234;
    protected static final int PLAY_SERVICE_SECURITY_REQUEST = 1235;

    private BroadcastReceiver broadcastReceiver;
    private Dialog alertDialog;

    public TextView headerView;

    protected boolean biometricEnabled;

    private View overlayView2;
    private TouchListener outsideTouchListener;

    protected boolean isRedirecting;

    protected boolean pendingRefresh = false;
    protected ApiResponseController apiController;

    public AppLogger logger = new AppLogger();

    DialogInterface.OnCancelListener securityCancelListener;
    Intent pendingIntent;

    protected final BroadcastReceiver actionReceiver;

    DialogInterface.OnCancelListener cancelListener;

    @Override
    public void onCancel() {
        isRedirecting=false;
        showAlert(BaseDrawerActivity.this.getString(StringResourceIds.app_global_serverUnreachable_text), false);
        if(this instanceof CardDetailFragmentActivity) {
            if(pendingRefresh)
            {
                ((CardDetailFragmentActivity) this).retryPendingRefresh();
                pendingRefresh=false;
            }
        }

    }


    abstract class AbstractViewItem implements ViewItem {
        Context context;

        public AbstractViewItem() {
        }

        private String title;
        private boolean enabled2;
        boolean hidden = false;
        boolean enabled = false;
        boolean locked = false;

        @Override
        public View getView() {
            return null;
        }

        boolean hidden2 = false;

        public AbstractViewItem(Context context) {
            this.context = context;
        }

        AbstractViewItem(String title, Context ctx) {
            context = ctx;
            this.title = title;
        }

        AbstractViewItem(Context ctx, boolean enabled, boolean hidden) {
            this.context = ctx;
            this.enabled = enabled;
            this.locked = hidden;
        }

        @Override
        public boolean isEnabled() {
            return enabled;
        }

        @Override
        public boolean isSecondaryHidden() {
            return hidden2;
        }

        public void setSecondaryEnabled(boolean hide) {
            try {
                this.enabled2 = hide;
            } catch (BaseActivity$Exception e) {

            }
        }

        public String getTitle() {
            return title;
        }

        public boolean isSecondaryEnabled() {
            return enabled2;
        }

        @Override
        public boolean isHidden() {
            return hidden;
        }

        @Override
        public boolean isLocked() {
            return locked;
        }

    }

    protected boolean needsInit = false;

    protected void fetchServerConfig(boolean initFlow) {
        if (apiController == null)
            apiController = new ApiResponseController(this, this);
        if (biometricEnabled) {
            return;
        }
        String cookie = SessionCookieStore.getSessionCookie(BaseDrawerActivity.this);
        if (cookie == null || cookie.equalsIgnoreCase("") || !initFlow) {
            if (!OnDotAppUtils.isOfflineMode()) {
                apiController.dispatch(StringDecoder.decode("", -7 - 59), null);
            }
        } else {
            apiController.dispatch(StringDecoder.decode("", 603 / 198), null);
        }
    }

    protected void requestStoragePermissions()
    {
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.Q)
        {
            String [] permissions = new String[]{
                    StringDecoder.decode("", 17*23),
                    StringDecoder.decode("", 897 / 189)
            };

            requestPermissionsSafely(REQUEST_LOCATION_PERMISSION, permissions);
            return;
        }
        else
            {
            String []permissions = new String[]{
                    StringDecoder.decode("", 11*31),
            };
            requestPermissionsSafely(REQUEST_LOCATION_PERMISSION, permissions);
        }
    }
    protected boolean hasPermission(String permission){
        return f.h.j.b.a(this, permission) == PackageManager.PERMISSION_GRANTED;
    }



    protected boolean hasServerErrorExtra() {
        boolean b = false;
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                if (500 == getIntent().getExtras().getInt(StringLookup.decode(824 / 139, ""))) {
                    b = true;
                }
            }
        }
        return b;
    }


    @Override
    public void hideLoading() {
        dismissDialog();
    }

    public Dialog getLoadingDialog() {
        return alertDialog;
    }

    public Map<String, Object> getResponseData(Map<String, Object> result) {
        Map<String, Object> respMap = new HashMap<>();
        HashMap<String, Object> map = getLastEntry(result);
        if (map != null) {
            if (map.containsKey(StringLookup.decode(2537, ""))) {
                respMap = (HashMap) map.get(StringLookup.decode(297, ""));
            }
        }
        return respMap;
    }

    protected String buildAuthenticatedUrl(String path) {
        StringBuilder sb = new StringBuilder();
        SharedPreferences preferences = BaseDrawerActivity.this.getSharedPreferences(StringDecoder.decode("", 152), MODE_PRIVATE);

        String fiServer = preferences.getString(StringDecoder.decode("", -91), SdkConfig.getInstance().getServerUrl());
        String deploy = "";
        if (getResources().getString(StringResourceIds.app_server_deploymentType_value).equalsIgnoreCase(StringDecoder.decode("", 184 / 2))) {
            deploy = getResources().getString(StringResourceIds.app_server_deploymentType_value);
        }
        sb.append(fiServer).append(deploy)
                .append(StringDecoder.decode("", 226)).append(MCSUserModel.getSharedInstance(BaseDrawerActivity.this).getFiToken()).append("").append(path);
        return sb.toString();
    }

    public void showLoadingDialog(Activity ctx, String message, boolean isfullScreen) {
        if (ctx != null && !ctx.isFinishing()) {
            try {
                if (alertDialog != null && alertDialog.isShowing()) {
                    return;
                }
            } catch (Exception e) {
                logger.logError(StringDecoder.decode("", 41 * 59), e.getMessage());
            }
            alertDialog = new androidx.appcompat.app.e(ctx);
            alertDialog.setCancelable(false);
            if (isfullScreen) {
                alertDialog.setContentView(LayoutIds.dialog_loading_full_screen);
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            } else {
                alertDialog.setContentView(LayoutIds.dialog_loading);
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            ProgressBar progressBar = alertDialog.findViewById(ViewIds.progress_bar);
            Drawable indeterminateDrawable = progressBar.getIndeterminateDrawable();
            int tintColor = f.h.j.b.d(this, ColorResources.color_primary_button_background);
            indeterminateDrawable.setTint(tintColor);

            ((TextView) alertDialog.findViewById(ViewIds.tv_progress_message)).setText(message);
            alertDialog.show();
            if (isfullScreen) {
                alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    protected void requestPermissionsSafely(int requestCode, String... permissions) {
        if (permissions != null && permissions.length > 0) {
            androidx.core.app.a.p(this, permissions, requestCode);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && outsideTouchListener != null && overlayView2 != null) {
            if (overlayView2.getVisibility() == View.VISIBLE) {
                Rect outRect = new Rect();
                overlayView2.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    outsideTouchListener.onTouch(overlayView2, ev);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private class FocusRunnable implements Runnable {
        boolean focus;

        public FocusRunnable(boolean b) {
            this.focus = b;
        }

        @Override
        public void run() {
            if (OnDotAppUtils.isAccessibilityEnabled(getApplicationContext())) {
                if (focus) {
                    headerView.requestFocus();
                }
                headerView.sendAccessibilityEvent(8);
            }
        }
    }

    public void focusHeader(boolean force) {
        if (headerView != null) {
            if (force)
                headerView.requestFocus();
            headerView.sendAccessibilityEvent(8);
        }
    }

    public void scheduleFocus(long delayMs, boolean isMine) {
        Runnable r = new FocusRunnable(isMine);
        ScheduledExecutorService scheduler
                =
                Executors.newSingleThreadScheduledExecutor();
        scheduler.schedule(r, delayMs, TimeUnit.MILLISECONDS);
    }

    public void focusAfterDelay(long delayMs) {
        try {
            scheduleFocus(delayMs, true);
        } catch (BaseActivity$Exception e) {

        }
    }

    public void finishWithResult(int requestCode, String data) {
        if (requestCode == Activity.RESULT_OK || requestCode == 2) {
            if (data.length() > 0)
                showAlert(data, false);

        } else if (requestCode == RESULT_CANCELED) {
            setupViews();
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode("", 3), data);

            setResult(10101, intent);
            finish();
        }
    }

    protected void registerStateReceiver() {
        com.google.android.gms.auth.a.d.b client;

        client = com.google.android.gms.auth.a.d.a.a(this);
        client.F(null);

        IntentFilter mIntentFilter = new IntentFilter(StringLookup.decode(6 * 1, ""));
        mIntentFilter.addAction(StringLookup.decode(6 * 1, ""));
        registerReceiver(actionReceiver,
                mIntentFilter);
    }

    public void handleDynamicLinkResponse(Map<String, Object> response) {
        try {
            dismissDialog();
            DynamicLink dynamicLink;
            String url = null;
            if (response != null) {
                ArrayList<HashMap<String, String>> shareableLinks = (ArrayList<HashMap<String, String>>) response.get(StringLookup.decode(214 / 2, ""));
                for (HashMap<String, String> shareableLink : shareableLinks) {
                    if (shareableLink.containsKey(StringLookup.decode(9 / 3, ""))) {
                        // The last matching entry wins
                        url = shareableLink.get(StringLookup.decode(589, "")).toString();
                    }
                }
            }
            if (url != null && !url.isEmpty()) {
                dynamicLink = DynamicLinkRepository.getInstance().getCurrentLink();
                handleDynamicLink(dynamicLink, url);
            } else {
                showAlertDialog(getString(StringResourceIds.app_global_something_went_wrong_text), false, false);
            }
        } catch (BaseActivity$Exception ignored) {
        }

    }

    void checkPlayServices(int result, boolean security, boolean cancelable) {
        if (com.google.android.gms.common.c.r().m(result)) {
            Dialog errorDialog = security ? com.google.android.gms.common.c.r().o(this, result,
                    PLAY_SERVICE_SECURITY_REQUEST, securityCancelListener) :
                    com.google.android.gms.common.c.r().o(this, result, PLAY_SERVICE_REQUEST,
                            cancelListener);
            errorDialog.setCancelable(cancelable);
            errorDialog.show();
        } else {
            if (security) {
                showAlert(getResources().getString(StringResourceIds.msg_security_provider_not_uptodate), false);

            } else {
                showAlert(getResources().getString(StringResourceIds.msg_non_supported_device), false);
            }
        }
    }

    public void requestSessionRefresh() {
        needsInit = false;
        MessageActionController controller = new MessageActionController(BaseDrawerActivity.this, BaseDrawerActivity.this);
        controller.dispatch(StringDecoder.decode("", 4), null);
    }

    public List<DynamicLinkGroup> fetchDynamicLinks(String lob, String linkKey, String userType) {
        List<DynamicLinkGroup> links;
        try {
            links = DynamicLinkRepository.getInstance().queryByKeys(linkKey, userType);
        } catch (BaseActivity$Exception e) {
            links = null;
        }
        return links;
    }

    public interface ViewItem {

        boolean isEnabled();

        boolean isSecondaryHidden();

        boolean isLocked();

        View getView();

        boolean isHidden();
    }

}
