/*
 * Serializable holder for an operation's outcome: a message code, a trace id, an integer response
 * code and a free-form map of extra details. It is a plain bean with getters and setters and no
 * checks, and McsApiResponse carries one as its responseStatus.
 */
package com.beltera.mcs.dynamicworkflow.data.model;

import java.io.Serializable;
import java.util.Map;

/**
 * Generic Class for holding status of any operation
 */
public class McsResponseStatus implements Serializable {

    private String messageCode;
    private String operationTraceId;
    /**
     * Reads as 0 until set, since it is a primitive int.
     */
    private int responseCode;
    /**
     * Null until set; the setter stores the given map reference itself.
     */
    private Map<String, Object> additionalInfo;

    public Map<String, Object> getAdditionalInfo() {
        return additionalInfo;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public String getOperationTraceId() {
        return operationTraceId;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setAdditionalInfo(Map<String, Object> additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public void setOperationTraceId(String operationTraceId) {
        this.operationTraceId = operationTraceId;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }
}
