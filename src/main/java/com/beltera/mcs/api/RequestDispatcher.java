/*
 * Turns a request name and parameter map into a ConnectorRequest and hands it to ConnectorService.
 * Every public method but two passes its arguments to send, some first appending a suffix to the
 * name; send picks the delayed connector in demo mode or the HTTP connector otherwise, and submit
 * adds the server URL from SdkConfig and wraps the listener in ResponseRelay. File downloads use
 * the API connector with the device id instead, and sendWithCallback skips ConnectorRequest
 * altogether.
 */
package com.beltera.mcs.api;

import android.content.Context;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.api.connector.ConnectorId;
import com.beltera.mcs.api.connector.ConnectorRequest;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.api.connector.ConnectorService;
import com.beltera.mcs.exception.OndotConnectorIdNullException;
import com.beltera.mcs.interfaces.EventListener;
import com.beltera.mcs.interfaces.MapResponseListener;
import com.beltera.mcs.sdk.internal.SdkConfig;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.OnDotAppUtils;

import java.util.Map;

/**
 * Sends the app's named server requests. Each request goes to {@link ConnectorService} under the
 * name of the controller that asked for it, to the configured server (the canned answers in
 * demo mode), and its answer or error comes back to the listener.
 */
public class RequestDispatcher {

    /** The operation type that HttpOperationConnector sends to the server. */
    private static final String HTTP_OPERATION = StringLookup.lookup(689, "");
    /** The operation type that ApiRequestConnector downloads a file for. */
    private static final String FILE_DOWNLOAD = StringLookup.get(51, "");

    /**
     * Created on the first getInstance call; the dispatcher keeps no other state, so one shared
     * object serves all callers.
     */
    private static RequestDispatcher instance;

    private RequestDispatcher() {
    }

    /**
     * synchronized so two threads calling at once cannot both see null and create two dispatchers.
     */
    public static synchronized RequestDispatcher getInstance() {
        if (instance == null) {
            instance = new RequestDispatcher();
        }
        return instance;
    }

    /**
     * Common path for every named request: the name becomes the request URL as is, and the
     * listener is reached only through submit's ResponseRelay.
     */
    private void send(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        ConnectorRequest request = new ConnectorRequest();
        // Demo mode is read on each call, so switching it takes effect from the next request; both
        // connectors get the same type, URL and params.
        request.setConnectorId(OnDotAppUtils.isDemoMode() ? ConnectorId.DELAYED_REQUEST : ConnectorId.HTTP_OPERATION);
        request.setType(HTTP_OPERATION);
        request.setUrl(requestName);
        request.setParams(params);
        // The server's requests are sent without the device's id; only downloads hand it on
        submit(request, null, context, listener);
    }

    /**
     * context must not be null; only its application context goes on, so the connector never
     * receives the caller's Activity.
     */
    private void submit(ConnectorRequest request, String deviceId, Context context, MapResponseListener listener) {
        Context appContext = context.getApplicationContext();
        try {
            // The server URL is read from SdkConfig for each request rather than kept, so a
            // changed server applies to the next call.
            ConnectorService.getInstance().executeRequest(request, deviceId, appContext,
                    SdkConfig.getInstance().getServerUrl(), new ResponseRelay(listener));
        } catch (OndotConnectorIdNullException e) {
            // Every request above is given its connector
            throw new IllegalStateException(e);
        }
    }

    /** A request under a name made of a prefix and the endpoint a workflow asks for. */
    public void sendWithSuffix(String prefix, String endpoint, Context context, MapResponseListener listener,
            Map<String, Object> params) {
        // The two parts are joined with nothing between them, e.g. prefix "cards/" and endpoint
        // "list" give "cards/list"; any separator must already be in one of them.
        send(prefix + endpoint, context, listener, params);
    }

    /** Downloads the file under the given key; its arrival is broadcast. */
    public void sendConnectorRequest(String requestName, Context context, MapResponseListener listener, String fileKey,
            Map<String, Object> params) {
        ConnectorRequest request = new ConnectorRequest();
        // Uses the API connector whatever the demo mode, unlike send, and the file key becomes the
        // request URL.
        request.setConnectorId(ConnectorId.API_REQUEST);
        request.setType(FILE_DOWNLOAD);
        request.setUrl(fileKey);
        request.setParams(params);
        submit(request, DeviceInfoUtils.getDeviceId(context.getApplicationContext()), context, listener);
    }

