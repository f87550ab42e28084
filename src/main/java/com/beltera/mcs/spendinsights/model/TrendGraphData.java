/*
 * Plain mutable holder for one trend graph's inputs: monthly insight objects, the x-axis labels,
 * the y-axis values, the largest total spend and a flag marking default data.
 */
package com.beltera.mcs.spendinsights.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Class used to hold the data needed to draw the trend graph
 */

public class TrendGraphData {
    private float highestTotalSpend;
    private boolean iSDefaultValue = false;
    private List<MonthlyInsight> monthlyInsights;
    private List<String> xAxisLabelValues;
    /**
     * Kept apart from the labels; nothing in this class keeps the two axis lists the same length.
     */
    private List<Float> yAxisGraphValues;

    public float getHighestTotalSpend () {
        return highestTotalSpend;
    }

    /**
     * Lazily creates and keeps an empty list, so this never returns null, and items a caller adds
     * to the returned list stay in this object. The two axis getters behave the same way.
     */
    public List<MonthlyInsight > getMonthlyInsights () {
        if(monthlyInsights == null)
            monthlyInsights = new ArrayList<>();

        return monthlyInsights;
    }

    public List<String> getXAxisLabelValues () {
        if(xAxisLabelValues == null)
            xAxisLabelValues = new ArrayList<>();

        return xAxisLabelValues;
    }

    public List<Float> getYAxisGraphValues () {
        if(yAxisGraphValues == null)
            yAxisGraphValues = new ArrayList<>();

        return yAxisGraphValues;
    }

    public boolean isDefaultValue () {
        return iSDefaultValue;
    }

    public void setHighestTotalSpend ( final float highestTotalSpend ) {
        this.highestTotalSpend = highestTotalSpend;
    }

    public void setIsDefaultValue ( final boolean iSDefaultValue ) {
        this.iSDefaultValue = iSDefaultValue;
    }

    /**
     * Stores the caller's list itself, not a copy. Null is accepted, and the next getter call
     * replaces it with a new empty list.
     */
    public void setMonthlyInsights ( final List<MonthlyInsight> monthlyInsights ) {
        this.monthlyInsights = monthlyInsights;
    }

    public void setXAxisLabelValues ( final List<String> xAxisLabelValues ) {
        this.xAxisLabelValues = xAxisLabelValues;
    }

    public void setYAxisGraphValues ( final List<Float> yAxisGraphValues ) {
        this.yAxisGraphValues = yAxisGraphValues;
    }
}
