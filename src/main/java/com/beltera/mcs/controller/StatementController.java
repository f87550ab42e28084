package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.interfaces.ServiceCallbacks;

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

    /**
     * Would ask the server to enrol the card in paperless statements; the request's event and the
     * card id's parameter name are hidden strings that no line of the app names, so none goes out.
     */
    public void startPaperlessEnrollment(Activity activity, String cardId) {
    }
}
