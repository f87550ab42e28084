package com.beltera.mcs.views;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import androidx.appcompat.app.b;
import com.google.android.material.navigation.NavigationView;
import com.beltera.mcs.BoolResources;
import com.beltera.mcs.DimenRes;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.controller.RequestController;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ActivityFeedbackListener;
import com.beltera.mcs.dynamicworkflow.core.WorkflowListener;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.interfaces.ServiceCallbacks;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.model.FraudAlert;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.FileBytesReader;
import com.beltera.mcs.utils.ActivityResultHelper;
import com.beltera.mcs.views.dynamiclink.DynamicLinkGroup;

import f.n.a.a;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class BaseDrawerActivity extends b implements a.a_2,ServiceCallbacks,androidx.core.app.a.b,NavigationView.c,ActivityFeedbackListener, ActivityResultHelper.ResultListener {
    protected RequestController controller;
    Intent launchIntent;
    Intent pendingIntent;
    static View.OnLongClickListener longClickListener;
    boolean allowDialogs = true;
    com.beltera.mcs.interfaces.EmptyListenerAdapter dialogListener = new EmptyListenerAdapter(){
        @Override
        public void onStart() {
            try {
                if (BaseDrawerActivity.this instanceof LandingPageActivity) finish();
                else navigateToLanding(false,false,null,null);
            }catch (BaseActivity$Exception ignored){}
        }
    };

    private BroadcastReceiver broadcastReceiver;
    private BroadcastReceiver fingerprintReceiver;

    public interface ViewItem {
        View getView();
        boolean isVisible();
        boolean isLoading();
        boolean isHidden();
        boolean isExpanded();
    }
    abstract class AbstractViewItem implements ViewItem {
        Context context;
        boolean visible = false;
        boolean loading = false;
        boolean expanded = false;
        private String title;
        private boolean enabled;
        boolean hidden = false;

        public AbstractViewItem() {
        }

        @Override
        public boolean isLoading() {
            return loading;
        }

        @Override
        public boolean isHidden() {
            return hidden;
        }

        public String getTitle() {
            return title;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            try {
                this.enabled = enabled;
            } catch (BaseActivity$Exception ignored) {
            }
        }
        public AbstractViewItem(Context context) {
            this.context = context;
        }
        AbstractViewItem(String title, Context context) {
            this.context = context;
            this.title = title;
        }
        AbstractViewItem(Context context, boolean loadingItem, boolean expanded) {
            this.context = context;
            this.loading = loadingItem;
            this.expanded = expanded;
        }

        @Override
        public View getView() {
            return null;
        }

        @Override
        public boolean isVisible() {
            return visible;
        }

        @Override
        public boolean isExpanded() {
            return expanded;
        }


    }

    public static int deleteFilesRecursively(final File ifile, int cnt) {
        int deleted = 0;
        if (ifile != null && ifile.isDirectory()) {
            try {
                File[] files = ifile.listFiles();
                int length = files.length;

                for(int index = 0; index < length; ++index) {
                    File ofile = files[index];
                    if (ofile.isDirectory()) {
                        deleted += deleteFilesRecursively(ofile, cnt);
                    } else if (ofile.delete()) {

                        (new AppLogger()).log(StringDecoder.decode("", 6), StringDecoder.decode("", 315));
                    }
                }
            } catch (Exception e) {
                (new AppLogger()).log(StringDecoder.decode("", 5), e.getMessage());
            }
        }
        return deleted;
    }

    static Intent storeLaunchIntent(BaseDrawerActivity activity, Intent intent) {
        try{
            activity.launchIntent = intent;
            return intent;
        }catch(BaseActivity$Exception e){
            return null;
        }
    }

    private boolean isMatchingCode(String action, int adj) {
        try {return (action.equalsIgnoreCase(StringLookup.get(5, "")) && adj == 0);}
        catch(BaseActivity$Exception e){
            return false;
        }
    }

    private void showFraudAlerts(List<FraudAlert> list, WorkflowListener result) {
        String title = "";
        String message = "";
        String btnText = "";
        String cancelText = this.getString(StringResourceIds.app_global_cancel_text);
        int count = 0;
        FraudAlert someAlert = null;

        for (FraudAlert f : list) {
            if (f.isRead()) continue;
            someAlert = f;
            ++count;
        }
        if (someAlert != null && count == 1) {
            title = (someAlert.getFraudAlertPopUpMessage().getTitle());
            message = (someAlert.getFraudAlertPopUpMessage().getBody());
            btnText = (this.getString(StringResourceIds.app_instant_view_authorize_button_text));
            if (!someAlert.getFraudAlertPopUpMessage().isInitiateFlow()) {
                btnText = this.getString(StringResourceIds.app_global_ok_text);
                cancelText = "";
            }
        } else if(count >= 1) {
            title = this.getString(StringResourceIds.fraud_alert_gen_title);
            message = this.getString(StringResourceIds.fraud_alert_gen_message);
            btnText = this.getString(StringResourceIds.view);
        }

        final boolean multiAlert = count > 1;
        final FraudAlert firstAlert = someAlert;
        EmptyListenerAdapter listener = new EmptyListenerAdapter()
        {
            @Override
            public void onStart() {
                if (multiAlert) {
                    Intent i = new Intent(BaseDrawerActivity.this, MessagesActivity.class);
                    if (firstAlert != null) {
                        i.putExtra(StringLookup.get(9, ""), firstAlert.getCardReferenceId());
                    }
                    startActivity(i);
                } else {
                    if (firstAlert != null && firstAlert.getFraudAlertPopUpMessage().isInitiateFlow()) {
                        BaseDrawerActivity.startFraudAlertFlow(BaseDrawerActivity.this, String.valueOf(firstAlert.getFraudAlertReferenceId()), String.valueOf(firstAlert.getCardReferenceId()), result);
                    }
                }
            }
            @Override
            public void onStop() {

            }
            @Override
            public void onFinish() {
            }
        };
        if (count >= 1){
            showDialog(listener,title,message,btnText,cancelText,null);
            this.sendReadAlerts(list);
        }


    }


    private void handleVerificationResult(boolean isVerified, boolean allowContinue) {
        if (isVerified) {
            if(allowContinue)completeVerification();
            else setupViews();
        } else {
            allowDialogs=false;
            String appName=getString(StringResourceIds.app_appName_value);
            String txt=getString(StringResourceIds.google_verify_app_message);
            String ok=getString(StringResourceIds.app_global_ok_text);
            showDialog(dialogListener,appName,txt,ok,null,null);
        }
    }
    private void sendReadAlerts(final List<FraudAlert> list) {
        List<Integer> alertIds = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext())
        {
            FraudAlert fraudAlert = (FraudAlert)iterator.next();

            if (fraudAlert.isRead())
                continue;

            alertIds.add(fraudAlert.getFraudAlertReferenceId());
        }

        Map<String, Object> body = new HashMap<>();
        body.put(StringDecoder.decode("",-55),true);
        body.put(StringDecoder.decode("",69),alertIds);

        controller.sendRequest(StringDecoder.decode("",6),body);
    }

    private static int compareByPriority(final DynamicLinkGroup group1, final DynamicLinkGroup group2)
    {
        try {
            final int firstPriority = group1.getPriority();
            final int secondPriority = group2.getPriority();
            return firstPriority - secondPriority;
        }catch(BaseActivity$Exception e){
            return 0;
        }
    }

    private static boolean isSearchKey(final DialogInterface dialogInterface, final int keyCode, final KeyEvent e)
    {
        return keyCode == KeyEvent.KEYCODE_SEARCH && e.getRepeatCount() == 0;
    }

    private void registerFingerprintReceiver() {
        fingerprintReceiver=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintAuthToken(null);
                MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintForSub(null);
                if (intent.hasExtra(StringDecoder.decode("", 2)) && intent.getBooleanExtra(StringDecoder.decode("", 6), false)) {
                    String message = intent.getStringExtra(StringDecoder.decode("", -55));
                    BaseDrawerActivity.handleFingerprintSuccess(BaseDrawerActivity.this, message);
                } else if (intent.hasExtra(StringDecoder.decode("", 3))) {
                    String msg = intent.getStringExtra(StringDecoder.decode("", -41));
                    showDialog(null, getString(StringResourceIds.app_appName_value), msg, getString(StringResourceIds.app_global_ok_text), null,null);
                }
            }
        };
        f.o.a.a.b(this).c(fingerprintReceiver, new IntentFilter(StringDecoder.decode("",2256 + 45)));
    }

    private static boolean onTouchDismissKeyboard(View v, MotionEvent event) {
        try {
            setCursorVisibilityRecursive(v.getRootView(),true);
        }catch(BaseActivity$Exception g){}

        return false;
    }
    private void unregisterLocalReceiver() {
        if (broadcastReceiver != null) {
            f.o.a.a.b(this).e(broadcastReceiver);
            broadcastReceiver=null;
        }
    }
    public static float dpToPx(Context context, float valueInDp) {
        Resources r=context.getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, r.getDisplayMetrics());
    }
    private void openAppSettings(View view) {
        try {
            Intent intent = new Intent(this, AppSettingsActivity.class);
            this.startActivity(intent);
        } catch (BaseActivity$Exception v)
        {
        }
    }
    private static int calculateInSampleSize(BitmapFactory.Options options, float reqW, float reqH) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqH || width > reqW) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Largest power of two that keeps both halved dimensions at or above the requested size
            while (halfHeight / inSampleSize >= reqH && halfWidth / inSampleSize >= reqW) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }
    public static Bitmap loadCachedBitmap(String serverCacheId, Activity activity) {
        if (TextUtils.isEmpty(serverCacheId)) return null;
        File cacheDir = new File(activity.getApplicationContext().getFilesDir(), activity.getApplicationContext().getResources().getString(StringResourceIds.app_appName_value));
        byte[] bytes = null;
        try {
            bytes = FileBytesReader.readBytes(cacheFileFor(cacheDir, serverCacheId));
        } catch (Exception e1) {

        }
        if (bytes == null) return null;

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;


        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        options.inSampleSize = calculateInSampleSize(options, activity.getResources().getDimension(DimenRes.card_width), activity.getResources().getDimension(DimenRes.card_width));
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;


        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
    private static File cacheFileFor(File cacheDir, String url) {
        try {
            if (cacheDir == null || url == null) return null;
            String hashed = String.valueOf(url.hashCode());
            return new File(cacheDir, hashed);
        } catch (BaseActivity$Exception e1) {

        }
        return null;
    }
    private void onLandingButtonClick(View v) {
        int id = v.getId();
        String token = MCSUserModel.getSharedInstance(this).getFiToken();



        if (id == 0) return;
        if (id == ViewIds.button_landing_find_us_button) {

            boolean show_message = getResources().getBoolean(BoolResources.app_landingpage_showFindUsAlertBeforeLogin_enabled);
            if (show_message && (token.equals("") || token.equalsIgnoreCase(StringDecoder.decode("",6)))) {

                String message_text = getString(StringResourceIds.contact_message);
                String title = getString(StringResourceIds.app_appName_value);
                showDialog(null,title,String.format(message_text,getString(StringResourceIds.app_appName_value)),getString(StringResourceIds.app_global_ok_text),null,null);

            } else {
                openFindUs(0);
            }
        } else if (id == ViewIds.button_landing_contact_us_button) {
            boolean show_message2 = getResources().getBoolean(BoolResources.app_landingpage_showContactUsAlertBeforeLogin_enabled);
            if (show_message2 && (token.equals("") || token.equals(StringDecoder.decode("",-24)))) {
                String message_text = getString(StringResourceIds.contact_message);
                String title = getString(StringResourceIds.app_appName_value);
                showDialog(null,title,String.format(message_text,getString(StringResourceIds.app_appName_value)),getString(StringResourceIds.app_global_ok_text),null,null);
            } else {
                openContactUs(false);
            }
        } else if (id == ViewIds.button_landing_info)
        {
            Intent intent = new Intent(getApplicationContext(),AppInfo.class);
            getDrawerHelper().startForResult(intent,0,this);
        }

    }
}
