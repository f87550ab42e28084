/*
 * Routes outgoing service actions to a RequestDispatcher, processes the map-shaped responses that
 * come back, and launches DynamicWorkflow flows for password and username recovery. sendRequest
 * picks a dispatcher method by matching the action string, then moves the inherited state machine
 * to state 1. onResponse picks one branch by comparing a string field of the response with a fixed
 * value for each branch. The first branch saves many configuration values into SharedPreferences
 * and static ViewConstants, syncs saved items and cached assets, and may stop everything with a
 * forced-upgrade dialog. The other branches forward the response to the ServiceCallbacks, some
 * after reading a status code that can clear FlagHolder's flag; the workflow starters all build a
 * WorkflowConfig from the SdkSession configuration and register this object as the
 * WorkflowListener.
 */
package com.beltera.mcs.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.beltera.mcs.constants.FlagHolder;
import com.beltera.mcs.constants.OndotConstants;
import com.beltera.mcs.constants.ViewConstants;
import com.beltera.mcs.database.PasscodeProvider;
import com.beltera.mcs.dynamicworkflow.core.DynamicWorkflow;
import com.beltera.mcs.dynamicworkflow.core.WorkflowListener;
import com.beltera.mcs.dynamicworkflow.core.model.WorkflowConfig;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.api.ApiCallbackRelay;
import com.beltera.mcs.api.RequestDispatcher;
import com.beltera.mcs.assets.AssetCacheManager;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.assets.CardDataSource;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.interfaces.ServiceCallbacks;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.sdk.internal.SdkSession;
import com.beltera.mcs.sdk.internal.SessionManager;
import com.beltera.mcs.spendinsights.view.LandingScreenActivity;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.views.CardDetailFragmentActivity;
import com.beltera.mcs.views.ForgotPassStatusActivity;
import com.beltera.mcs.views.ForgotUsernameStatusActivity;
import com.beltera.mcs.views.LoginActivity;
import com.beltera.mcs.views.ResetPassStatusActivity;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Handles API responses and dispatches requests and workflow flows
 */
public class McsResponseHandler extends RequestController implements WorkflowListener {

    /**
     * Shows a one-button dialog whose title, description (with the app name formatted into it) and
     * button text come from string resources. UpgradeDialogListener handles the button. If
     * LoginViewController.ArrayOutOfBoundsException is thrown it is swallowed, so no dialog
     * appears, and onResponse has already returned without forwarding data.
     */
    private void showForceUpgradeDialog(Context ctx) {
        try {
            OnDotDialogUtils.showDialog(ctx, new UpgradeDialogListener(this, ctx), ctx.getResources().getString(StringResourceIds.app_global_forceUpgradeTitle_text),
                    String.format(ctx.getResources().getString(StringResourceIds.app_global_forceUpgradeDesc_text), 
                    ctx.getResources().getString(StringResourceIds.app_appName_value)), 
                    ctx.getResources().getString(StringResourceIds.app_global_playstoreUpdateButton_text), null, null);
        } catch (LoginViewController.ArrayOutOfBoundsException ex) {

        }
    }

    /**
     * The third argument passed to RequestController is a looked-up string. The activity,
     * dispatcher, callbacks, logger and stateMachine fields used throughout are inherited from
     * that superclass, not declared here.
     */
    public McsResponseHandler(Activity context, ServiceCallbacks callbacks) {
        super(context, callbacks, StringLookup.get(102, ""));
    }

