/*
 * Models the reply to an identity submission by adding one list to BaseDcsResponse. Each entry
 * holds application, customer and subscriber reference ids, an identification status and a full
 * name, all as strings with plain getters and setters.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

public class UserIdentitySubmitResponse extends BaseDcsResponse {
    /**
     * The list is stored and returned by reference, and it is null until set.
     */
    private List<ResponseDataList> responseDataList;

    public List<ResponseDataList> getResponseDataList() {
        return responseDataList;
    }

    public void setResponseDataList(List<ResponseDataList> responseDataList) {
        this.responseDataList = responseDataList;
    }

    public static class ResponseDataList {
        private String applicationReferenceId;
        private String externalCustomerId;
        /**
         * The identification status is a free string. No allowed values are checked here, so
         * callers must interpret it themselves.
         */
        private String identificationStatus;
        private String subscriberReferenceId;
        /**
         * Each entry holds a single full name, unlike UserIdentificationResponse, whose entries
         * hold a list of names.
         */
        private String userFullName;

        public String getApplicationReferenceId() {
            return applicationReferenceId;
        }

        public String getExternalCustomerId() {
            return externalCustomerId;
        }

        public String getIdentificationStatus() {
            return identificationStatus;
        }

        public String getSubscriberReferenceId() {
            return subscriberReferenceId;
        }

        public String getUserFullName() {
            return userFullName;
        }

        public void setApplicationReferenceId(String applicationReferenceId) {
            this.applicationReferenceId = applicationReferenceId;
        }

        public void setExternalCustomerId(String externalCustomerId) {
            this.externalCustomerId = externalCustomerId;
        }

        public void setIdentificationStatus(String identificationStatus) {
            this.identificationStatus = identificationStatus;
        }

        public void setSubscriberReferenceId(String subscriberReferenceId) {
            this.subscriberReferenceId = subscriberReferenceId;
        }

        public void setUserFullName(String userFullName) {
            this.userFullName = userFullName;
        }
    }
}
