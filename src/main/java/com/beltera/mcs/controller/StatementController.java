package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.interfaces.ServiceCallbacks;

import java.util.HashMap;
import java.util.Map;

/**
 * The statements screen's controller: each event asks the server for the statement request the
 * event names.
 */
public class StatementController extends RequestController {

    public StatementController(Activity activity, ServiceCallbacks callbacks, String name) {
        super(activity, callbacks, name);
    }

    @Override
    public void sendRequest(String eventName, Map<String, Object> data) {
        dispatcher.sendWithSuffix(requestName(), eventName, activity, this, data);
        stateMachine.setState((short) 1);
    }

    /** Asks the server to enrol the card in paperless statements; the answer reaches the screen's onData. */
    public void startPaperlessEnrollment(Activity activity, String cardId) {
        Map<String, Object> data = new HashMap<>();
        data.put(StringLookup.decode(0, ""), cardId);
        dispatcher.sendWithSuffix(requestName(), StringLookup.decode(0, ""), activity, this, data);
        stateMachine.setState((short) 1);
    }
}
