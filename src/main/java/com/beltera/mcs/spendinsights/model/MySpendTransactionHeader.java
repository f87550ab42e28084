/*
 * Holds one grouped row of spend data, keyed by a merchant, a month or a region, along with
 * totals, transaction ids and times, and view flags for expanded, title and empty rows. Identity
 * depends on a mode: a month-primary header keys on monthName, otherwise a location cluster keys
 * on region, otherwise the key is merchantCode. equals and hashCode both follow that same order.
 * The month mode is fixed by the constructor, while the location mode can be flipped by a setter
 * at any time.
 */
package com.beltera.mcs.spendinsights.model;

import java.util.ArrayList;
import java.util.List;

public class MySpendTransactionHeader implements Comparable {

    private String titleHeader;
    private String merchantCode;
    private String merchantName;
    private String countryCode;
    private String countryName;
    private String monthName = null;
    private String region;
    private String numberOfTransaction;
    private int month;
    private int year;
    private boolean isEmptyView;

    private double totalSpend;

    private boolean isExpand = false;

    /**
     * Set only by the (boolean, String) constructor and has no setter, so a header built any other
     * way never enters month mode.
     */
    private boolean mIsMonthPrimary = false;

    /*this is class for storing multiple merchant in the same cluster*/
    private List<String> transactionIds = new ArrayList<>();
    /**
     * Like transactionIds, this starts as an empty list. Both setters store the caller's list
     * itself, so later changes to that list show up here.
     */
    private List<Long> transactionTime = new ArrayList<>();
    private boolean isTitleHeader = false;
    private boolean isLocationCluster = false;

    public MySpendTransactionHeader() {

    }

    /**
     * Every pair compares as equal, so a stable sort such as Collections.sort leaves headers in
     * their existing order.
     */
    @Override
    public int compareTo(Object o) {
        return 0;
    }

    /**
     * Compares the decimal text of the argument's hashCode with that of the active key's hashCode,
     * so equality rests on hash codes alone. Example: a month-primary header with monthName "May"
     * equals the string "May" and any header whose hashCode is "May".hashCode(). A null active key
     * makes it false, even against itself.
     */
    @Override
    public boolean equals(Object object) {
        if (mIsMonthPrimary){
            if (object == null || monthName == null) {
                return false;
            } else {
                return (object.hashCode() + "").equals(monthName.hashCode() + "");
            }
        }else if (isLocationCluster){
            if (object == null || region == null) {
                return false;
            } else {
                return (object.hashCode() + "").equals(region.hashCode() + "");
            }
        }
        else{
            if (object == null ||merchantCode ==null) {
                return false;
            } else {
                return (object.hashCode() + "").equals(merchantCode.hashCode() + "");
            }
        }
    }

    /**
     * Picks the key with the same priority as equals (month, then region, then merchant code) and
     * returns 0 for a null key. Changing that key or the location flag while the header sits in a
     * HashSet or HashMap key makes it unreachable there.
     */
    @Override
    public int hashCode() {
        if (mIsMonthPrimary) {
            return monthName != null ? monthName.hashCode() : 0;
        } else if (isLocationCluster){
            return region != null ? region.hashCode() : 0;
        }
        else{
            return merchantCode != null ? merchantCode.hashCode() : 0;

        }
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public boolean isEmptyView() {
        return isEmptyView;
    }

    public void setEmptyView(boolean emptyView) {
        isEmptyView = emptyView;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean getIsMonthPrimary() {
        return mIsMonthPrimary;
    }

    public boolean isLocationCluster() {
        return isLocationCluster;
    }

    public void setLocationCluster(boolean locationCluster) {
        isLocationCluster = locationCluster;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public String getNumberOfTransaction() {
        return numberOfTransaction;
    }

    public void setNumberOfTransaction(String numberOfTransaction) {
        this.numberOfTransaction = numberOfTransaction;
    }

    /**
     * Replaces a null region with an empty string and stores it. After this call, equals in
     * location mode no longer returns false because the region is missing.
     */
    public String getRegion() {
        if(region==null){
            region = "";
        }
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getTitleHeader() {
        return this.titleHeader;
    }

    public double getTotalSpend() {
        return totalSpend;
    }

    public void setTotalSpend(double totalSpend) {
        this.totalSpend = totalSpend;
    }

    public List<String> getTransactionIds() {
        return transactionIds;
    }

    public void setTransactionIds(List<String> transactionIds) {
        this.transactionIds = transactionIds;
    }

    public List<Long> getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(List<Long> transactionTime) {
        this.transactionTime = transactionTime;
    }

    public boolean isTitleHeader() {
        return this.isTitleHeader;
    }

    /**
     * Overloaded with the String version below: a boolean sets the title flag, while a String sets
     * the title text.
     */
    public void setTitleHeader(boolean titleHeader) {
        this.isTitleHeader = titleHeader;
    }

    public void setTitleHeader(String title) {
        this.titleHeader = title;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Builds a month-keyed header. The (boolean, String) argument order is what separates it from
     * the region constructor below.
     */
    public MySpendTransactionHeader(boolean mIsMonthPrimary, String month) {
        this.mIsMonthPrimary = mIsMonthPrimary;
        this.monthName = month;
    }

    /**
     * Builds a region-keyed header. Passing true makes equals and hashCode use region, since this
     * constructor leaves month mode off.
     */
    public MySpendTransactionHeader(String region, boolean locationCluster) {
        this.region = region;
        this.isLocationCluster = locationCluster;
    }
}