    /** Posts to the given URL; the answer comes back to the event listener. */
    public void sendWithCallback(Context context, String url, EventListener listener) {
        Context appContext = context.getApplicationContext();
        // Goes straight to ConnectorService.sendRequest with the device id: no ConnectorRequest,
        // no demo-mode check and no ResponseRelay, so the EventListener gets ConnectorService's
        // callbacks directly.
        ConnectorService.getInstance().sendRequest(appContext, url, DeviceInfoUtils.getDeviceId(appContext), listener);
    }

    public void requestPayoffOption(String requestName, String option, Context context, MapResponseListener listener,
            Map<String, Object> params) {
        // Same joining as sendWithSuffix, e.g. requestName "payoff/" plus option "full" gives
        // "payoff/full".
        send(requestName + option, context, listener, params);
    }

    public void requestPayoffSchedule(String requestName, String schedule, Context context,
            MapResponseListener listener, Map<String, Object> params) {
        // Appends schedule to requestName with no separator before sending.
        send(requestName + schedule, context, listener, params);
    }

    public void dispatchContext(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // requestName is sent unchanged as the URL; nothing is appended, unlike the suffix methods
        // above.
        send(requestName, context, listener, params);
    }

    public void dispatchEvent(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // The listener may be null; ResponseRelay then drops the answer, any message and any
        // error.
        send(requestName, context, listener, params);
    }

