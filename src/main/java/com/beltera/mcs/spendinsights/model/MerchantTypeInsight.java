/*
 * Spend summary for one merchant category within a month, bound by Jackson. It holds the category,
 * typeCode, an Insights total, the monthlyInsightId linking it to its MonthlyInsight, and an
 * insightsId. It also carries merchant name and two int colors, which have no JSON annotations.
 * MonthlyInsight keeps a list of these, and MerchantMonthlyCallback delivers them one at a time.
 * Unknown JSON keys are ignored.
 */
package com.beltera.mcs.spendinsights.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MerchantTypeInsight {

    @JsonProperty("category")
    private String category;

    @JsonProperty("insights")
    private Insights insights;

    /**
     * The int colors default to 0 until set, and merchantName defaults to null.
     */
    private int merchantColor;

    private String merchantName;

    private int merchantSecondaryColor;

    @JsonProperty("monthlyInsightId")
    private String monthlyInsightId;

    @JsonProperty("typeCode")
    private String typeCode;
    
    @JsonProperty("insightsId")
    private String insightsId = "";

    public String getCategory() {
        return category;
    }

    @JsonProperty("insights")
    public Insights getInsights() {
        return insights;
    }

    public String getInsightsId() {
        return insightsId;
    }

    public int getMerchantColor() {
        return merchantColor;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public int getMerchantSecondaryColor() {
        return merchantSecondaryColor;
    }

    public String getMonthlyInsightId() {
        return monthlyInsightId;
    }

    @JsonProperty("typeCode")
    public String getTypeCode() {
        return typeCode;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @JsonProperty("insights")
    public void setInsights(Insights insights) {
        this.insights = insights;
    }

    public void setInsightsId(String insightsId) {
        this.insightsId = insightsId;
    }

    public void setMerchantColor(int merchantColor) {
        this.merchantColor = merchantColor;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
    
    public void setMerchantSecondaryColor(int merchantSecondaryColor) {
        this.merchantSecondaryColor = merchantSecondaryColor;
    }

    public void setMonthlyInsightId(String monthlyInsightId) {
        this.monthlyInsightId = monthlyInsightId;
    }

    @JsonProperty("typeCode")
    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

}
