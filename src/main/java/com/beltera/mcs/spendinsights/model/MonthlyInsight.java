/*
 * Spend summary for one month, bound by Jackson. It holds an Insights total, pending-transaction
 * insights, a per-merchant-type list, the month name, number and year, a per-card id, and two
 * plain flags. copy builds a new instance with a fresh Insights but shares the other object
 * references. compareTo orders instances by total spend, largest first. getInsights must be
 * non-null before calling either of them, or a NullPointerException results.
 */
package com.beltera.mcs.spendinsights.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Model to encapsulate monthly summary of spend behavior.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MonthlyInsight implements Comparable<MonthlyInsight> {

    @JsonProperty("category")
    private String category;

    @JsonProperty("insights")
    private Insights insights;

    @JsonProperty("month")
    private String month;

    @JsonProperty("monthNumber")
    private int monthNumber;

    @JsonProperty("pendingTransactionInsights")
    private PendingTransactionInsights pendingTransactionInsights;

    /**
     * Integer rather than int, so these can be null when absent, and copy passes them through
     * without unboxing.
     */
    @JsonProperty("perCardId")
    private Integer perCardId;

    @JsonProperty("year")
    private Integer year;
    
    /**
     * Private, but Jackson can still use it through the annotation, and copy calls it from inside
     * the class.
     */
    @JsonProperty("pendingTransactionInsights")
    private void setPendingTransactionInsights(PendingTransactionInsights pendingTransactionInsights) {
        this.pendingTransactionInsights = pendingTransactionInsights;
    }
    
    /**
     * Scalars are copied, but the pending insights and the merchant-type list are the same objects
     * as in the original, so changing that list affects both. The Insights is rebuilt with its own
     * ArrayList of transaction ids. getInsights must be non-null or this throws
     * NullPointerException.
     */
    public MonthlyInsight copy() {
        MonthlyInsight monthlyInsight = new MonthlyInsight();
        
        monthlyInsight.setYear(getYear());
        monthlyInsight.setInsightsId(getInsightsId());
        monthlyInsight.setMonth(getMonth());
        monthlyInsight.setMonthNumber(getMonthNumber());
        monthlyInsight.setPendingTransactionInsights(getPendingTransactionInsights());
        // The getter creates the list lazily, so the copy always receives a non-null list, and it
        // is the same instance the original now holds.
        monthlyInsight.setMerchantTypeInsights(getMerchantTypeInsights());
        monthlyInsight.setDefaultValue(isDefaultValue);
        monthlyInsight.setCategory(getCategory());
        monthlyInsight.setPerCardId(getPerCardId());
        monthlyInsight.setFutureMonth(isFutureMonth());
        monthlyInsight.setInsights(new Insights());
        monthlyInsight.getInsights().setTransactionIds(new ArrayList<>(getInsights().getTransactionIds()));
        monthlyInsight.getInsights().setNumberOfTransactions(getInsights().getNumberOfTransactions());
        // getTotalSpend flips the sign, so multiplying by -1 restores the stored value: a stored
        // -42.5 is read as 42.5 and set back as -42.5.
        monthlyInsight.getInsights().setTotalSpend(getInsights().getTotalSpend() * -1f);
        monthlyInsight.getInsights().setEmptyValue(getInsights().isEmptyValue());

        return monthlyInsight;
    }
   
    @JsonProperty("merchantTypeInsights")
    private List<MerchantTypeInsight> merchantTypeInsights = null;

    @JsonProperty("insightsId")
    private String insightsId = "";

    /**
     * These flags have no JSON annotations and are set only through their setters or by copy.
     */
    private boolean isDefaultValue = false;
    private boolean isFutureMonth = false;


    @JsonProperty("category")
    public String getCategory() {
        return category;
    }

    @JsonProperty("insights")
    public Insights getInsights() {
        return insights;
    }

    @JsonProperty("insightsId")
    public String getInsightsId() {
        return insightsId;
    }

    @JsonProperty("merchantTypeInsights")
    public List<MerchantTypeInsight> getMerchantTypeInsights() {
        if (merchantTypeInsights == null) {
            merchantTypeInsights = new ArrayList<>();
        }
        return merchantTypeInsights;
    }

    @JsonProperty("month")
    public String getMonth() {
        return month;
    }

    @JsonProperty("monthNumber")
    public int getMonthNumber() {
        return monthNumber;
    }

    @JsonProperty("pendingTransactionInsights")
    public PendingTransactionInsights getPendingTransactionInsights() {
        return pendingTransactionInsights;
    }

    @JsonProperty("perCardId")
    public Integer getPerCardId() {
        return perCardId;
    }

    @JsonProperty("year")
    public Integer getYear() {
        return year;
    }

    public boolean isDefaultValue() {
        return isDefaultValue;
    }

    public boolean isFutureMonth() {
        return isFutureMonth;
    }

    @JsonProperty("category")
    public void setCategory(String category) {
        this.category = category;
    }

    public void setDefaultValue(boolean isDefaultValue) {
        this.isDefaultValue = isDefaultValue;
    }

    public void setFutureMonth(boolean isFutureMonth) {
        this.isFutureMonth = isFutureMonth;
    }

    @JsonProperty("insights")
    public void setInsights(Insights insights) {
        this.insights = insights;
    }

    @JsonProperty("insightsId")
    public void setInsightsId(String insightsId) {
        this.insightsId = insightsId;
    }

    @JsonProperty("merchantTypeInsights")
    public void setMerchantTypeInsights(List<MerchantTypeInsight> merchantTypeInsights) {
        this.merchantTypeInsights = merchantTypeInsights;
    }

    @JsonProperty("month")
    public void setMonth(String month) {
        this.month = month;
    }

    @JsonProperty("monthNumber")
    public void setMonthNumber(int monthNumber) {
        this.monthNumber = monthNumber;
    }

    @JsonProperty("perCardId")
    public void setPerCardId(Integer perCardId) {
        this.perCardId = perCardId;
    }

    @JsonProperty("year")
    public void setYear(Integer year) {
        this.year = year;
    }

    @Override
    public int compareTo(MonthlyInsight other) {
        // The arguments are reversed, so this sorts in descending order of getTotalSpend. Stored
        // -100 and -20 read as 100 and 20, and Float.compare(20, 100) is negative, so the 100
        // entry sorts first. Both insights must be non-null.
        return Float.compare(other.getInsights().getTotalSpend(), this.getInsights().getTotalSpend());
    }
}