    public void dispatchFifth(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void dispatchFirst(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // params reaches the request as given; this class neither reads nor changes it.
        send(requestName, context, listener, params);
    }

    public void dispatchFourth(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void dispatchRequest(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // Returns nothing; any answer reaches the listener through ResponseRelay, not a return
        // value.
        send(requestName, context, listener, params);
    }

    public void dispatchSixth(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void dispatchThird(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void dispatchUpdate(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void execute(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // A successful answer arrives at listener.onResponse as the connector's answer map.
        send(requestName, context, listener, params);
    }

    public void logDebug(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // Sends a server request like the others; nothing is written to a log here.
        send(requestName, context, listener, params);
    }

    public void logFailure(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void logInfo(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // In demo mode this request goes to the delayed connector instead of the server.
        send(requestName, context, listener, params);
    }

    public void logTrace(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void logWarning(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void postFromActivity(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // context is used only for its application context, so passing an Activity does not hand
        // that Activity to the connector.
        send(requestName, context, listener, params);
    }

    public void postFromActivityAlt(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void postFromActivityLast(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void postFromContextExtra(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // Errors reach listener.onError with the connector's code and text unchanged.
        send(requestName, context, listener, params);
    }

    public void registerSdkLaunch(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // A connector id left unset would come back from submit as IllegalStateException, not as
        // an onError call.
        send(requestName, context, listener, params);
    }

    public void removeReceipt(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void reportActivityError(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // Connector messages reach listener.onWarning rather than onResponse.
        send(requestName, context, listener, params);
    }

    public void reportActivityEventWithExtras(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void reportActivityTrack(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void reportContextEvent(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // The server URL comes from SdkConfig at the time of this call.
        send(requestName, context, listener, params);
    }

    public void requestAssets(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void requestCommonData(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // Each call builds a new ConnectorRequest, so concurrent calls share no request object.
        send(requestName, context, listener, params);
    }

    public void requestConfiguration(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void requestHistory(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // A null context fails in submit at getApplicationContext before anything is sent.
        send(requestName, context, listener, params);
    }

    public void requestLaunchSettings(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void requestMenu(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // requestName must already be the full request name; no prefix is added here.
        send(requestName, context, listener, params);
    }

    public void requestMenuBadges(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void requestMenuItems(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // The request type is the same constant for every send caller; only URL and params differ
        // between them.
        send(requestName, context, listener, params);
    }

    public void requestMenuSection(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void requestMessages(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // params is set on the request without a null check here.
        send(requestName, context, listener, params);
    }

    public void requestPayoffAccounts(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void requestPayoffQuote(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // Same path as requestPayoffStatus below: only the URL and params tell the two requests
        // apart.
        send(requestName, context, listener, params);
    }

    public void requestPayoffStatus(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void requestPreferences(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // Two calls with the same arguments build two separate requests; nothing here merges or
        // caches them.
        send(requestName, context, listener, params);
    }

    public void requestProfile(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void requestReceipt(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // The listener gets the answer as a Map<String, Object>; its keys depend on the server or
        // demo data.
        send(requestName, context, listener, params);
    }

    public void requestSettings(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void requestSupportInfo(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // Runs on the caller's thread up to ConnectorService; which thread calls the listener is
        // decided inside the connector.
        send(requestName, context, listener, params);
    }

    public void requestTransactionDetails(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void requestTransactionSummary(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // Switching demo mode between calls sends this one to the other connector.
        send(requestName, context, listener, params);
    }

    public void requestTransactions(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void sendActivityAlert(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // Like sendActivityAlert2 below, a plain send with unchanged arguments.
        send(requestName, context, listener, params);
    }

    public void sendActivityAlert2(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void sendActivityChange(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void sendActivityError(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // An error from the connector is passed on, not thrown, except when the connector id is
        // unset.
        send(requestName, context, listener, params);
    }

    public void sendActivityEvent(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void sendActivityMessage(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // ResponseRelay checks the listener before each callback, so a null one is allowed.
        send(requestName, context, listener, params);
    }

    public void sendActivityNotice(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void sendActivityReport(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // requestName and params are not checked for null or empty here; the connector receives
        // them as passed.
        send(requestName, context, listener, params);
    }

    public void sendActivityUpdate(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void sendConsumingKey(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // Sends requestName as is; this class does not read or remove any key from params.
        send(requestName, context, listener, params);
    }

    public void sendContextAppendedRequest(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void sendContextMessage(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // The context is reduced to the application context before the connector sees it.
        send(requestName, context, listener, params);
    }

    public void sendContextReport(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void sendContextRequest(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // Same path as sendContextRequest2; both call send with unchanged arguments.
        send(requestName, context, listener, params);
    }

    public void sendContextRequest2(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void sendContextUpdate2(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void sendForContext(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // The listener is wrapped anew for each request, so answers cannot cross between calls
        // here.
        send(requestName, context, listener, params);
    }

    public void sendMappedRequest(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void sendPrimaryRequestWithContext(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // In demo mode the answer comes from the delayed connector rather than the configured
        // server.
        send(requestName, context, listener, params);
    }

    public void sendQuaternaryRequest(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void sendReceipt(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void sendSecondaryRequest(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // Same route as sendSecondaryRequestWithStatus: both hand their arguments to send
        // unchanged.
        send(requestName, context, listener, params);
    }

    public void sendSecondaryRequestWithStatus(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void sendStatusRequest(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // Warnings, answers and errors each go to a separate listener method through
        // ResponseRelay.
        send(requestName, context, listener, params);
    }

    public void sendTertiaryRequest(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void sendTokenRequest(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // params is handed on by reference; this class makes no copy of it.
        send(requestName, context, listener, params);
    }

    public void sendViaActivity(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void sendViaActivityIgnoringIo(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void sendViaContextIgnoringIo(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // Failures reach listener.onError; only an unset connector id is rethrown instead.
        send(requestName, context, listener, params);
    }

    public void sendWithCodeActivity(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void sendWithCodeContext(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void sendWithParams(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // params holds the request parameters; the URL is requestName alone.
        send(requestName, context, listener, params);
    }

    public void submitFromContext(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void submitPayoff(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // Sends requestName unchanged; unlike requestPayoffOption, nothing is appended.
        send(requestName, context, listener, params);
    }

    public void submitRequest(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void submitViaActivity(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // Same path as submitViaActivityAlt; the caller's Activity is used only for its
        // application context.
        send(requestName, context, listener, params);
    }

    public void submitViaActivityAlt(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void submitWithCountFromActivity(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void submitWithFlagFromActivity(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // params goes on unchanged; this method adds no entries of its own.
        send(requestName, context, listener, params);
    }

    public void submitWithValueFromActivity(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        send(requestName, context, listener, params);
    }

    public void updateReceipt(String requestName, Context context, MapResponseListener listener, Map<String, Object> params) {
        // Same path as every other named request; with a null listener the answer goes unheard.
        send(requestName, context, listener, params);
    }

    /** Hands the connector's answer to the listener of the request. */
    private static class ResponseRelay implements ConnectorResponseListener {

        /**
         * May be null; each callback below checks it before calling.
         */
        private final MapResponseListener listener;

        ResponseRelay(MapResponseListener listener) {
            this.listener = listener;
        }

        @Override
        public void onMessage(String message) {
            if (listener != null) {
                // A connector message is reported as a warning, not as an answer or error.
                listener.onWarning(message);
            }
        }

        @Override
        public void onSuccess(Map<String, Object> request, Map<String, Object> answer) {
            if (listener != null) {
                // Only the answer map is passed on; the request map is dropped, so listeners
                // cannot see which params were sent.
                listener.onResponse(answer);
            }
        }

        @Override
        public void onError(int errorCode, String responseError) {
            if (listener != null) {
                // The error code and text go on unchanged.
                listener.onError(errorCode, responseError);
            }
        }
    }
}
