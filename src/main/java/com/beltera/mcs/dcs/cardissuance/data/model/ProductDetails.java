/*
 * Holds the product terms for one card application as text fields plus a nested two-slot
 * description, with plain getters and setters. Both classes implement Serializable, so the object
 * and its description can go through Java serialization together.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductDetails implements Serializable {
    private String accountDetail;
    /**
     * The APR and the credit limit are kept as strings exactly as supplied. Nothing here parses
     * them or checks their range.
     */
    private String apr;
    private String creditLimit;
    private ProductDescription productDescriptions;

    public String getAccountDetail() {
        return accountDetail;
    }

    public String getApr() {
        return apr;
    }

    public String getCreditLimit() {
        return creditLimit;
    }

    public ProductDescription getProductDescriptions() {
        return productDescriptions;
    }

    public void setAccountDetail(String accountDetail) {
        this.accountDetail = accountDetail;
    }

    public void setApr(String apr) {
        this.apr = apr;
    }

    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }

    public void setProductDescriptions(ProductDescription productDescriptions) {
        this.productDescriptions = productDescriptions;
    }

    /**
     * This class must stay Serializable, because a non-null field of a non-serializable type would
     * make serializing ProductDetails fail.
     */
    public static class ProductDescription implements Serializable {
        /**
         * Gson maps the JSON keys "0" and "1" onto first and second, because those keys cannot be
         * Java field names.
         */
        @SerializedName("0")
        private String first;
        @SerializedName("1")
        private String second;

        public String getFirst() {
            return first;
        }

        public String getSecond() {
            return second;
        }

        public void setFirst(String first) {
            this.first = first;
        }

        public void setSecond(String second) {
            this.second = second;
        }
    }
}
