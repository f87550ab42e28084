package com.beltera.mcs.controller;

import android.app.Activity;

import com.beltera.mcs.api.RequestDispatcher;
import com.beltera.mcs.interfaces.MapResponseListener;
import com.beltera.mcs.interfaces.ServiceCallbacks;
import com.beltera.mcs.logger.AppLogger;

import java.util.Map;

/**
 * Base of the screens' controllers. A screen hands a named event to {@link #sendRequest}; the
 * subclass turns it into a server request through the {@link RequestDispatcher} under its request
 * name, and the answer comes back to {@link #onResponse} or {@link #onError}. Progress reaches the
 * screen's {@link ServiceCallbacks} through the controller's {@link StateMachine}.
 */
public class RequestController implements MapResponseListener {

    protected Activity activity;
    protected ServiceCallbacks callbacks;
    protected RequestDispatcher dispatcher;
    protected AppLogger logger;
    protected StateMachine stateMachine;
    private final String name;

    public RequestController(Activity activity, ServiceCallbacks callbacks, String name) {
        this.activity = activity;
        this.callbacks = callbacks;
        this.name = name;
        this.dispatcher = RequestDispatcher.getInstance();
        this.logger = new AppLogger();
        this.stateMachine = new StateMachine(callbacks, (short) -1);
    }

    /** The name the controller's requests go under. */
    public String requestName() {
        return name;
    }

    /** Starts a new round of requests: the state machine is back at its start. */
    public void init() {
        stateMachine = new StateMachine(callbacks, (short) -1);
    }

    /** Handles a named event of the screen; each subclass knows its own events. */
    public void sendRequest(String event, Map<String, Object> params) {
    }

    /** The parameters of a request about one item. */
    public Map<String, Object> buildParams(String itemId) {
        return null;
    }

    @Override
    public void onResponse(Map<String, Object> response) {
        callbacks.onData(response);
    }

    @Override
    public void onError(int code, String message) {
        onCancel();
        onFailure(message);
    }

    /** The server could not be reached: the screen says so. */
    public void onCancel() {
        callbacks.onCancel();
    }

    @Override
    public void onWarning(String message) {
        onMessage(message);
    }

    /** A message the server sent instead of an answer. */
    public void onMessage(String message) {
        callbacks.onWarning(message);
    }

    /** The request failed: the screen stops waiting. */
    public void onFailure(String message) {
        callbacks.onError2(null);
    }

    /** The connection ended while a request was under way. */
    public void onAbort() {
        callbacks.onError2(null);
    }

    /** Called when the controller has been released. */
    public void onFinished() {
    }

    /** The controller is done with its screen. */
    public void release() {
        onFinished();
    }
}
