package com.beltera.mcs.dynamicworkflow.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Response details returned by the backend for an API request.
 * Ths class contains the following elements
 * apiVersion: Return API version
 * responseStatus: Backend status of an API
 * responseDataList: Data returned by the API
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class McsApiResponse<T> implements Serializable {

    private String apiVersion;
    private McsResponseStatus responseStatus;
    private String opId;
    private List<T> responseDataList;


    public String getApiVersion() {
        return apiVersion;
    }

    public McsResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public String getOpId() {
        return opId;
    }

    public List<T> getResponseDataList() {
        return responseDataList;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setResponseStatus(McsResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }

    public void setOpId(String opId) {
        this.opId = opId;
    }

    public void setResponseDataList(List<T> responseDataList) {
        this.responseDataList = responseDataList;
    }
}
