/*
 * One entry of a spend-insights reply, bound by Jackson, pairing aggregated insights with a list
 * of per-card insights and a currency code. Unknown properties are ignored.
 */
package com.beltera.mcs.spendinsights.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SpendInsightsResponseDataList {

    @JsonProperty("aggregatedInsights")
    private AggregatedInsights aggregatedInsights;
    /**
     * Stays null when perCardInsights is missing from the JSON. Each element is read as a
     * PerCardInsight.
     */
    @JsonProperty("perCardInsights")
    private List<PerCardInsight> perCardInsights = null;
    @JsonProperty("userCurrencyCode")
    private String userCurrencyCode;

    @JsonProperty("aggregatedInsights")
    public AggregatedInsights getAggregatedInsights() {
        return aggregatedInsights;
    }

    @JsonProperty("aggregatedInsights")
    public void setAggregatedInsights(AggregatedInsights aggregatedInsights) {
        this.aggregatedInsights = aggregatedInsights;
    }

    @JsonProperty("perCardInsights")
    public List<PerCardInsight> getPerCardInsights() {
        return perCardInsights;
    }

    @JsonProperty("perCardInsights")
    public void setPerCardInsights(List<PerCardInsight> perCardInsights) {
        this.perCardInsights = perCardInsights;
    }

    @JsonProperty("userCurrencyCode")
    public String getUserCurrencyCode() {
        return userCurrencyCode;
    }

    @JsonProperty("userCurrencyCode")
    public void setUserCurrencyCode(String userCurrencyCode) {
        this.userCurrencyCode = userCurrencyCode;
    }
}
