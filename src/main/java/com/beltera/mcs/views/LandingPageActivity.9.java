package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ViewSwitcher;
import com.beltera.mcs.ArrayResources;
import com.beltera.mcs.AppInitializer;
import com.beltera.mcs.BoolResources;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.PushNavHander;
import com.beltera.mcs.push.view.DefaultPushNotificationView;
import com.beltera.mcs.widgets.LandingPageImageView;

import f.h.j.b;

import g.a.a.a.d.a;
import java.util.ArrayList;

public class LandingPageActivity extends BaseDrawerActivity implements View.OnClickListener,
        a.a_2, ViewSwitcher.ViewFactory {

    ImageSwitcher imageSwitcher;
    ArrayList<Drawable> imageDrawables = new ArrayList<>();

    boolean eulaFlag = false;
    boolean companionIntroShown = false;

    private Button getStartedButton;

    public boolean isStoredFlagSet(){
        SharedPreferences sharedPreferences = getSharedPreferences(StringDecoder.decode("", 4), Context.MODE_PRIVATE);
        boolean flag = sharedPreferences.getBoolean(StringDecoder.decode("", 6), true);
        return flag;
    }

    @Override
    public View makeView() {
        ImageView i = new LandingPageImageView(this);
        i.setScaleType(ImageView.ScaleType.CENTER_CROP);
        i.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        return i;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.button_landing_login) {
            findViewById(ViewIds.undefiend_server_panel).setVisibility(View.GONE);
            findViewById(ViewIds.layout_login).setVisibility(View.GONE);
            String message = ((Button)v).getText().toString();

            if (message.equalsIgnoreCase(this.getString(StringResourceIds.app_global_login_text))) {
                Intent loginIntent = new Intent(this.getApplicationContext(), LoginActivity.class);
                this.getDrawerHelper().launch(loginIntent, 0, this);
            } else {
                v.setVisibility(View.INVISIBLE);
                boolean isParentAppInstalled = false;
                isParentAppInstalled = this.isPackageInstalled(this.getString(StringResourceIds.app_parentAppPackageName_value));
                if(isParentAppInstalled){
                    if(this.getResources().getBoolean(BoolResources.app_auto_redirect_companion_enabled)) {
                        openCompanionIntro(false);
                    } else {
                        showCompanionAppDialog();
                    }
                } else {
                    openCompanionIntro(false);
                }
            };

        } else if(v.getId() == ViewIds.app_landingpage_newUser_text){
            Intent registrationIntent = new Intent(this.getApplicationContext(), UserRegistrationActivity.class);
            this.getDrawerHelper().launch(registrationIntent, 0, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyBrandingConfiguration(this);
        super.onCreate(savedInstanceState);
        if(rootedFlag) return;
        if(!dialogFlag) return;
        AppInitializer.getInstance().setReady(false);
        AppInitializer.getInstance().setDebugEnabled(false);
        MCSUserModel.getSharedInstance(getApplicationContext()).setDynamicLinkWebViewInit(false);
        this.registerReceiver(this.finishReceiver,
            new IntentFilter(StringDecoder.decode("", 100)), this.getPackageName()
                + StringDecoder.decode("", 88), null);
        this.registerReceiver(this.errorReceiver,
                new IntentFilter(StringDecoder.decode("", 371)), this.getPackageName() + StringDecoder.decode("", 611), null);
        boolean isCompanionApp = this.getResources().getBoolean(BoolResources.app_isCompanionApp_enabled);
        setBaseFlag(isCompanionApp);
        Intent intent= getIntent();
        int pushNotification = intent.getIntExtra(StringDecoder.decode("", 6), 0);
        if(pushNotification != 404) {
            if(!BaseDrawerActivity.companionAppEnabled) {
                PushNavHander.getSharedInstance(this).resetValues();
            }
        }
        handleLaunchIntent();
        verifyPlayServices();
        onSetupComplete();
        DefaultPushNotificationView defaultPushNotificationView = new DefaultPushNotificationView();
        defaultPushNotificationView.showSimpleNotification(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(rootedFlag) return;
        if(!dialogFlag) return;
        try {
            this.unregisterReceiver(this.finishReceiver);
            this.unregisterReceiver(this.errorReceiver);
        } catch (Exception e) {
            // Do Nothing...
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);

        try {
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
        } catch (Exception e) {
            // Do Nothing...
        } finally {
            this.dialog = null;
        }

        handleIntent();
        handleLaunchIntent();
        onSetupComplete();
        requestPostNotificationsPermission();
    }

    @Override
    public void t0(int requestCode, Intent data) {
        try {
            checkPlayServices(requestCode, true, false);
        } catch (ArrayOutOfBoundsException e) {
            // Do Nothing...
        }
    }

    public void startImageSlideshow() {
        this.imageDrawables.clear();
        Resources res = getResources();
        TypedArray ta = res
                .obtainTypedArray(ArrayResources.app_landingpage_animationImages_values);
        for (int i = 0; i < ta.length(); i++) {
            if (ta.getResourceId(i, -1) != -1) {
                this.imageDrawables.add(b.f(this, ta.getResourceId(i, -1)));
            }
        }

        this.imageSwitcher = findViewById(ViewIds.imageSwitcher1);
        // clear images
        this.imageSwitcher.removeAllViews();
        // Set the ViewFactory of the ImageSwitcher that will create ImageView
        // object when asked
        this.imageSwitcher.setFactory(() -> LandingPageActivity.this.createSlideView());
        if(this.imageDrawables != null && this.imageDrawables.isEmpty()) {
            this.imageSwitcher.setVisibility(View.GONE);
            return;
        }

        // Declare fade-in and fade-out animations
        AlphaAnimation in = new AlphaAnimation(0, 1);
        in.setDuration(1500);
        AlphaAnimation out = new AlphaAnimation(1, 0);
        out.setDuration(1500);
        if (this.imageDrawables != null && this.imageDrawables.size() > 1) {
            this.imageSwitcher.setInAnimation(in);
            this.imageSwitcher.setOutAnimation(out);
        }
        // Launch Slide show
        this.imageSwitcher.postDelayed(new SlideshowRunnable(this), 0);

    }
}