    /*
     * Identifies what service has been requested and makes a call
     * to the request dispatcher
     */
    @Override
    public void sendRequest(String action, Map<String, Object> queryMap) {
        // Actions are compared case-insensitively in a fixed order, and only the first match is
        // dispatched. Some branches pass requestName() as the request name, while others pass a
        // fixed string.
        if (action.equalsIgnoreCase(StringDecoder.decode("", 5))) {
            dispatcher.sendWithParams(requestName(), activity, this, queryMap);
        } else if (action.equalsIgnoreCase(StringDecoder.decode("", 39))) {
            // This branch passes null instead of queryMap, so any parameters the caller supplied
            // are not sent.
            dispatcher.logDebug(StringDecoder.decode("", 44), activity, this, null);
        } else if (action.equalsIgnoreCase(StringDecoder.decode("", 1591))) {
            dispatcher.sendContextRequest(StringDecoder.decode("", 3), activity, this, queryMap);
        } else if (action.equalsIgnoreCase(StringDecoder.decode("", 108))) {
            dispatcher.reportActivityError(StringDecoder.decode("", 11), activity, this, queryMap);
        } else if (action.equalsIgnoreCase(StringDecoder.decode("", 2457))) {
            dispatcher.logTrace(StringDecoder.decode("", 15), activity, this, queryMap);
        } else if (action.equalsIgnoreCase(StringDecoder.decode("", 31))) {
            dispatcher.submitRequest(requestName(), activity, this, queryMap);
        } else if (action.equalsIgnoreCase(StringDecoder.decode("", 3))) {
            dispatcher.sendActivityMessage(requestName(), activity, this, queryMap);
        } else if (action.equalsIgnoreCase(StringDecoder.decode("", 1053))) {
            dispatcher.reportContextEvent(requestName(), activity, this, queryMap);
        }
        // The state is set to 1 after every call, including when no action matched and nothing was
        // dispatched.
        stateMachine.setState((short)1);
    }

    /**
     * Does nothing unless a workflow is already running. In that case it attaches this handler to
     * the current activity, which must be a FragmentActivity for the cast to succeed, and starts
     * the flow at the given state.
     */
    public void displayState(StateModel state) {
        if (DynamicWorkflow.isActive()) {
            DynamicWorkflow.attach((FragmentActivity) activity, this).start(state);
        }
    }

