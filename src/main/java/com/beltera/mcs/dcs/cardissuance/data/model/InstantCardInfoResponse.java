/*
 * Models the reply that describes an instantly issued card: the base status fields plus a
 * read-only list of entries. Each entry gathers the application reference id, product id and
 * product details, user details, a state status string, an issuance policy string, an fiId, and
 * the list of InstantCardDetails for the issued cards. Entries have setters as well as getters, so
 * code can also build or change them.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InstantCardInfoResponse extends BaseDcsResponse {

    private ArrayList<ResponseDataList> responseDataList;

    public List<ResponseDataList> getResponseDataList() {
        return responseDataList;
    }

    /**
     * Entries are Serializable, and so is InstantCardDetails; serializing an entry also needs its
     * UserDetails and ProductDetails to be serializable, which their own classes decide.
     */
    public static class ResponseDataList implements Serializable {

        /**
         * One entry can carry several cards, kept in list order.
         */
        private List<InstantCardDetails> cardDetails;
        private String cardIssuancePolicy;
        private String fiId;
        private String stateStatus;
        /**
         * A primitive int, so an unset product id reads 0.
         */
        private int productId;
        private UserDetails userDetails;
        private String applicationReferenceId;
        private ProductDetails productDetails;

        public String getApplicationReferenceId() {
            return applicationReferenceId;
        }

        public List<InstantCardDetails> getCardDetails() {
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

        /**
         * Several setters here use short parameter names, such as appRefId, but each writes the
         * field named by its getter.
         */
        public void setApplicationReferenceId(String appRefId) {
            applicationReferenceId = appRefId;
        }

        public void setCardDetails(List<InstantCardDetails> cardDetails) {
            this.cardDetails = cardDetails;
        }

        public void setCardIssuancePolicy(String issuancePolicy) {
            cardIssuancePolicy = issuancePolicy;
        }

        public void setFiId(String fiId) {
            this.fiId = fiId;
        }

        public void setProductDetails(ProductDetails details) {
            productDetails = details;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setStateStatus(String status) {
            stateStatus = status;
        }

        public void setUserDetails(UserDetails userDetails) {
            this.userDetails = userDetails;
        }

    }

}
