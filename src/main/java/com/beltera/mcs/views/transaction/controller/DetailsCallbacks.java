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
 * Loads the details (merchant enrichment) of one transaction for its detail page: from what the
 * transaction already carries when it has them, else (and always on reload) from the server under
 * the given request name and mode. The page gets them as JSON.
 */
public class DetailsCallbacks {

    /** The detail page, which shows the loaded details. */
    public interface ControllerCallback {
        void submitDetails(JSONObject info);
    }

    /** One load of the details. */
    public class DetailsTask {
        private final String mode;
        private final boolean fromServer;

        DetailsTask(String mode, boolean fromServer) {
            this.mode = mode;
            this.fromServer = fromServer;
        }

        public void execute(Context context) {
            lastMode = mode;
            if (!fromServer && transaction.getEnrichmentData() != null) {
                deliver(new Gson().toJson(transaction.getEnrichmentData()));
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put(StringLookup.decode(0, ""), transaction.getTransactionReferenceId());
            params.put(StringLookup.decode(1, ""), mode);
            RequestDispatcher.getInstance().sendPrimaryRequestWithContext(requestName, context, responseListener, params);
        }
    }

    private final OndotTransaction transaction;
    private final ControllerCallback callback;
    private String requestName;
    private String lastMode;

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

    /** A load in the given mode. */
    public DetailsTask createTask(String mode) {
        return new DetailsTask(mode, false);
    }

    /** Loads the details again from the server, in the last mode used. */
    public void reload(Context context) {
        new DetailsTask(lastMode, true).execute(context);
    }

    private void deliver(String json) {
        try {
            callback.submitDetails(new JSONObject(json));
        } catch (JSONException e) {
            callback.submitDetails(new JSONObject());
        }
    }
}
