package com.beltera.mcs.views;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import com.google.android.material.navigation.NavigationView;
import com.beltera.cardappbiometric.BiometricHelper;
import com.beltera.mcs.StringCipher;
import com.beltera.mcs.StringCodec;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.controller.DispatchController;
import com.beltera.mcs.controller.RequestController;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ActivityFeedbackListener;
import com.beltera.mcs.interfaces.DialogCallback;
import com.beltera.mcs.interfaces.ServiceCallbacks;
import com.beltera.mcs.location.OnDotLocationService;
import com.beltera.mcs.model.Tip;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.ActivityResultHelper;
import com.beltera.mcs.views.dynamiclink.CardHubWebViewActivity;
import com.beltera.mcs.views.dynamiclink.DynamicLink;
import com.beltera.mcs.views.dynamiclink.DynamicLinkDetailWebView;
import com.beltera.mcs.views.dynamiclink.DynamicLinkCallback;
import com.beltera.mcs.views.dynamiclink.DynamicLinkRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseDrawerActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks, ServiceCallbacks,
        ActivityCompat.OnRequestPermissionsResultCallback,
        NavigationView.OnNavigationItemSelectedListener, ActivityFeedbackListener, ActivityResultHelper.ResultListener {

    private com.beltera.cardappbiometric.BiometricHelper loginDialog;
    public com.beltera.mcs.logger.AppLogger logger = new com.beltera.mcs.logger.AppLogger();
    protected DrawerLayout drawerLayout;
    Intent pendingIntent;
    protected RequestController controller;
    private Dialog alertDialog;
    protected boolean isBackEnabled;

    static View.OnLongClickListener longClickListener = null;
    View overlayView = null;
    com.beltera.mcs.push.PushMessage pushManager;
    protected final BroadcastReceiver actionReceiver;


    public boolean matchesPattern(String target, String pattern) {
        try {
            return target.matches(pattern);
        } catch (BaseActivity.Exception exception) {
        }

        return false;
    }

    @Override
    public void dismissLoading() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            StringCodec.decode(4, "")},
                    1114);
        } else {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            StringCodec.decode(56, "")},
                    1114);
        }
    }

    public void dismissDialog() {
        try {

            if (!isDestroyed() &&
                    !isFinishing() &&
                    alertDialog != null &&
                    alertDialog.isShowing()) {

                alertDialog.dismiss();
            }
        } catch (BaseActivity.Exception exception) {
        }
    }

    public void handleDynamicLink(DynamicLink item, String targetUrl) {
        String targetLink = targetUrl.startsWith(StringCodec.decode(3, "")) ?
                targetUrl : OnDotAppUtils.getBaseUrl(this) + targetUrl;

        String linkAction = item.getLinkAction();
        if (linkAction.equals(StringCodec.decode(875, ""))) {
            Intent intent;

            intent = new Intent(this, DynamicLinkDetailWebView.class);
            if (!TextUtils.isEmpty(item.getLinkUrlType())
                    && item.getLinkUrlType().equalsIgnoreCase(StringCodec.decode(13, ""))) {
                intent = new Intent(this, CardHubWebViewActivity.class);
            }
            intent.putExtra(StringCodec.decode(3, ""), targetLink);
            intent.putExtra(StringCodec.decode(139, ""),
                    item.getTitleBarText() != null ? item.getTitleBarText() : "");

            intent.putExtra(StringCodec.decode(1911, ""),
                    item.isShowTitleBar());
            intent.putExtra(StringCodec.decode(187, ""),
                    item.getTitleBarButtonLabel());
            intent.putExtra(StringCodec.decode(77, ""),
                    item.getPostParams());
            intent.putExtra(StringCodec.decode(3, ""), item);
            intent.putExtra(StringCodec.decode(5, ""),
                    linkAction);

            getActivityResultLauncher().launch(intent);

        } else if (linkAction.equals(StringCodec.decode(57, ""))) {
            openExternalLink(targetLink);

        } else if (linkAction.equals(StringCodec.decode(5, ""))) {

            Intent i = new Intent(StringCodec.decode(-41, ""),
                    Uri.parse(targetLink));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setPackage(StringCodec.decode(6, ""));

            try {
                startActivity(i);
            } catch (android.content.ActivityNotFoundException exception) {
                openExternalLink(targetLink);
            }
        }
    }


    public BiometricHelper getLoginDialog() {
        try {

            if (loginDialog == null) {
                BiometricHelper.Builder builder =
                        new BiometricHelper.Builder(this);
                builder.setTitle(getString(StringResourceIds.app_landing_login_button));
                builder.setDescription(buildFingerprintPrompt());
                builder.setNegativeButtonText(getString(StringResourceIds.app_global_cancel_text));
                loginDialog = builder.build();
            }
            return loginDialog;
        } catch (BaseActivity.Exception exception) {
        }

        return null;
    }
    protected boolean isBackgrounded = false;
    protected boolean isRecreating = false;
    protected boolean paused = false;

    protected void stopLocationTracking() {
        if (isLocationServiceRunning()) {
            if (pendingIntent == null) {
                pendingIntent = new Intent(this, OnDotLocationService.class);
            }

            stopService(pendingIntent);

            getSharedPreferences(StringCipher.decode("", 129),
                    Context.MODE_PRIVATE).edit().remove(StringCipher.decode("",
                    57 * 29)).apply();

            notifySideMenuChanged(false);
        }
    }

    public void reportDynamicLink(DynamicLink item) {
        if (controller == null) {
            controller = new DispatchController(this, this);
        }

        controller.sendRequest(
                StringCipher.decode("", -18 - -47),
                DynamicLinkRepository.getInstance().parsePostParams(item));
    }

    @Override
    public void onError2(String message) {
        try {
            setProgressState(View.VISIBLE,
                    View.GONE,
                    0,
                    null);
        } catch (BaseActivity.Exception exception) {
        }
    }

    @Override
    public void onLoadFinished(Loader cursorLoader, Object s) {
        try {
            onCursorLoaded(cursorLoader, (Cursor) s);
        } catch (BaseActivity.Exception exception) {
        }
    }


    protected void notifyController() {
        if (controller != null) {
            controller.sendRequest(StringCodec.decode(55, ""),
                    null);
        }
    }

    protected void sendEmail(String recipient, String subject, String message) {
        if (!TextUtils.isEmpty(recipient) && !TextUtils.isEmpty(subject)) {

            Intent emailIntent = new Intent(StringCodec.decode(83, ""));
            emailIntent.putExtra(StringCodec.decode(4, ""), new String[]{recipient});
            emailIntent.putExtra(StringCodec.decode(8, ""), subject);
            if (!TextUtils.isEmpty(message)) {
                emailIntent.putExtra(StringCodec.decode(3, ""), message);
            }

            emailIntent.setType(StringCodec.decode(3249, ""));
            Intent chooser = Intent.createChooser(emailIntent, null);
            try {
                getDrawerHelper().launch(chooser, 0, this);
            } catch (android.content.ActivityNotFoundException ex) {
                showAlert(getString(StringResourceIds.no_email_setup), false);
            }
        }
    }


    protected void unregisterConnectivityReceiver() {
        try {
            unregisterReceiver(actionReceiver);
        } catch (BaseActivity.Exception exception) {
        }
    }


    public void loadItems(String szPageName, String szActionName,
                          String info, DynamicLinkCallback dynamicLinkCallback) {
        try {
            if (szActionName.equalsIgnoreCase(
                    StringCodec.decode(1833, ""))) {

                DynamicLinkRepository.getInstance().requestLinkForKey(szActionName, info, dynamicLinkCallback);
            } else if (szActionName.equalsIgnoreCase(StringCodec.decode(2193, ""))) {

                DynamicLinkRepository.getInstance().requestLinkForKey(szActionName, info, dynamicLinkCallback);
            } else if (szActionName.equalsIgnoreCase(StringCodec.decode(3, ""))) {

                DynamicLinkRepository.getInstance().buildPageUrl(szActionName, info, dynamicLinkCallback);
            } else if (szActionName.equalsIgnoreCase(StringCodec.decode(3, ""))) {

                DynamicLinkRepository.getInstance().requestLinkAlt(szActionName, info, dynamicLinkCallback);
            } else if (szActionName.equalsIgnoreCase(StringCodec.decode(165, ""))
                    || szActionName.equalsIgnoreCase(StringCodec.decode(357, ""))
                    || szActionName.equalsIgnoreCase(StringCodec.decode(273, ""))) {

                DynamicLinkRepository.getInstance().requestLink(szActionName, info, dynamicLinkCallback);

            } else {
                if (TextUtils.isEmpty(info)) {
                    DynamicLinkRepository.getInstance().buildSessionUrl(szActionName, info, dynamicLinkCallback);
                } else {
                    DynamicLinkRepository.getInstance().reportLinkEvent(szActionName, info, dynamicLinkCallback);
                }
            }
            List<DynamicLinkItem> dynamicLinks;

            dynamicLinks = DynamicLinkRepository.getInstance().getLinks(szActionName, info);

            Collections.sort(dynamicLinks, (first, second) ->
                    compareByPriority(first, second));

            dynamicLinkCallback.onLinksLoaded(szActionName, dynamicLinks, false);
        } catch (BaseActivity.Exception exception) {
        }
    }

    protected void openTellMeMore(ArrayList<Tip> tips) {

        Intent intent = new Intent(this, TellMeMore.class);
        intent.putExtra(StringCipher.decode("", 5), tips);
        startActivity(intent);
    }

    protected void toggleDrawer() {
        try {
            if (drawerLayout != null) {
                if (drawerLayout.C(GravityCompat.START)) {
                    drawerLayout.d(GravityCompat.START);
                } else {
                    hideKeyboard();
                    drawerLayout.J(GravityCompat.START);
                }
            }
        } catch (BaseActivity.Exception exception) {
        }
    }

    @Override
    public void onConnect() {
        try {
            if (!paused) {
                if (!isBackgrounded) {
                    if (!(this instanceof LoginFingerprint)) {
                        setProgressState(View.GONE,
                                View.VISIBLE,
                                0,
                                null);
                    }
                }
            }
        } catch (BaseActivity.Exception exception) {
        }
    }


    protected void showErrorDialog(String messageType, String message, boolean isOkShown) {
        if (!TextUtils.isEmpty(messageType) &&
                messageType.equalsIgnoreCase(StringCipher.decode("", 93))) {

            showDialog(new DialogCallback() {
                           @Override
                           public void onStop() {
                               try {
                                   initController();

                                   finish();
                               } catch (BaseActivity.Exception exception) {
                               }
                           }

                           @Override
                           public void onFinish() {
                               try {
                                   finish();
                               } catch (BaseActivity.Exception exception) {
                               }
                           }
                       },
                    getString(StringResourceIds.app_appName_value),
                    message,
                    getString(StringResourceIds.app_text_try_again),
                    getString(StringResourceIds.app_forgot_forgotUsername_text),
                    getString(StringResourceIds.app_text_later));
        } else {
            showAlert(message, isOkShown);
        }
    }



    protected void showJsonDialog(String response, boolean showAsDialog) {
        try {
            JSONObject jsonObject = new JSONObject(response);


            if (!isFinishing()) {

                JSONObject topLevelDataObject = jsonObject.getJSONObject(StringCipher.decode("", -65));

                JSONObject dataObject = topLevelDataObject.getJSONObject(StringCipher.decode("", 67));


                boolean hasDetails = dataObject.has(StringCipher.decode("", 50));

                if (hasDetails) {

                    int detailsCount = 0;
                    if (dataObject.has(StringCipher.decode("", 159))) {
                        String detailsArray = dataObject.getString(StringCipher.decode("", 228));

                        detailsCount = new JSONArray(detailsArray).length();
                    }

                    HashMap<Object, Object> attributes = new HashMap<>();
                    Iterator<String> iterator = dataObject.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        List<String> excludedKeys = Arrays.asList(StringCipher.decode("", 22 - 10));
                        if (!excludedKeys.contains(key)) {
                            attributes.put(key, dataObject.get(key));
                        }
                    }

                    // The dialog is only shown when there are no details entries
                    if (detailsCount <= 0) {
                        if (showAsDialog) {
                            OnDotDialogUtils.showMessageDialog(this,
                                    pushManager, jsonObject,
                                    isBackEnabled);
                        } else {
                            OnDotDialogUtils.showMessageAlert(this,
                                    pushManager, jsonObject,
                                    isBackEnabled);
                        }
                    }


                } else {
                    if (showAsDialog) {
                        OnDotDialogUtils.showMessageDialog(this,
                                pushManager, jsonObject,
                                isBackEnabled);
                    } else {
                        OnDotDialogUtils.showMessageAlert(this,
                                pushManager, jsonObject,
                                isBackEnabled);
                    }
                }
            }
        } catch (JSONException exception) {
            logger.error(StringCipher.decode("", 1111 / 200),
                    "", exception);
        }
    }

    abstract class AbstractViewItem implements ViewItem {
        boolean hidden = false, enabled = false, locked = false, hidden2 = false;
        Context context;
        private boolean enabled2;
        private String title;

        public AbstractViewItem() {
        }

        public AbstractViewItem(Context context) {
            this.context = context;
        }

        AbstractViewItem(String title, Context context) {
            this.context = context;
            this.title = title;
        }

        AbstractViewItem(Context context, boolean itemEnabled, boolean itemControlled) {
            this.context = context;
            this.enabled = itemEnabled;
            this.locked = itemControlled;
        }

        @Override
        public boolean isLoading() {
            return this.enabled;
        }

        @Override
        public boolean isHidden() {
            return this.hidden2;
        }

        public void setEnabled(boolean enabled) {
            try {
                this.enabled2 = enabled;
            } catch (BaseActivity.Exception exception) {
            }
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

        @Override
        public View getView() {
            return null;
        }

    }

    public interface ViewItem {
        boolean isLoading();

        boolean isHidden();

        boolean isExpanded();

        View getView();

        boolean isVisible();
    }


}
