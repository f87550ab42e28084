package com.beltera.mcs.views;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import com.beltera.mcs.BoolResources;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.model.BottomBarItem;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StyleResources;
import com.beltera.mcs.utils.SavedItemsStore;

import f.h.j.b;

import g.a.a.a.d.a;
import java.util.HashMap;

public class LandingPageActivity extends BaseDrawerActivity implements ViewSwitcher.ViewFactory, View.OnClickListener, a.a_2 {

    private LinearLayout bottomBar;
    private Button getStartedButton;
    private Button secondaryButton;
    private LinearLayout buttonContainer;
    private TextView connectingTextView;

    boolean eulaFlag = false;
    boolean fingerprintSkipped = false;
    boolean companionIntroShown = false;

    public void setLandingState(boolean showBottomBar) {

        if (this.bottomBar == null || buttonContainer == null) {
            setupViews(false);
            refreshData();
        }
        HashMap<Integer, BottomBarItem> bottomBarItems = null;
        if (showBottomBar) {
            LinearLayout container = buttonContainer;
            LandingPageActivity activity;
            if (Integer.parseInt("0") != 0) {
                activity = null;
            } else {
                container.setVisibility(View.GONE);
                activity = this;
            }
            activity.fadeIn(this.bottomBar);
        }
        else {
            LinearLayout bar = this.bottomBar;
            int parseResult = Integer.parseInt("0");
            int extraStep = 7;
            String stepText = "0";
            int stage;
            String stageText;
            if (parseResult != 0) {
                stageText = "0";
                stage = 7;
            } else {
                bar.setVisibility(View.GONE);
                stage = 13;
                stageText = "0";
            }
            Intent intent;
            int keyStage;
            boolean redirectToHome;
            if (stage != 0) {
                intent = getIntent();
                keyStage = 0;
                redirectToHome = false;
                stageText = "0";
            } else {
                keyStage = stage + 8;
                redirectToHome = true;
                intent = null;
            }
            int keyParseResult = Integer.parseInt(stageText);
            int loginStep = 11;
            int keyFactor;
            int keyBase;
            String keySource;
            if (keyParseResult != 0) {
                keyStage += 5;
                keyFactor = 0;
                keyBase = 0;
                keySource = null;
            } else {
                keyFactor = 15;
                keyBase = 51;
                keyStage += 11;
                keySource = "";
            }
            // Intent extra keys are stored encoded and decoded at runtime.
            if (intent.getIntExtra(keyStage != 0 ? StringDecoder.decode(keySource, keyBase * keyFactor) : keySource, 0) == 404) {
                redirectToHome = true;
            }
            int flagSeed;
            Intent startIntent;
            String flagSource;
            if (Integer.parseInt("0") != 0) {
                flagSeed = 12;
                startIntent = null;
                flagSource = null;
            } else {
                startIntent = getIntent();
                flagSource = "";
                flagSeed = 2;
            }
            boolean redirectToCompanionAppIntro;
            if (startIntent.getBooleanExtra(StringDecoder.decode(flagSource, flagSeed != 0 ? 96 : 1), false)) {
                Intent currentIntent = getIntent();
                int dividend;
                int divisor;
                String introKeySource;
                if (Integer.parseInt("0") != 0) {
                    dividend = 256;
                    divisor = 0;
                    introKeySource = null;
                } else {
                    dividend = 536;
                    divisor = 85;
                    introKeySource = "";
                }
                redirectToCompanionAppIntro = currentIntent.getBooleanExtra(StringDecoder.decode(introKeySource, dividend / divisor), false);
            } else {
                redirectToCompanionAppIntro = false;
            }

            if (BaseDrawerActivity.companionAppEnabled) {
                Button button = this.secondaryButton;
                BaseDrawerActivity base;
                if (Integer.parseInt("0") != 0) {
                    base = null;
                } else {
                    button.setVisibility(View.GONE);
                    base = this;
                }
                if (!base.getResources().getBoolean(BoolResources.app_companionapp_directLogin_enabled) && !companionIntroShown) {
                    if (fingerprintSkipped) {
                        openCompanionIntro(redirectToCompanionAppIntro);
                    } else if (isStoredFlagSet() && this.getStartedButton != null
                            && TextUtils.isEmpty(MCSUserModel.getSharedInstance(this).getFingerprintAuthToken())) {
                        Button startButton = this.getStartedButton;
                        LandingPageActivity activity;
                        if (Integer.parseInt("0") != 0) {
                            activity = null;
                        } else {
                            startButton.setVisibility(View.VISIBLE);
                            activity = this;
                        }
                        activity.getStartedButton.setText(getString(StringResourceIds.app_companion_get_started));
                    } else {
                        openCompanionIntro(redirectToCompanionAppIntro);
                    }
                } else if (!TextUtils.isEmpty(MCSUserModel.getSharedInstance(this).getFingerprintAuthToken()) && !companionIntroShown
                        && getLoginDialog().canAuthenticate()) {
                    Intent fingerPrintIntent = new Intent(getApplicationContext(), LoginActivity.class);
                    if (Integer.parseInt("0") != 0) {
                        stepText = "0";
                        fingerPrintIntent = null;
                    } else {
                        fingerPrintIntent.putExtra(StringDecoder.decode("", 55), redirectToHome);
                        extraStep = 6;
                    }
                    if (extraStep != 0) {
                        fingerPrintIntent.putExtra(StringDecoder.decode("", 279), redirectToCompanionAppIntro);
                        stepText = "0";
                    }
                    (Integer.parseInt(stepText) != 0 ? null : getDrawerHelper()).startForResult(fingerPrintIntent, 0, this);
                }
            } else {
                Context applicationContext = getApplicationContext();
                int keyOffset;
                SavedItemsStore store;
                String storeKeySource;
                if (Integer.parseInt("0") != 0) {
                    keyOffset = 0;
                    store = null;
                    storeKeySource = null;
                } else {
                    store = SavedItemsStore.getInstance(applicationContext);
                    keyOffset = -7;
                    storeKeySource = "";
                }
                keyOffset -= 30;
                if (store.isFeatureSupported(StringDecoder.decode(storeKeySource, keyOffset))) {
                    this.secondaryButton.setVisibility(View.VISIBLE);
                } else {
                    this.secondaryButton.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(MCSUserModel.getSharedInstance(this).getFingerprintAuthToken()) && !companionIntroShown
                        && getLoginDialog().canAuthenticate()) {
                    Intent fingerPrintIntent = new Intent(getApplicationContext(), LoginActivity.class);
                    if (Integer.parseInt("0") != 0) {
                        fingerPrintIntent = null;
                    } else {
                        fingerPrintIntent.putExtra(StringDecoder.decode("", 56), redirectToHome);
                        loginStep = 6;
                    }
                    if (loginStep != 0) {
                        fingerPrintIntent.putExtra(StringDecoder.decode("", -31), redirectToCompanionAppIntro);
                    }
                    getDrawerHelper().startForResult(fingerPrintIntent, 0, this);
                }

            }
            if (buttonContainer.getVisibility() != View.VISIBLE) {
                fadeIn(buttonContainer);
            }
        }

        TextView connectingTextView = this.connectingTextView;
        if (connectingTextView != null) {
            connectingTextView.setVisibility(View.GONE);
        }

        if (buttonContainer.getVisibility() != View.VISIBLE) {
            int textColor;
            if (Integer.parseInt("0") != 0) {
                textColor = 1;
            } else {
                bottomBarItems = getBottomBarItems();
                textColor = StyleResources.menu_text_gray;
            }
            setupBottomBar(true, bottomBarItems, textColor);

            // Set bottom navbar color
            setBottomNavbarColor(b.d(this, ColorResources.app_landingpage_bottomBar_color));
        }

        if (!BaseDrawerActivity.companionAppEnabled) {
            setupLandingContent();
        }
    }

    @Override
    public void N() {}
}