    /**
     * Exactly one branch runs, chosen by comparing a string field of the response with a fixed
     * value per branch. A response that matches no branch never reaches the callbacks. Only the
     * first branch does substantial work; the others mainly forward to callbacks.onData.
     */
    @Override
    public void onResponse(Map<String, Object> response) {
        // This key is used below both to detect and to fetch the nested item map inside each data
        // block.
        String VALUE = StringDecoder.decode("", 6);
        if (Integer.parseInt("0") == 0 && response.get(StringDecoder.decode("", 387)) != null
                && (Integer.parseInt("0") == 0 ? StringDecoder.decode("", 68) : "")
                        .equalsIgnoreCase((String) response.get(StringDecoder.decode("", 129)))) {
            // Holds the value from the last data block that carries the upgrade key, since each
            // such block overwrites it.
            boolean forceUpgrade = false;
            // Each element of the list is expected to be a HashMap; null elements are skipped in
            // the loop.
            ArrayList<HashMap> dataList = (ArrayList<HashMap>) (Integer.parseInt("0") == 0 ? response
                    .get(StringDecoder.decode("", -62)) : null);
            // Each block that carries a list's key replaces that list, so when several blocks do,
            // the last one wins. A list stays null when no block has it, which disables the
            // matching deletion or asset step later.
            ArrayList<String> assetIDList = null, deleteAssetIDList = null;

            // iterate through each data block
            for (HashMap dataHashmap : dataList) {
                if (dataHashmap == null) {
                    continue;
                }
                if (dataHashmap.containsKey(StringDecoder.decode("", 297))) {
                    // The stored value must be an ArrayList of strings; later it is passed to
                    // SavedItemsStore or AssetCacheManager as is.
                    assetIDList = (ArrayList<String>) dataHashmap.get(StringDecoder.decode("",
                            279));
                }
                if (dataHashmap.containsKey(StringDecoder.decode("", 2109))) {
                    // The value must be a Boolean for the unboxing cast to succeed.
                    forceUpgrade = (boolean) dataHashmap.get(StringDecoder.decode("", 100));
                }
                if (dataHashmap.containsKey(VALUE)) {
                    HashMap<String, Object> itemMap = (HashMap<String, Object>) dataHashmap
                            .get(VALUE);

                    // Every preference written below goes into one private preferences file,
                    // opened again for each item map.
                    SharedPreferences prefs = activity.getSharedPreferences(StringDecoder.decode(
                            "", 92), Context.MODE_PRIVATE);

                    // Some keys are always written, falling back to an empty or fixed default when
                    // the item is absent, so a missing value still overwrites the stored one. Keys
                    // written only inside an if keep their old value when the item is missing.
                    String storedText = "";
                    if (itemMap.get(StringDecoder.decode("", 3)) != null) {
                        storedText = itemMap.get(StringDecoder.decode("", -40)).toString();
                    }
                    // This first write uses commit(), which writes synchronously. The remaining
                    // writes use apply(), which queues them.
                    prefs.edit()
                            .putString(
                                    StringDecoder.decode("", 32),
                                    storedText).commit();

                    storedText = "";
                    if (itemMap.get(StringDecoder.decode("", 3)) != null) {
                        storedText = itemMap.get(StringDecoder.decode("", 65))
                                .toString();
                    }
                    prefs.edit().putString(StringDecoder.decode("", 875),
                            storedText).apply();

                    storedText = StringDecoder.decode("", 69);
                    if (itemMap.get(StringDecoder.decode("", 141)) != null) {
                        storedText = itemMap.get(StringDecoder.decode("",
                                -72)).toString();
                    }
                    prefs.edit().putString(
                            StringDecoder.decode("", 84),
                            storedText).apply();

                    storedText = StringDecoder.decode("", 4);
                    if (itemMap.get(StringDecoder.decode("", -36)) != null) {
                        storedText = itemMap.get(StringDecoder.decode("",
                                -99)).toString();
                    }
                    prefs.edit().putString(
                            StringDecoder.decode("", 3),
                            storedText).apply();

                    storedText = StringDecoder.decode("", 74);
                    if (itemMap.get(StringDecoder.decode("", 5)) != null) {
                        storedText = itemMap.get(StringDecoder.decode("", 27))
                                .toString();
                    }
                    prefs.edit().putString(
                            StringDecoder.decode("", 108),
                            storedText).apply();

                    // A missing value gives false. Otherwise the value's string form is parsed, so
                    // anything other than a case-insensitive "true" also gives false.
                    boolean storedFlag = itemMap.get(StringDecoder.decode("", 93)) != null
                            ? Boolean.parseBoolean(itemMap.get(StringDecoder.decode("", 2109)).toString())
                            : false;
                    prefs.edit().putBoolean(StringDecoder.decode("", 14), storedFlag).apply();

                    if (itemMap.get(StringDecoder.decode("", 4)) != null) {
                        prefs.edit().putString(
                                StringDecoder.decode("", 152),
                                itemMap.get(StringDecoder.decode("", 735)).toString()).apply();
                    }

                    if (itemMap.get(StringDecoder.decode("", 5)) != null) {
                        prefs.edit().putString(
                                StringDecoder.decode("", 5),
                                itemMap.get(StringDecoder.decode("", 133)).toString()).apply();
                    }

                    if (itemMap.get(StringDecoder.decode("", -40)) != null) {
                        prefs.edit().putString(
                                StringDecoder.decode("", -45),
                                itemMap.get(StringDecoder.decode("", 3)).toString()).apply();
                    }

                    if (itemMap.get(StringDecoder.decode("", -61)) != null) {
                        prefs.edit().putString(
                                StringDecoder.decode("", 3),
                                itemMap.get(StringDecoder.decode("", 9)).toString()).apply();
                    }

                    if (itemMap.get(StringDecoder.decode("", 6)) != null) {
                        prefs.edit().putString(
                                StringDecoder.decode("", 6),
                                itemMap.get(StringDecoder.decode("", 5)).toString()).apply();
                    }

                    if (itemMap.get(StringDecoder.decode("", 2745)) != null) {
                        prefs.edit().putString(
                                StringDecoder.decode("", -30),
                                itemMap.get(StringDecoder.decode("", 5)).toString()).apply();
                    }

                    if (itemMap.get(StringDecoder.decode("", 323)) != null) {
                        prefs.edit().putBoolean(StringDecoder.decode("", 4),
                                Boolean.parseBoolean(itemMap.get(StringDecoder.decode("", 51)).toString()))
                                .apply();
                    }

                    if (itemMap.get(StringDecoder.decode("", 159)) != null) {
                        prefs.edit()
                                .putBoolean(
                                        StringDecoder.decode("", 6),
                                        Boolean.parseBoolean(itemMap.get(StringDecoder.decode("", 4)).toString()))
                                .apply();
                    }

                    // The value must be an Integer for this cast to succeed.
                    if (itemMap.get(StringDecoder.decode("", 217)) != null) {
                        int durationMillis = (Integer) itemMap.get(StringDecoder.decode("", 40));
                        // Worked example: 900 becomes 300 and then 300000; 600 is not reduced and
                        // becomes 600000; 120 becomes 120000. Zero or a negative value is left
                        // unchanged, fails the next check and is not stored, so the earlier
                        // preference stays.
                        if (durationMillis > 0) {
                            // values above 600 are reduced by 600, then converted from seconds to milliseconds
                            if (durationMillis > 600) {
                                durationMillis -= 600;
                            }
                            durationMillis = durationMillis * 1000;
                        }
                        if (durationMillis > 0) {
                            prefs.edit()
                                    .putInt(
                                            StringDecoder.decode("", 30),
                                            durationMillis)
                                    .apply();
                        }
                    }

                    // These values go into ViewConstants through static setters instead of the
                    // preferences file. They are set only when the checked item is present.
                    if (itemMap.get(StringDecoder.decode("", 805)) != null) {

                        ViewConstants.setServerValue(itemMap
                                .get(StringDecoder.decode("", 57)).toString());
                    }

                    if (itemMap.get(StringDecoder.decode("", 5)) != null) {

                        ViewConstants.setDisplayText(itemMap
                                .get(StringDecoder.decode("", 1677)).toString());
                    }

                    if (itemMap.get(StringDecoder.decode("", 6)) != null) {

                        ViewConstants.setLabelText(itemMap
                                .get(StringDecoder.decode("", 3)).toString());
                    }

                    // This expression resolves to an empty string, so the key below is written as
                    // empty when the item is absent.
                    storedText = Integer.parseInt("0") == 0 ? "" : null;
                    if (itemMap.get(StringDecoder.decode("", 175)) != null) {
                        storedText = itemMap.get(StringDecoder.decode("", 20)).toString();
                    }

                    prefs.edit().putString(StringDecoder.decode("", -1), storedText).apply();

                    // The primary and secondary names from OndotConstants.PrefName serve as both
                    // the item key and the preference key. Each is written only when present and
                    // non-null.
                    if (itemMap.containsKey(
                            OndotConstants.PrefName.PRIMARY.getName())
                            && itemMap.get(OndotConstants.PrefName.PRIMARY
                            .getName()) != null) {
                        prefs.edit()
                                .putString(
                                        OndotConstants.PrefName.PRIMARY.getName(), (itemMap
                                        .get(OndotConstants.PrefName.PRIMARY
                                                .getName()).toString())).apply();
                    }

                    if (itemMap.containsKey(
                            OndotConstants.PrefName.SECONDARY.getName())
                            && itemMap.get(OndotConstants.PrefName.SECONDARY
                            .getName()) != null) {
                        prefs.edit()
                                .putString(
                                        OndotConstants.PrefName.SECONDARY.getName(), (itemMap
                                        .get(OndotConstants.PrefName.SECONDARY
                                                .getName()).toString())).apply();
                    }

                    // Written only when the key is present and the looked-up value is non-null.
                    // Otherwise the stored preference is left untouched.
                    if (itemMap.containsKey(StringDecoder.decode("", 793))
                            && itemMap.get(StringDecoder.decode(
                            "", 4)) != null) {
                        prefs.edit()
                                .putString(
                                        StringDecoder.decode(
                                                "", 1419),
                                        (itemMap.get(StringDecoder.decode(
                                                "", 129))
                                                .toString()))
                                .apply();
                    }

                    if (itemMap.containsKey(StringDecoder.decode("", 451))
                            && itemMap.get(StringDecoder.decode("",
                            2173)) != null) {
                        prefs.edit()
                                .putString(
                                        StringDecoder.decode("", 36),
                                        (itemMap
                                                .get(StringDecoder
                                                        .decode("",
                                                                17))
                                                .toString()))
                                .apply();
                    } else {
                        // When the condition fails, the preference is set to the string "29"
                        // instead of being left as it was, so this key is rewritten for every item
                        // map.
                        prefs.edit()
                                .putString(
                                        StringDecoder.decode("", 51),
                                        String.valueOf(29))
                                .apply();
                    }

                }
                // Checked in the same block after the item map, so one block can carry both item
                // data and a delete list.
                if (dataHashmap.containsKey(StringDecoder.decode("", 6))) {
                    deleteAssetIDList = (ArrayList<String>) dataHashmap.get(StringDecoder.decode("", 9));
                }
            }

            // A forced upgrade stops processing before saved items, assets or callbacks are
            // touched, so the caller never receives onData for this response. The preferences
            // above have already been written at this point.
            if (forceUpgrade) {
                showForceUpgradeDialog(activity);
                return;
            }

            // Items listed for deletion are removed first, so the presence checks that follow see
            // the reduced set.
            if (deleteAssetIDList != null && !deleteAssetIDList.isEmpty()) {
                SavedItemsStore.getInstance(activity).removeItems(deleteAssetIDList);
            }

            // If no saved item has this value, every row behind PasscodeProvider.CONTENT_URI is
            // deleted, because a null selection matches all rows.
            if (!SavedItemsStore.getInstance(activity).hasItemWithValue(StringDecoder.decode("", 88))) {
                activity.getContentResolver().delete(PasscodeProvider.CONTENT_URI, null, null);
            }
            // Likewise, if no saved item matches, the fingerprint option is turned off and its
            // token and related value are cleared on the shared user model.
            if (!SavedItemsStore.getInstance(activity).hasItemWithValue(StringDecoder.decode("", -2))) {
                MCSUserModel.getSharedInstance(activity).shouldFingerprintOptionEnabled(false);
                MCSUserModel.getSharedInstance(activity).setFingerPrintAuthToken(null);
                MCSUserModel.getSharedInstance(activity).setFingerPrintForSub(null);
            }

            // Stays null when the response had no asset list, which sends control to the else
            // branch below.
            Vector<String> changedAssetIds = null;
            if (assetIDList != null) {
                // The full list goes into ViewConstants before filtering, so it holds every
                // reported id, not only the changed ones.
                ViewConstants.setAssetIds(assetIDList);
                changedAssetIds = AssetCacheManager.filterChangedAssets(new ArrayList<Object>(assetIDList), activity);
            }

            // Changed assets are requested through the dispatcher. Otherwise, including when the
            // response had no asset list at all, AssetCacheManager.queryAndCacheAssets runs
            // instead.
            if (changedAssetIds != null && !changedAssetIds.isEmpty()) {
                Map<String, Object> map = new HashMap<String, Object>();
                try {
                    // The JSON array is parsed from the Vector's toString form, such as [id1,
                    // id2]. If parsing throws, the map stays empty and the request is still sent
                    // without that entry.
                    map.put(StringDecoder.decode("", 533), new JSONArray(changedAssetIds.toString()));
                } catch (JSONException e) {
                }
                dispatcher.requestAssets(StringDecoder.decode("", 132), activity, this, map);
            } else {
                AssetCacheManager.queryAndCacheAssets(activity);
            }
            // forward the response to the callbacks
            callbacks.onData(response);

        } else if (response.get(StringDecoder.decode("", 2)) != null
                && (Integer.parseInt("0") == 0 ? StringDecoder.decode("", 53) : "")
                        .equalsIgnoreCase((String) response.get(StringDecoder.decode("", 2501)))) {
            // onError2 is notified with null before the status is examined. When the status field
            // is not a Map, the method returns and onData is never called for this response.
            callbacks.onError2(null);
            Object statusMap = response.get(StringDecoder.decode("", 46));

            if (!(statusMap instanceof Map)) {
                return;
            }
            // A status of 0 clears the FlagHolder flag after the data is forwarded. A status of -1
            // from a failed cast, or any other value, leaves the flag as it was.
            int status = parseStatusCode((Map<String, Object>) statusMap);

            callbacks.onData(response);

            if (status == 0) {
                FlagHolder.setFlag(false);
            }
        } else if (response.get(StringDecoder.decode("", 4)) != null
                && (Integer.parseInt("0") == 0 ? StringDecoder.decode("", 6) : "")
                        .equalsIgnoreCase((String) response.get(StringDecoder.decode("", 89)))) {
            // Unlike the previous branch, this one passes the response's action string to
            // onError2. It is null when the field is absent.
            String action = (String) response.get(StringDecoder.decode("", 72));
            callbacks.onError2(action);
            Object statusMap = response.get(StringDecoder.decode("", 181));

            if (!(statusMap instanceof Map)) {
                return;
            }
            int status = parseStatusCode((Map<String, Object>) statusMap);

            callbacks.onData(response);

            if (status == 0) {
                FlagHolder.setFlag(false);
            }
        } else if (response.get(StringDecoder.decode("", 57)) != null
                && (Integer.parseInt("0") == 0 ? StringDecoder.decode("", -54) : "")
                        .equalsIgnoreCase((String) response.get(StringDecoder.decode("", 57)))) {
            // The remaining branches differ only in the key and value they compare, and each just
            // forwards the response.
            callbacks.onData(response);

        } else if (response.get(StringDecoder.decode("", 11)) != null
                && (Integer.parseInt("0") == 0 ? StringDecoder.decode("", 78) : "")
                        .equalsIgnoreCase((String) response.get(StringDecoder.decode("", 169)))) {
            callbacks.onData(response);

        } else if (response.get(StringDecoder.decode("", 35)) != null
                && (Integer.parseInt("0") == 0 ? StringDecoder.decode("", 5) : "")
                        .equalsIgnoreCase((String) response.get(StringDecoder.decode("", 3)))) {
            callbacks.onData(response);

        } else if (response.get(StringDecoder.decode("", 37)) != null
                && (Integer.parseInt("0") == 0 ? StringDecoder.decode("", 833 )
                        : "")
                        .equalsIgnoreCase((String) response.get(StringDecoder.decode("", 6)))) {
            callbacks.onData(response);

        } else if (response.get(StringDecoder.decode("", 40)) != null
                && (Integer.parseInt("0") == 0 ? StringDecoder.decode("", 25) : "")
                        .equalsIgnoreCase((String) response.get(StringDecoder.decode("", 273)))) {
            callbacks.onData(response);

        }
    }

