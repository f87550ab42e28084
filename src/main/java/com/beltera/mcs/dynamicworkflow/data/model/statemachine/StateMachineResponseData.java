/*
 * Holds one state machine reply: a completion flag, the next state id, a token, a final status and
 * a map of parameters for the next state. Setters and getters only store and return values, with
 * no checks or conversion. A new instance has nextStateId 0, operationCompleted false and every
 * reference field null. Unlike the maps in State, nextStateParams is not transient, so it is
 * serialized with the object, and its contents must be serializable for that to succeed.
 */
package com.beltera.mcs.dynamicworkflow.data.model.statemachine;

import java.io.Serializable;
import java.util.Map;

public class StateMachineResponseData implements Serializable {

    //-----------------------------------------------------------------
    // FIELDS
    //-----------------------------------------------------------------
    private boolean operationCompleted;
    private int nextStateId;
    private String fiToken;
    private String finalStatus;
    private Map<String, Object> nextStateParams;

    //-----------------------------------------------------------------
    // METHODS
    //-----------------------------------------------------------------
    public String getFiToken() {
        return fiToken;
    }

    public String getFinalStatus() {
        return finalStatus;
    }

    public int getNextStateId() {
        return nextStateId;
    }

    public Map<String, Object> getNextStateParams() {
        return nextStateParams;
    }

    public boolean isOperationCompleted() {
        return operationCompleted;
    }

    public void setFiToken(String fiToken) {
        this.fiToken = fiToken;
    }

    public void setFinalStatus(String finalStatus) {
        this.finalStatus = finalStatus;
    }

    public void setNextStateId(int nextStateId) {
        this.nextStateId = nextStateId;
    }

    public void setNextStateParams(Map<String, Object> nextStateParams) {
        this.nextStateParams = nextStateParams;
    }

    public void setOperationCompleted(boolean operationCompleted) {
        this.operationCompleted = operationCompleted;
    }
}
