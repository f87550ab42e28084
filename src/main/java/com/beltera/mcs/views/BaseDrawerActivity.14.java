package com.beltera.mcs.views;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.b;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ActivityFeedbackListener;
import com.beltera.mcs.interfaces.ActivityCallbacks;
import com.beltera.mcs.interfaces.ServiceCallbacks;
import com.beltera.mcs.interfaces.StatusListener;
import com.beltera.mcs.interfaces.ValueListener;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.model.PushNavHander;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.CardAppScreenParams;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;
import com.beltera.mcs.utils.ActivityResultHelper;
import com.beltera.mcs.widgets.CustomDialogWithInput;

import f.n.a.a;

import java.util.List;
import java.util.Map;

public abstract class BaseDrawerActivity extends b implements a.a_2, ServiceCallbacks, androidx.core.app.a.b, NavigationView.OnNavigationItemSelectedListener, ActivityFeedbackListener, ActivityResultHelper.ResultListener {

    Intent pendingIntent;
    protected TextView rightLinkView;
    CustomDialogWithInput dialog2;
    protected StatusListener handler;
    public AppLogger logger = new AppLogger();

    private ActivityCallbacks listener;

    public boolean handlePushNotification(Intent intent) {
        boolean isPushNavigation = false;
        if (intent.hasExtra(com.beltera.mcs.StringDecoder.decode("", 437))) {
            Bundle pushMessageContent = intent.getExtras();
            int pushCode = pushMessageContent.getInt(com.beltera.mcs.StringDecoder.decode("", 3));
            if (pushCode == 500) {
                isPushNavigation = true;
                PushNavHander.getSharedInstance(BaseDrawerActivity.this).resetValues();
                PushNavHander.getSharedInstance(BaseDrawerActivity.this).setNavigatingViaPush(true);
                if (intent.hasExtra(com.beltera.mcs.StringDecoder.decode("", 76))) {
                    String key = intent.getStringExtra(com.beltera.mcs.StringDecoder.decode("", 5));
                    if (key.length() > 0) {
                        PushNavHander.getSharedInstance(BaseDrawerActivity.this).setKey(intent.getStringExtra(com.beltera.mcs.StringDecoder.decode("", 185)));
                        if (intent.hasExtra(com.beltera.mcs.StringDecoder.decode("", 209))) {
                            String id = getIntent().getStringExtra(com.beltera.mcs.StringDecoder.decode("", 6));
                            if (id.length() > 0) {
                                PushNavHander.getSharedInstance(BaseDrawerActivity.this).setId(getIntent().getStringExtra(com.beltera.mcs.StringDecoder.decode("", 4)));
                            }
                        }
                        if (intent.hasExtra(com.beltera.mcs.StringDecoder.decode("", -123))) {
                            long transactionTime = intent.getLongExtra(com.beltera.mcs.StringDecoder.decode("", 1457), Long.MIN_VALUE);
                            PushNavHander.getSharedInstance(BaseDrawerActivity.this).setTransactionTime(transactionTime);
                        }
                        if (intent.hasExtra(com.beltera.mcs.StringDecoder.decode("", 121))) {
                            PushNavHander.getSharedInstance(BaseDrawerActivity.this).setMerchantClassId(intent.getStringExtra(com.beltera.mcs.StringDecoder.decode("", 795)));
                        }
                        if (intent.hasExtra(com.beltera.mcs.StringDecoder.decode("", -77))) {
                            PushNavHander.getSharedInstance(BaseDrawerActivity.this).setMerchantClass(intent.getStringExtra(com.beltera.mcs.StringDecoder.decode("", 143)));
                        }
                    }
                }
                if (PushNavHander.getSharedInstance(BaseDrawerActivity.this).isPasscodeScreenOpened()) {
                    openPasscodeScreen();
                }
            }
        }
        return isPushNavigation;
    }

    protected void setListener(ActivityCallbacks listener){
        try{
            this.listener = listener;
        }catch (Exception e){}
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        try {
            int id = menuItem.getItemId();
            if(this instanceof HomeCountryEditActivity &&  handler.isReady()){
                handler.onStatusChanged(id);
                return true;
            }
            return handleMenuItem(id);

        } catch (BaseActivity$Exception e) {
            return false;
        }
    }

    protected void showActionDialog(final ValueListener listener, final String entry,
                                    String message, String text, String value, String[] buttons) {
        String button1 = buttons[0];
        String button2 = buttons[1];
        String button3 = buttons[2];
        try {
            try {
                if (dialog2 != null && dialog2.isShowing()) {
                    dialog2.dismiss();
                }
            } catch (Exception exception) {
                logger.error(com.beltera.mcs.StringLookup.lookup(1269, ""), exception.getMessage());
            }
        } finally {
            dialog2 = null;
        }

        dialog2 = new CustomDialogWithInput(this, button1, button2, button3);
        dialog2.setCancelable(false);
        dialog2.setTitle(entry);
        dialog2.setMessage(message);
        dialog2.setInputHintAndText(text, value);
        if(button1!=null)
            dialog2.setButton1(button1.intern(), (v) -> {handleInputConfirm(listener,v);});
        if(button2!=null)
            dialog2.setButton2(button2.intern(), (v) -> {onSecondaryDialogClick(listener,v);});
        if(button3!=null)
            dialog2.setButton3(button3.intern(), (v) -> {onTertiaryDialogClick(listener,v);});
        dialog2.setOnKeyListener((di, keyCode, ev) -> isMenuKeyPress(di, keyCode, ev));

        this.runOnUiThread(() -> showInputDialog());

    }

