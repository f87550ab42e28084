/*
 * Passes a decoded name to the TransferController constructor; all request and response behaviour
 * is inherited from TransferController.
 */
package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.interfaces.ServiceCallbacks;

public class ServiceRequestController extends TransferController {
    public ServiceRequestController(Activity activity, ServiceCallbacks callbacks) {
        super(activity, callbacks, StringLookup.decode(189, ""));
    }
}
