package com.beltera.mcs.views;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ViewSwitcher;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.controller.ApiResponseController;
import com.beltera.mcs.dynamicworkflow.data.model.McsResponseStatus;
import com.beltera.mcs.dynamicworkflow.data.model.statemachine.State;
import com.beltera.mcs.http.SessionCookieStore;
import com.beltera.mcs.login.LoginFlow;
import com.beltera.mcs.login.StateIntents;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.internal.SdkSession;
import com.beltera.mcs.sdk.internal.api.request.ApiRequest;
import com.beltera.mcs.utils.CryptoHelper;
import com.beltera.mcs.utils.SavedItemsStore;

import gateway.api.client.core.data.ResponseDispatcher;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LandingPageActivity extends BaseDrawerActivity implements ViewSwitcher.ViewFactory,
        View.OnClickListener, ResponseDispatcher.Listener {
    SharedPreferences prefs;
    private Button getStartedButton;

    private String pendingMessage = null;
    boolean allowDialogs2= true;
    int lastSlide= 0;
    boolean landingFlag = false;
    boolean fingerprintSkipped = false;
    @Override
    public void onData(Map<String, Object> map) {
        if (map==null || map.size()==0)
            return;
        String requestType="";;
        if (map.containsKey(StringLookup.decode(155, "")) &&
                map.get(StringLookup.decode(-90, "")) != null) {
            requestType = map.get(StringLookup.decode(1421, "")).toString();
        }
        if (requestType.equals(StringLookup.decode(160, ""))) {
            LoginFlow.handleLoginResponse(this, map, new LoginFlow.LoginCallback() {
                @Override
                public void onLoginSucceeded() {
                    try {
                        continueAfterLogin();
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onStateResolved(State state, McsResponseStatus responseStatus) {
                    final ApiRequest nextRequest = new ApiRequest(SessionCookieStore.getSessionId(LandingPageActivity.this),
                            pendingMessage, null, false);
                    HashMap<String, Object> stateData = LoginFlow.buildStateParameters(
                            LandingPageActivity.this,
                            state.getStateParameterList(),
                            nextRequest);
                    String currentSubscriberId = MCSUserModel.getSharedInstance(LandingPageActivity.this).getUniqueSubscriberCredentials();
                    String fingerPrintAttempted = MCSUserModel.getSharedInstance(LandingPageActivity.this).getFingerPrintAttemptedSubscriberId();

                    // A different subscriber attempted fingerprint login before: route through the fingerprint flow
                    if (StateIntents.hasLoginParameter(state) &&
                            fingerPrintAttempted != null &&
                            !fingerPrintAttempted.equals(currentSubscriberId) &&
                                getLoginDialog().isEnabled()) {
                        routeStateWithFingerprint(state, stateData);
                    } else {
                        Intent stateIntent = StateIntents.createStateIntent(LandingPageActivity.this, state, nextRequest);
                        if (stateIntent != null) {
                            if (LandingPageActivity.this.shouldForwardFlag()) {
                                stateIntent.putExtra(StringLookup.decode(54, ""), true);
                            }
                            startActivity(stateIntent);
                        } else {
                            HashMap<String, Object> statePayload = new HashMap<>();
                            statePayload.put(StringLookup.decode(4, ""), String.valueOf(state.getStateId()));
                            statePayload.put(StringLookup.decode(-52, ""), stateData);
                            launchWithData(statePayload);
                        }
                    }
                }

                @Override
                public void onStateFailed(McsResponseStatus status) {
                }
            });
            return;
        }
        if (requestType.equals(StringLookup.decode(3, ""))) {
            if (map.containsKey(StringLookup.decode(275, "")) &&
                    map.get(StringLookup.decode(60, "")) != null) {
                Map responseInfo = (Map) map.get(StringLookup.decode(-51, ""));
                int resultCode = Integer.parseInt(responseInfo.get(StringLookup.decode(178, "")).toString());
                String eventType = "";
                if (responseInfo.containsKey(StringLookup.decode(5, "")) &&
                        responseInfo.get(StringLookup.decode(5, "")) != null) {
                    eventType = responseInfo.get(StringLookup.decode(2, "")).toString();
                }
                if (resultCode == -1 || resultCode == 1 || resultCode == 2) {
                    if (controller == null) {
                        controller = new ApiResponseController(LandingPageActivity.this, this);
                    }
                    controller.sendRequest(StringLookup.decode(203, ""), null);
                    MCSUserModel.getSharedInstance(this).resetValues();
                    clearSession();
                    return;
                }
                else if (resultCode == 0) {
                    boolean isUserInitiatedIntent = StringLookup.decode(3, "")
                            .equalsIgnoreCase(eventType);
                    if (isUserInitiatedIntent || fingerprintSkipped) {
                        HashMap<String, Object> request = new HashMap<>();
                        request.put(StringLookup.decode(2655, ""), null);
                        fetchLandingData(request);
                    } else {
                        checkAndRoute();
                    }
                }
            }
        } else if (requestType.equals(StringLookup.decode(273, ""))) {
            List<String> stringList=SavedItemsStore.getInstance(getApplicationContext()).getStringList();
            showErrorDialogs(stringList);
        }else if (requestType.equals(StringLookup.decode(48, "")) || requestType.equals(StringLookup.decode(52, ""))) {

            if (map.containsKey(StringLookup.decode(73, "")) && map.get(StringLookup.decode(3843, "")) != null) {
                applyThemeButtons();
                Map<String, Object> loginData = (Map) map.get(StringLookup.decode(1539, ""));
                int resultCode = Integer.parseInt(loginData.get(StringLookup.decode(3, "")).toString());
                if (resultCode == -1 || resultCode == 1 || resultCode == 2) {
                    if (requestType.equals(StringLookup.decode(265, ""))) {
                        getSharedPreferences(StringLookup.decode(21, ""), 0).edit().clear().apply();
                    } else if (loginData.get(StringLookup.decode(3, "")) != null) {
                        String errorCode = loginData.get(StringLookup.decode(1053, "")).toString();
                        if (errorCode != null && (errorCode.equalsIgnoreCase(StringLookup.decode(-18, "")) ||
                                errorCode.equalsIgnoreCase(StringLookup.decode(102, "")))) {
                            MCSUserModel.getSharedInstance(this).setFiToken(SdkSession.getInstance().getConfig().getFiToken());
                            // Retry once before showing the error message
                            if (lastSlide < 1) {
                                lastSlide++;
                                setupViews();
                                return;
                            }
                            if (allowDialogs2) {
                                String dialogKey="";
                                dialogKey =   AssetStringStore.getInstance().getFirstAvailable(getApplicationContext(),errorCode,null);
                                String msgToShow = dialogKey;
                                if (loginData.containsKey(StringLookup.decode(-64, "")) && dialogKey.contains(StringLookup.decode(78, "")))
                                    msgToShow = AssetStringStore.replacePlaceholders(msgToShow, loginData.get(StringLookup.decode(1935, "")));

                                showDialog(null,
                                        getResources().getString(StringResourceIds.app_appName_value),
                                        msgToShow,
                                        getString(StringResourceIds.app_global_ok_text),
                                        null,
                                        null);
                            }
                        }
                    }
                    setLandingState(true);
                } else if (resultCode == 0) {
                    if(isRedirecting){
                        HashMap<String,Object> obj=new HashMap<>();
                        obj.put(StringLookup.decode(4,""),null);
                        fetchLandingData(obj);
                    }else{
                    String loggedIn="";
                    loggedIn = SessionCookieStore.getSessionId(LandingPageActivity.this);
                    if (!TextUtils.isEmpty(loggedIn)) {
                        if (controller == null)
                            controller = new ApiResponseController(LandingPageActivity.this, this);

                        controller.sendRequest(StringLookup.decode(103, ""),
                                null);
                    } else {
                        if (allowDialogs2) {
                           Context applicationContext = getApplicationContext();
                           boolean blockuser=   SavedItemsStore.getInstance(applicationContext).isFeatureSupported(StringLookup.decode(3,""))? true:false;
                           if(blockuser) {

                               if (controller == null)
                                   controller = new ApiResponseController(LandingPageActivity.this, this);

                               controller.sendRequest(StringLookup.decode(2193,""),null);

                           }
                           else{
                                setLandingState(false);
                            }
                        } else {
                            setLandingState(false);
                        }
                    }
                    onLandingComplete();
                }}
                else {
                    if (requestType.equals(StringLookup.decode(3, "")))
                        setLandingState(true);
                }
            }

        } else if (requestType.equals(StringLookup.decode(867, ""))) {
            isRedirecting=false;

         if (map.containsKey(StringLookup.decode(-9, ""))) {

                    if (Integer.parseInt(((Map) map.get(StringLookup.decode(6, ""))).get(StringLookup.decode(33, "")).toString()) == 0) {
                        if (map.get(StringLookup.decode(-28, "")) != null) {
                            SessionCookieStore.setSessionId(map.get(StringLookup.decode(11, "")).toString(), LandingPageActivity.this);
                        }
                        if (map.get(StringLookup.decode(765, "")) != null) {
                            MCSUserModel.getSharedInstance(LandingPageActivity.this).setFiToken(map.get(OndotConstants.PrefName.FI_TOKEN.getName()).toString());
                        }
                        if (map.get(StringLookup.decode(-1, "")) != null) {
                            MCSUserModel.getSharedInstance(LandingPageActivity.this).setUniqueSubscriberCredentials(map.get(StringLookup.decode(138, "")).toString());
                            String ludt = CryptoHelper.encrypt(map.get(StringLookup.decode(124, "")).toString(), LandingPageActivity.this);
                            if (!TextUtils.isEmpty(ludt))
                                prefs.edit().putString(StringLookup.decode(11, ""), ludt.trim()).commit();

                        }

                        setupViews();
                    } else {
                        setLandingState(false);
                    }
                } else {
                    setLandingState(true);
                }

        }
    }

}