    public void showErrorMessage(boolean sessionError) {
        if (sessionError) {
            OnDotAppUtils.showToast(com.beltera.mcs.StringDecoder.decode("", 637), 0, BaseDrawerActivity.this);
        } else {
            String key = com.beltera.mcs.StringDecoder.decode("", -106);
            int count = 1 + OnDotAppUtils.getIntValue(key, 0, BaseDrawerActivity.this);
            OnDotAppUtils.showToast(com.beltera.mcs.StringDecoder.decode("", 3), count, BaseDrawerActivity.this);
        }
    }

    protected void clearAppData(){
        getApplicationContext().deleteDatabase(com.beltera.mcs.StringDecoder.decode("", 214));
        getApplicationContext().deleteDatabase(com.beltera.mcs.StringDecoder.decode("", -33));
        deleteFilesRecursively(getApplicationContext().getCacheDir(), 0);
        clearDatabase2();
        SharedPreferences preferences = this.getSharedPreferences(com.beltera.mcs.StringDecoder.decode("", 1961), Context.MODE_PRIVATE);
        preferences.edit().clear().commit();

        preferences = this.getSharedPreferences(com.beltera.mcs.StringDecoder.decode("", 6), Context.MODE_PRIVATE);
        preferences.edit().clear().commit();

        preferences = this.getSharedPreferences(com.beltera.mcs.StringDecoder.decode("", 3), Context.MODE_PRIVATE);
        preferences.edit().clear().commit();

        preferences = this.getSharedPreferences(com.beltera.mcs.StringDecoder.decode("", 759), Context.MODE_PRIVATE);
        preferences.edit().clear().commit();

        preferences = this.getSharedPreferences(com.beltera.mcs.StringDecoder.decode("", 5), Context.MODE_PRIVATE);
        preferences.edit().clear().commit();

        clearSession();
    }

    public interface ViewItem {
        boolean isLoading();
        boolean isHidden();
        boolean isExpanded();
        View getView();
        boolean isVisible();
    }

    abstract class AbstractViewItem implements ViewItem {

        boolean hidden = false;
        boolean enabled = false;
        boolean locked = false;
        boolean hidden2 = false;

        private String title;
        private boolean enabled2;

        Context context;

        public void setEnabled(boolean en) {
            try{
                this.enabled2 = en;
            }catch (Exception e){}
        }

        public String getTitle() {
            return title;
        }

        public boolean isEnabled() {
            return enabled2;
        }

        @Override
        public boolean isLoading(){
            return enabled;
        }

        @Override
        public boolean isHidden(){
            return hidden2;
        }

        @Override
        public boolean isVisible(){
            return hidden;
        }

        @Override
        public boolean isExpanded(){
            return locked;
        }

        public AbstractViewItem() {}

        AbstractViewItem(String title, Context context) {
            this.context = context;
            this.title = title;
        }

        AbstractViewItem(Context context, boolean visible, boolean expanded) {
            this.context = context;
            this.enabled = visible;
            this.locked = expanded;
        }

        public AbstractViewItem(Context context) {
            this.context = context;
        }

        @Override
        public View getView(){
            return null;
        }
    }

    @Override
    public void onData(Map<String,Object> data){
        if(data !=null) {

            Map<String,Object> resultData = extractMap(data);
            String key = getOptionalString(data);

            if (resultData != null) {

                if(key.equalsIgnoreCase(com.beltera.mcs.StringLookup.lookup(82, ""))){
                    fetchServerConfig(false);
                }else{
                    if(!key.equalsIgnoreCase(com.beltera.mcs.StringLookup.lookup(3, "")) & !key.equalsIgnoreCase(com.beltera.mcs.StringLookup.lookup(88, ""))) {
                        if (!key.equalsIgnoreCase(com.beltera.mcs.StringLookup.lookup(19, ""))  &&
                            !key.equalsIgnoreCase(com.beltera.mcs.StringLookup.lookup(26, ""))) {

                            int responseCode = parseStatusCode(resultData);//status with a value of zero means success
                            String responseMessage = resolveServerMessage(resultData,null);
                            if (responseCode == -1 || responseCode == 2) {
                                if (responseMessage.length() > 0) {
                                    showAlert(responseMessage, false);//showing error messages explicitly
                                }
                            } else if (responseCode == 0) {
                                String action = com.beltera.mcs.StringLookup.lookup(69, "");
                                if(!action.equalsIgnoreCase(key)) {

                                    if (key.equalsIgnoreCase(com.beltera.mcs.StringLookup.lookup(793, ""))) {
                                        updateLocationState(data);
                                    } else if (key.equalsIgnoreCase(com.beltera.mcs.StringLookup.lookup(287, ""))){
                                        handleDynamicLinkResponse(data);
                                    }else{
                                        if (key.equalsIgnoreCase(com.beltera.mcs.StringLookup.lookup(24, "")) && responseCode == 4) {
                                            showAlert(getApplicationContext().getString(StringResourceIds.app_partial_success_cardlist), true);
                                        }

                                        Intent intent = new Intent();
                                        intent.putExtra(com.beltera.mcs.StringLookup.lookup(146, ""), responseMessage);
                                        setResult(100, intent);
                                        finish();

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public boolean containsEntry(List<Object> data, int status, int updateState, String key) {
        int index;
        if(data==null || data.isEmpty()){
            return false;
        }

        index = indexOfItemByKey(data,key);
        if (index != -1) {
            if(DeviceInfoUtils.isBitSet(status, index) && DeviceInfoUtils.isBitSet(updateState, index)) {
                return true;
            }
        }
        return false;
    }

    protected void openHomeScreen() {
        if(OnDotAppUtils.isOnline() && hasServerErrorExtra()){
            if(OnDotAppUtils.isDeviceSupported(this) && CardAppSDK.isInitialized()) {
                LandingPageDecider.decide(new CardAppScreenParams(1));
            }else{
                Intent intent = OnDotAppUtils.getHomeIntent(this);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }
}
