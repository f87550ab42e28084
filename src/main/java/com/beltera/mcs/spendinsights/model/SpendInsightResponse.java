/*
 * Top-level envelope for a spend-insights reply, bound by Jackson: an API version, an operation
 * id, a list of data entries and a response status. Unknown properties are skipped, and each JSON
 * name is declared identically on the field, getter and setter.
 */
package com.beltera.mcs.spendinsights.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.beltera.mcs.dcs.cardissuance.data.model.ResponseStatus;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SpendInsightResponse {

    /**
     * Starts as an empty string, so it is not null when the reply omits it.
     */
    @JsonProperty("apiVersion")
    private String apiVersion = "";
    @JsonProperty("opId")
    private String opId;
    /**
     * Left null when the reply carries no responseDataList, so callers must check before
     * iterating.
     */
    @JsonProperty("responseDataList")
    private List<SpendInsightsResponseDataList> responseDataList = null;
    @JsonProperty("responseStatus")
    private ResponseStatus responseStatus;

    @JsonProperty("apiVersion")
    public String getApiVersion() {
        return apiVersion;
    }

    @JsonProperty("apiVersion")
    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    @JsonProperty("opId")
    public String getOpId() {
        return opId;
    }

    @JsonProperty("opId")
    public void setOpId(String opId) {
        this.opId = opId;
    }

    @JsonProperty("responseDataList")
    public List<SpendInsightsResponseDataList> getResponseDataList() {
        return responseDataList;
    }

    @JsonProperty("responseDataList")
    public void setResponseDataList(List<SpendInsightsResponseDataList> responseDataList) {
        this.responseDataList = responseDataList;
    }

    @JsonProperty("responseStatus")
    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    @JsonProperty("responseStatus")
    public void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }
}