    /**
     * Every API error, whatever its content, is reported to the callbacks as a cancel. A
     * LoginViewController.ArrayOutOfBoundsException thrown there is swallowed.
     */
    @Override
    public void onError(final McsApiResponse<?> response) {
        try {
            callbacks.onCancel();
        } catch (LoginViewController.ArrayOutOfBoundsException ex) {

        }
    }

    /**
     * Workflow progress notifications are ignored by this listener.
     */
    @Override
    public void progressedToNextState(String s) {

    }

    @Override
    public void onMessage(String s) {
        // Do nothing
    }

    /**
     * Reads a status value from the map and converts its toString form to an int; for example, 200
     * or "200" gives 200. On a ClassCastException it logs the message and returns -1. No other
     * exception is caught, so a missing key (NullPointerException from toString) or a non-numeric
     * value (NumberFormatException) propagates to onResponse.
     */
    private int parseStatusCode(Map<String, Object> statusMap) {
        int status = 0;
        try {
            status = Integer.parseInt(statusMap.get(StringLookup.get(319, "")).toString());

        } catch (ClassCastException ex) {
            logger.d(StringLookup.get(25, ""), new StringBuilder()
                    .append(StringLookup.get(-35, ""))
                    .append(ex.getMessage()).toString());

            status = -1;

        }
        return status;
    }

