/*
 * Holds one card's spend insights as read from JSON by Jackson: a card reference id and a list of
 * monthly insights. It also has a spend limit and currency code that carry no annotation and map
 * by their bean names. Unknown JSON properties are ignored rather than causing a failure.
 */
package com.beltera.mcs.spendinsights.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PerCardInsight{

    private float spendLimit;

    private String userCurrencyCode;

    public String getUserCurrencyCode() {
        return userCurrencyCode;
    }

    public void setUserCurrencyCode(String userCurrencyCode) {
        this.userCurrencyCode = userCurrencyCode;
    }

    public float getSpendLimit() {
        return spendLimit;
    }

    public void setSpendLimit(float spendLimit) {
        this.spendLimit = spendLimit;
    }



    @JsonProperty("card_reference_id")
    private int cardReferenceId;
    /**
     * Stays null, not empty, when the JSON has no monthlyInsights, so callers must check before
     * iterating.
     */
    @JsonProperty("monthlyInsights")
    private List<MonthlyInsight> monthlyInsights = null;

    @JsonProperty("cardReferenceId")
    public int getCardReferenceId() {
        return cardReferenceId;
    }

    @JsonProperty("cardReferenceId")
    public void setCardReferenceId(int cardReferenceId) {
        this.cardReferenceId = cardReferenceId;
    }

    @JsonProperty("monthlyInsights")
    public List<MonthlyInsight> getMonthlyInsights() {
        return monthlyInsights;
    }

    @JsonProperty("monthlyInsights")
    public void setMonthlyInsights(List<MonthlyInsight> monthlyInsights) {
        this.monthlyInsights = monthlyInsights;
    }
}
