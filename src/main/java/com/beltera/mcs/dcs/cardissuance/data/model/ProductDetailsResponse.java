/*
 * Models a product-details reply by adding one list to BaseDcsResponse. Each entry groups an
 * application's identifiers and status with its product terms, card details and user details.
 * Every field has a plain getter and setter that performs no checks.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

public class ProductDetailsResponse extends BaseDcsResponse {
    /**
     * The list is null until set, and the getter returns the stored reference without copying it,
     * so changes made through that reference alter this object.
     */
    private List<ResponseDataList> responseDataList;

    public List<ResponseDataList> getResponseDataList() {
        return responseDataList;
    }

    public void setResponseDataList(List<ResponseDataList> responseDataList) {
        this.responseDataList = responseDataList;
    }

    /**
     * Holds one entry per application. Nothing in this class relates entries to each other or
     * rejects duplicate entries.
     */
    public static class ResponseDataList {
        private String applicationReferenceId;
        /**
         * The card details reuse PreIssuanceCardDetails and the user details reuse UserDetails.
         * Both are stored by reference when set.
         */
        private List<PreIssuanceCardDetails> cardDetails;
        private String cardIssuancePolicy;
        private String fiId;
        private ProductDetails productDetails;
        /**
         * This is a primitive int, so a product id that was never set reads as 0 rather than null
         * and cannot be told apart from a real id of 0.
         */
        private int productId;
        private String stateStatus;
        private UserDetails userDetails;

        public String getApplicationReferenceId() {
            return applicationReferenceId;
        }

        public List<PreIssuanceCardDetails> getCardDetails() {
            return cardDetails;
        }

        public String getCardIssuancePolicy() {
            return cardIssuancePolicy;
        }

        public String getFiId() {
            return fiId;
        }

        public ProductDetails getProductDetails() {
            return productDetails;
        }

        public int getProductId() {
            return productId;
        }

        public String getStateStatus() {
            return stateStatus;
        }

        public UserDetails getUserDetails() {
            return userDetails;
        }

        public void setApplicationReferenceId(String applicationReferenceId) {
            this.applicationReferenceId = applicationReferenceId;
        }

        public void setCardDetails(List<PreIssuanceCardDetails> cardDetails) {
            this.cardDetails = cardDetails;
        }

        public void setCardIssuancePolicy(String cardIssuancePolicy) {
            this.cardIssuancePolicy = cardIssuancePolicy;
        }

        public void setFiId(String fiId) {
            this.fiId = fiId;
        }

        public void setProductDetails(ProductDetails productDetails) {
            this.productDetails = productDetails;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setStateStatus(String stateStatus) {
            this.stateStatus = stateStatus;
        }

        public void setUserDetails(UserDetails userDetails) {
            this.userDetails = userDetails;
        }
    }
}