    /**
     * Starts the given flow with the reset password status screen if no workflow is running
     *
     * @param flowId id of the flow to start
     */
    public void runWorkflowRequest(final String flowId, Map<String, Object> extras) {
        // When a workflow is already active, the call is ignored and the running flow is kept.
        // startForgotPassFlow, by contrast, resets it.
        if (!DynamicWorkflow.isActive()) {
            // The title is a looked-up string, the base URL comes from the default group id
            // resource, the label from the app id and the API host from the server URL. The flow
            // id is set to null, while the start step is the given flowId.
            final WorkflowConfig config =
                    WorkflowConfig.createBuilder(activity)
                            .start(flowId)
                            .setTitle(StringLookup.get(172, ""))
                            .setBaseUrl(activity.getString(StringResourceIds.app_default_group_id))
                            .setLabel(SdkSession.getInstance().getConfiguration().getAppId())
                            .setApiHost(SdkSession.getInstance().getConfiguration().getServerUrl())
                            .setViewClass(ResetPassStatusActivity.class).setFlowId(null).build();
            // The new workflow receives the extras through onResponse instead of start(), and this
            // handler is registered as its listener. The activity must be a FragmentActivity.
            DynamicWorkflow.create(activity.getApplication(), (FragmentActivity) activity, config, new ApiCallbackRelay(activity, RequestDispatcher
                                    .getInstance()),
                            new CardDataSource(activity, AssetStringStore.getInstance()), this)
                    .onResponse(extras);
        }
    }

