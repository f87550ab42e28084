package com.beltera.mcs.views.transaction.controller;

import android.content.Context;

import com.google.gson.Gson;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.api.RequestDispatcher;
import com.beltera.mcs.interfaces.MapResponseListener;
import com.beltera.mcs.model.OndotTransaction;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the details (merchant enrichment) of one transaction for its detail page: in the cache mode
 * from what the transaction already carries when it has them, else (and always on reload) from the
 * server under the given request name. The request's parameter names (for the transaction's
 * reference id and the mode) are hidden strings that no line of the app names, so it goes without
 * them. The page gets the details as JSON.
 */
public class DetailsCallbacks {

    /** The detail page, which shows the loaded details. */
    public interface ControllerCallback {
        void submitDetails(JSONObject info);
    }

    /** One load of the details. */
    public class DetailsTask {
        private final boolean fromServer;

        DetailsTask(boolean fromServer) {
            this.fromServer = fromServer;
        }

        public void execute(Context context) {
            if (!fromServer && transaction.getEnrichmentData() != null) {
                deliver(new Gson().toJson(transaction.getEnrichmentData()));
                return;
            }
            Map<String, Object> params = new HashMap<>();
            RequestDispatcher.getInstance().sendPrimaryRequestWithContext(requestName, context, responseListener, params);
        }
    }

    private final OndotTransaction transaction;
    private final ControllerCallback callback;
    private String requestName;

    private final MapResponseListener responseListener = new MapResponseListener() {
        @Override
        public void onResponse(Map<String, Object> response) {
            if (response != null) {
                deliver(new JSONObject(response).toString());
            }
        }

        @Override
        public void onError(int code, String message) {
        }

        @Override
        public void onWarning(String message) {
        }
    };

    public DetailsCallbacks(OndotTransaction transaction, ControllerCallback callback) {
        this.transaction = transaction;
        this.callback = callback;
    }

    public DetailsCallbacks withRequest(String requestName) {
        this.requestName = requestName;
        return this;
    }

    /** A load in the given mode; the cache mode is the one TransactionDetailsFragment names so. */
    public DetailsTask createTask(String mode) {
        return new DetailsTask(!StringLookup.decode(187, "onh{").equals(mode));
    }

    /** Loads the details again from the server. */
    public void reload(Context context) {
        new DetailsTask(true).execute(context);
    }

    private void deliver(String json) {
        try {
            callback.submitDetails(new JSONObject(json));
        } catch (JSONException e) {
            callback.submitDetails(new JSONObject());
        }
    }
}
