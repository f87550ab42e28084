package com.beltera.mcs.spendinsights.controller;

import android.app.Activity;

import com.beltera.mcs.controller.RequestController;
import com.beltera.mcs.interfaces.ServiceCallbacks;

import java.util.Map;

/**
 * Asks the server for the centroids of the requested locations; the answer goes to the screen's
 * onData.
 */
public class CentroidController extends RequestController {

    public CentroidController(Activity activity, ServiceCallbacks callbacks) {
        super(activity, callbacks, null);
    }

    public void fetchCentroids(Map<String, Object> params) {
        dispatcher.sendWithSuffix("", "", activity, this, params);
    }
}