    /**
     * Starts the forgot password flow of the core library
     * predefining an item in the extras object
     */
    public void startForgotPassFlow() {
        // The extras carry one fixed key/value pair, set in the config before the flow starts.
        HashMap<String, Object> map = new HashMap<>();
        map.put(StringLookup.get(3, ""), StringLookup.get(6, ""));
        // Any running workflow is reset first, so this call always builds and starts a new flow.
        if(DynamicWorkflow.isActive()) {
            DynamicWorkflow.reset();
        }
        WorkflowConfig config = WorkflowConfig.createBuilder(activity)
                .start(StringLookup.get(24, ""))
                .setTitle(StringLookup.get(3, ""))
                .setBaseUrl(activity.getString(StringResourceIds.app_default_group_id))
                .setLabel(SdkSession.getInstance().getConfiguration().getAppId())
                .setApiHost(SdkSession.getInstance().getConfiguration().getServerUrl())
                .setViewClass(ForgotPassStatusActivity.class).setFlowId(null).setExtras(map).build();
        // start(null) passes no state, unlike displayState, which starts from a given StateModel.
        DynamicWorkflow.create(activity.getApplication(), (FragmentActivity) activity, config, new ApiCallbackRelay(activity,
                                RequestDispatcher.getInstance()),
                        new CardDataSource(activity, AssetStringStore.getInstance()), this)
                .start(null);

    }

