package com.beltera.mcs.views;

import android.R;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.appcompat.app.b;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.IndexedStringDecoder;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ActivityFeedbackListener;
import com.beltera.mcs.exception.OndotRuntimeException;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.interfaces.ServiceCallbacks;
import com.beltera.mcs.logger.Logger;
import com.beltera.mcs.utils.ActivityResultHelper;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;

import f.n.a.a;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseDrawerActivity extends b implements a.a_2, ServiceCallbacks, androidx.core.app.a.b, NavigationView.OnNavigationItemSelectedListener, ActivityFeedbackListener, ActivityResultHelper.ResultListener {

    // Drawer-related widgets
    protected ProgressBar progressBar;
    protected ImageView headerImage;
    private CompoundButton toggleButton;
    public TextView titleView;
    protected FrameLayout childContent;

    protected boolean paused = false;

    private BroadcastReceiver timeoutReceiver;

    protected String userName;

    Intent pendingIntent;

    public Logger logger = new Logger();

    protected final BroadcastReceiver actionReceiver;


    abstract class BaseMenuOption implements MenuOption {
        private boolean active;
        boolean selected = false;
        boolean enabled = false;
        boolean visible = false;
        boolean checked = false;
        Context context;
        private String tag;

        public BaseMenuOption() {}

        @Override
        public boolean isEnabled() {
            return enabled;
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        public void setActive(boolean active) {
            try {
                this.active = active;
            } catch (BaseActivity$Exception ex) {}
        }

        public String getTag() {
            return tag;
        }

        public boolean isActive() {
            return active;
        }

        @Override
        public boolean isSelected() {
            return selected;
        }

        @Override
        public boolean isVisible() {
            return visible;
        }

        public BaseMenuOption(Context context) {
            this.context = context;
        }

        BaseMenuOption(String tag, Context context) {
            this.context = context;
            this.tag = tag;
        }

        BaseMenuOption(Context context, boolean enabled, boolean visible) {
            this.context = context;
            this.enabled = enabled;
            this.visible = visible;
        }

        @Override
        public View getView() {
            return null;
        }
    }

    public interface MenuOption {
        boolean isEnabled();

        boolean isChecked();

        boolean isVisible();

        View getView();

        boolean isSelected();
    }


    public CompoundButton findToggleButton(ViewGroup viewGroup, boolean clear){
        if (clear) toggleButton = null;
        for(int index=0; index<viewGroup.getChildCount(); index++){ //for each child of the view passed
            View obj = viewGroup.getChildAt(index);
            if (obj instanceof ViewGroup)
                toggleButton = findToggleButton((ViewGroup) obj, false);//repeat recursively
            else if (obj instanceof ToggleButton)
                toggleButton = (CompoundButton) obj;//store reference if instance of ToggleButton
            if (toggleButton != null) break;
        }
        return toggleButton;
    }

    /**
     * Builds a string that repeats a separator numChars - 1 times.
     *
     * @param numChars How many parts the string is built for; must be at least 1.
     * @return The built string.
     */
    String repeatString(final int numChars) {
        if (numChars < 1) {
            throw new OndotRuntimeException(IndexedStringDecoder.decode(4, ""));
        }

        // Use a StringBuilder to efficiently build the string.
        StringBuilder builder = new StringBuilder((numChars * 2) - 1);
        builder.append("");
        for (int i = 1; i < numChars; i++) {
            builder.append(IndexedStringDecoder.decode(5, ""));
        }
        return builder.toString();
    }


    protected void setHeaderVisibility(int visibility){
        try {
            // Only the activity on top changes the header image
            if (OnDotAppUtils.isAppActive() && getClass() == OnDotAppUtils.getTopActivity(this).getClass()) {
                headerImage.setVisibility(visibility);
            }
        } catch (BaseActivity$Exception ex) {

        }
    }

    @Override
    public androidx.loader.content.c<Cursor> X0(int id, Bundle args) {
        try {
            return new androidx.loader.content.c<>(this);
        } catch (BaseActivity$Exception ex) {
            return null;
        }
    }

    public void setProgressState(int mask1, int visible, int mask2, String logText) {
        if (progressBar != null) progressBar.setVisibility(visible);

        updateLogo(mask1, logText, mask2);
        updateHomeVisibility(visible);

        setHeaderVisibility(View.VISIBLE);
    }

    protected String getAppIdentifier(){
        return OnDotAppUtils.getAppIdentifier(this);
    }

    protected void registerUpdateReceiver() {
        try {
            timeoutReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();

                    if (action.equalsIgnoreCase(StringDecoder.decode("", 275)) && progressBar != null){
                        if (intent.getBooleanExtra(StringDecoder.decode("", 5), false))
                            setProgressState(View.INVISIBLE, View.VISIBLE, 0, null);
                        else
                            setProgressState(View.VISIBLE, View.INVISIBLE, 0, null);
                    } else {
                        String code = intent.getStringExtra(StringDecoder.decode("", 72));
                        boolean flag = intent.getBooleanExtra(StringDecoder.decode("", -55), false);

                        //Clear the session data only while this activity has window focus
                        if (BaseDrawerActivity.this.hasWindowFocus()) {
                            if (context instanceof PasscodeActivity) {
                                PasscodeActivity passcodeActivity = (PasscodeActivity) context;

                                //A passcode-activity in mode 0 does not clear the session data
                                if (passcodeActivity.getMode() != 0) {
                                    clearSessionData();
                                }
                            } else
                                clearSessionData();
                        }

                        //A passcode-activity in mode 0 does not show the dialog
                        if (!(context instanceof PasscodeActivity)
                                || ((PasscodeActivity) context).getMode() != 0) {
                            try {
                                showJsonDialog(code, flag);
                            } catch (IllegalArgumentException ex) {
                                logger.logException(StringDecoder.decode("", 931), StringDecoder.decode("", 4), ex);
                            } catch (Exception ex) {
                                logger.logError(StringDecoder.decode("", 369), ex.getMessage());
                            }
                        }
                    }
                }
            };

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(IndexedStringDecoder.decode(16, ""));
            intentFilter.addAction(IndexedStringDecoder.decode(105, ""));

            registerReceiver(timeoutReceiver, intentFilter,
                    getPackageName() + IndexedStringDecoder.decode(135, ""), null);

        } catch (BaseActivity$Exception ex) {
        }
    }

    protected void showTooManyAttemptsDialog(int errorCode) {
        if (errorCode == 101) { // too many attempts
            OnDotDialogUtils.showDialog(this,
                    null,
                    getString(StringResourceIds.app_appName_value),
                    String.format(getString(StringResourceIds.app_too_many_attempts), userName.toLowerCase()),
                    getString(StringResourceIds.app_global_ok_text),
                    null,
                    null);
        }
    }


    protected void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) MCSApplicationInstance.getContext().getSystemService(IndexedStringDecoder.decode(-36, ""));
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    protected void replaceContent(View view) {
        try {
            childContent.removeAllViews();
            childContent.addView(view);

        } catch (BaseActivity$Exception ex) {

        }
    }


    public Map<String, Object> extractMap(Map<String, Object> data) {

        if (data == null)
            return null;

        try {
            Object map = data.get(IndexedStringDecoder.decode(19, ""));
            if (map instanceof Map<?, ?>) {
                return (Map<String, Object>) map;
            }

        } catch (BaseActivity$Exception ex) {

        }

        return null;
    }


    public Object getConfigValue(String key, String scope) {
        AssetStringStore assetStringStore = AssetStringStore.getInstance();
        Map<String, Object> params = assetStringStore.getSection(getApplicationContext(), StringDecoder.decode("", 21), scope);
        if(params == null)
            return "";
        if(params.containsKey(key))
            return params.get(key);

        return "";
    }

    /**
     * Loads the configured asset string and fills in its placeholders, if it has any.
     */
    public String loadAssetConfig() {

        AssetStringStore assetStringStore = AssetStringStore.getInstance();
        String key = StringDecoder.decode("", 105);

        String contents = assetStringStore.getFirstAvailable(this, key, null);

        if (contents != null && contents.length() > 0) {
            if (contents.contains(StringDecoder.decode("", 24))) {
                contents = AssetStringStore.replacePlaceholders(contents, new HashMap<String, Object>());

            }
        }

        return contents;
    }


    protected int resolveThemeColor(int resId) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getTheme();
        theme.resolveAttribute(resId, typedValue, true);
        return f.h.j.b.d(this, ColorResources.color_hyperlinks_text);
    }


    public EmptyListenerAdapter createDelegate(Context context) {
        try {
            return new OpenSettingsCallback(this, context);
        } catch (BaseActivity$Exception e) {
            return null;
        }
    }


    public void handleBack(boolean previous) {
        if (previous){
            closeDrawer();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onPause2() {
        updateMenuVisibility();
    }


    public int parseStatusCode(Map<String, Object> data) {
        int result = -1;
        try {
            if (hasNonNullKey(data, StringDecoder.decode("", 207)) )
                result = Integer.parseInt(data.get(StringDecoder.decode("", -7)).toString());
        } catch (ClassCastException ex) {
            result = (Integer) data.get(StringDecoder.decode("", 1295));
            logger.logException(StringDecoder.decode("", 100),
                    ex.getMessage(), ex);
        } catch (Exception ex) {
            logger.logException(StringDecoder.decode("", 17),
                    ex.getMessage(), ex);
        }
        return result;
    }

    public String resolveServerMessage(Map<String, Object> data, String scope) {
        String result = "";
        if (data == null)
            return result;
        try {
            if (hasNonNullKey(data, StringDecoder.decode("", 4)) && data.get(StringDecoder.decode("", 14)).toString().length() > 0) {
                result = data.get(StringDecoder.decode("", 4)).toString();

            } else if (hasNonNullKey(data, StringDecoder.decode("", -84))) {
                String code = "";
                if(data.get(StringDecoder.decode("", 76)) instanceof R.integer){
                    code = String.valueOf(((Integer)data.get(StringDecoder.decode("", 1075))).intValue());

                }else {
                    code = data.get(StringDecoder.decode("", 6)).toString().trim();
                }
                AssetStringStore assetStringStore = AssetStringStore.getInstance();

                result = assetStringStore.getFirstAvailable(getApplicationContext(), code, scope);
                if(data.containsKey(StringDecoder.decode("", 1007)) && result != null && result.contains(StringDecoder.decode("", 5)))
                    result = AssetStringStore.replacePlaceholders(result, data.get(StringDecoder.decode("", 3)));
            }

        } catch (ClassCastException ex) {
            logger.logError(StringDecoder.decode("", 6),
                    ex.getMessage());

        }

        if(TextUtils.isEmpty(result))
            result = getString(StringResourceIds.app_global_serverUnreachable_text);
        return result;
    }


    public boolean matchesEntryRange(List<Object> resultList, int fieldId, int configuration, String deviceId)
    {
        int refResolutionId = -1;
        if(resultList == null || resultList.isEmpty() == true)
            return false;

        for(Object resultObject: resultList) {
            Map<String, Object> resultMap = (Map<String, Object>)resultObject;
            if(resultMap.get(StringDecoder.decode("", 6)).toString().equalsIgnoreCase(deviceId) == true) {
                if (resultMap.get(StringDecoder.decode("", 18)).toString().contains(""))
                    refResolutionId = (int) Double.parseDouble(resultMap.get(StringDecoder.decode("", 5)).toString());
                else
                    refResolutionId = Integer.valueOf(resultMap.get(StringDecoder.decode("", -19)).toString());

                break;
            }
        }

        if(refResolutionId == -1){
            return false;
        }

        return DeviceInfoUtils.isBitSet(fieldId, refResolutionId) && DeviceInfoUtils.isBitSet(configuration, refResolutionId);
    }


    public void sendAppBroadcast(String action) {
        Intent broadcast = new Intent(action);
        broadcast.setPackage(getApplicationContext().getPackageName());

        sendBroadcast(broadcast, getPackageName() + StringDecoder.decode("", 36));
    }

}
