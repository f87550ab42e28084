/*
 * Per-period spend summary bound by Jackson: transaction count, total spend and the transaction
 * ids under JSON key "transactionIds", plus an isEmptyValue flag for callers. The total is kept
 * with the sign it was set with, and both spend getters return it negated or truncated, as
 * described below. Unknown JSON keys are ignored.
 */
package com.beltera.mcs.spendinsights.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Insights {

    @JsonProperty("numberOfTransactions")
    private int numberOfTransactions;

    @JsonProperty("totalSpend")
    private float totalSpend;

    @JsonProperty("transactionIds")
    private List<Long> transactionReferenceIds;
    
    private boolean isEmptyValue = false;

    @JsonProperty("numberOfTransactions")
    public int getNumberOfTransactions() {
        return numberOfTransactions;
    }

    @JsonProperty("totalSpend")
    public float getTotalSpend() {
        // Zero returns 0, and any other value has its sign flipped. A stored -42.5 reads back as
        // 42.5 and a stored 10.0 reads back as -10.0. The annotated getter is what Jackson
        // serializes, so it writes this flipped value.
        if(totalSpend == 0) {
            return (int) totalSpend;
        }else{
            return ((float) totalSpend) * -1;
        }
    }
    
    /**
     * Non-negative values are truncated toward zero through the int cast (12.7 gives 12.0), and
     * negative values are negated without truncation (-12.7 gives 12.7). The result is therefore
     * never negative.
     */
    public float getTotalSpendNoFormat() {
        if(totalSpend >= 0){
            return (int)totalSpend;
        }else{
            return  (float) totalSpend * -1;
        }
    }

    @JsonProperty("transactionIds")
    public List<Long> getTransactionIds() {
        // Creates the list lazily so callers never get null; MonthlyInsight.copy relies on this
        // when it wraps the result in a new ArrayList.
        if(transactionReferenceIds == null) {
            transactionReferenceIds = new ArrayList<>();
        }
        return transactionReferenceIds;
    }
    
    public boolean isEmptyValue() {
        return isEmptyValue;
    }
    
    public void setEmptyValue(boolean emptyValue) {
        isEmptyValue= emptyValue;
    }

    @JsonProperty("numberOfTransactions")
    public void setNumberOfTransactions(int numberOfTransactions) {
        this.numberOfTransactions = numberOfTransactions;
    }
    
    @JsonProperty("totalSpend")
    public void setTotalSpend(float totalSpend) {
        this.totalSpend = totalSpend;
    }

    public void setTransactionIds(List<Long> transactionReferenceIds) {
        this.transactionReferenceIds = transactionReferenceIds;
    }
}
