/*
 * Common envelope that the other reply types extend, holding an API version, an operation trace
 * id, a ResponseStatus and a success flag. Only the trace id and status have setters. apiVersion
 * and statusSuccess have getters alone, so on a fresh instance they read null and false.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

public class BaseDcsResponse {

    private String apiVersion;

    private String operationTraceId;

    private ResponseStatus responseStatus;

    private boolean statusSuccess;

    public String getApiVersion() {
        return apiVersion;
    }

    public String getOperationTraceId() {
        return operationTraceId;
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public boolean isStatusSuccess() {
        return statusSuccess;
    }

    public void setOperationTraceId(String operationTraceId) {
        this.operationTraceId = operationTraceId;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }

}
