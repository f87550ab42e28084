/*
 * Adapts workflow API calls onto the request dispatcher. request stores the workflow listener,
 * then sends the endpoint and params with an empty suffix and passes this object as the
 * map-response listener. onResponse and onError forward to whichever listener the latest request
 * stored, and warnings are dropped. Because one field holds the listener, replies to overlapping
 * requests all reach the most recent listener.
 */
package com.beltera.mcs.api;

import android.app.Activity;

import com.beltera.mcs.dynamicworkflow.network.WorkFlowApiClient;
import com.beltera.mcs.dynamicworkflow.network.WorkFlowApiResponseListener;
import com.beltera.mcs.interfaces.MapResponseListener;

import java.util.Map;

public class ApiCallbackRelay implements WorkFlowApiClient, MapResponseListener{


    /**
     * Null until request is first called; both forwarding methods skip the call while it is null.
     */
    private WorkFlowApiResponseListener callback;
    private Activity activity;
    private RequestDispatcher apiHandler;


    public ApiCallbackRelay(Activity activity, RequestDispatcher apiHandler) {
        this.activity = activity;
        this.apiHandler = apiHandler;
    }


    @Override
    public void request(String endpoint, Map<String, Object> params, WorkFlowApiResponseListener callback) {
        try {

            this.callback = callback;
            this.apiHandler.sendWithSuffix("", endpoint, this.activity, this, params);

        }catch (WorkFlowApiClientException e){


        }
    }

    @Override
    public void onError(int statusCode, String message) {

        if(this.callback!=null){

            this.callback.onError(statusCode, message);
        }
    }

    @Override
    public void onWarning(String message) {


    }

    @Override
    public void onResponse(Map<String, Object> response) {

        if(this.callback!=null){

            this.callback.onResponse(response);
        }
    }
}