    /**
     * Starts the forgot username flow of the core library
     * predefining an item in the extras object
     */
    public void startForgotUsernameFlow() {
        // Follows the same reset-then-start sequence as startForgotPassFlow. Here the reset
        // happens before the extras map is built, and the view class is
        // ForgotUsernameStatusActivity.
        if(DynamicWorkflow.isActive()) {
            DynamicWorkflow.reset();
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode("", 53), StringDecoder.decode("", 225));
        WorkflowConfig config = WorkflowConfig.createBuilder(activity)
                .start(StringDecoder.decode("", 33 + 86))
                .setTitle(StringDecoder.decode("", 3))
                .setBaseUrl(activity.getString(StringResourceIds.app_default_group_id))
                .setLabel(SdkSession.getInstance().getConfiguration().getAppId())
                .setApiHost(SdkSession.getInstance().getConfiguration().getServerUrl())
                .setViewClass(ForgotUsernameStatusActivity.class).setExtras(map).setFlowId(null).build();
        DynamicWorkflow.create(activity.getApplication(), (FragmentActivity) activity, config, new ApiCallbackRelay(activity,
                                RequestDispatcher.getInstance()),
                        new CardDataSource(activity, AssetStringStore.getInstance()), this)
                .start(null);
    }

    /** Ends the user's session before the app leaves for its store page. */
    private void clearSession(Context context) {
        SessionManager.getInstance().sendSessionEnd(context);
    }

    /**
     * A dialog listener that holds the owning handler and the context the dialog was shown in.
     * Only onStart is overridden; the other callbacks keep the adapter's behaviour.
     */
    private class UpgradeDialogListener extends EmptyListenerAdapter {
        final McsResponseHandler owner;
        final Context context;
        UpgradeDialogListener(McsResponseHandler owner, Context context) {
            this.owner = owner;
            this.context = context;
        }

        @Override
        public void onStart() {
            // The session is ended first, before the broadcast is sent and the next activity is
            // launched.
            owner.clearSession(context);
            Intent intent = new Intent(StringDecoder.decode("", -14));
            // Limiting the intent to this package and requiring a permission named from the
            // package name restricts delivery to this app's receivers that hold that permission.
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent, context.getPackageName() + StringDecoder.decode("", 103));
            String packageName = context.getApplicationContext().getPackageName();
            // A second intent is built for the activity launch. Its data URI is a fixed prefix
            // followed by the application's package name.
            intent = new Intent(StringDecoder.decode("", 5));
            intent.setData(Uri.parse(StringDecoder.decode("", 79) + packageName));
            context.startActivity(intent);
            // Exact class comparison is used, so an instance of a subclass is not finished. After
            // the launch, the current screen is closed only when it is one of the three listed
            // activities.
            if (context.getClass().equals(LoginActivity.class)) {
                ((LoginActivity) context).finish();
            }
            if (context.getClass().equals(LandingScreenActivity.class)) {
                ((LandingScreenActivity) context).finish();
            } else if (context.getClass().equals(CardDetailFragmentActivity.class)) {
                ((CardDetailFragmentActivity) context).finish();
            }
        }
    }
}
