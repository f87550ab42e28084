/*
 * Jackson-bound wrapper that holds the list of MonthlyInsight found under the JSON key
 * "monthlyInsights". Unknown keys are ignored. The list stays null until it is set, and the getter
 * returns that null as is, unlike the lazy getter in MonthlyInsight.
 */
package com.beltera.mcs.spendinsights.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AggregatedInsights {

    @JsonProperty("monthlyInsights")
    private List<MonthlyInsight> monthlyInsights = null;

    @JsonProperty("monthlyInsights")
    public List<MonthlyInsight> getMonthlyInsights() {
        return monthlyInsights;
    }

    @JsonProperty("monthlyInsights")
    public void setMonthlyInsights(List<MonthlyInsight> monthlyInsights) {
        this.monthlyInsights = monthlyInsights;
    }
}
