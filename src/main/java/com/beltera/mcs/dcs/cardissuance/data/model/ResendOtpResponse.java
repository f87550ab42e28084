/*
 * Models an OTP-resend reply by adding one list to BaseDcsResponse. Each entry holds application
 * and customer identifiers, a state status, personal identity fields and verification details, all
 * as strings with plain getters and setters.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

public class ResendOtpResponse extends BaseDcsResponse {
    /**
     * The list is null until set, and it is returned as stored without a copy.
     */
    private List<ResponseDataList> responseDataList;

    public List<ResponseDataList> getResponseDataList() {
        return responseDataList;
    }

    public void setResponseDataList(List<ResponseDataList> responseDataList) {
        this.responseDataList = responseDataList;
    }

    /**
     * This class has the same seven fields as UpdateChannelResponse.ResponseDataList, but the two
     * are separate types and one cannot be passed where the other is expected.
     */
    public static class ResponseDataList {
        private String applicationReferenceId;
        private String externalCustomerId;
        private String stateStatus;
        /**
         * The date of birth is a raw string, and no format is parsed or checked here.
         */
        private String userDob;
        /**
         * The SSN is stored and returned as plain text. Nothing in this class masks or trims it.
         */
        private String userSsn;
        private String userTenureChannel;
        private String verificationFieldType;

        public String getApplicationReferenceId() {
            return applicationReferenceId;
        }

        public String getExternalCustomerId() {
            return externalCustomerId;
        }

        public String getStateStatus() {
            return stateStatus;
        }

        public String getUserDob() {
            return userDob;
        }

        public String getUserSsn() {
            return userSsn;
        }

        public String getUserTenureChannel() {
            return userTenureChannel;
        }

        public String getVerificationFieldType() {
            return verificationFieldType;
        }

        public void setApplicationReferenceId(String applicationReferenceId) {
            this.applicationReferenceId = applicationReferenceId;
        }

        public void setExternalCustomerId(String externalCustomerId) {
            this.externalCustomerId = externalCustomerId;
        }

        public void setStateStatus(String stateStatus) {
            this.stateStatus = stateStatus;
        }

        public void setUserDob(String userDob) {
            this.userDob = userDob;
        }

        public void setUserSsn(String userSsn) {
            this.userSsn = userSsn;
        }

        public void setUserTenureChannel(String userTenureChannel) {
            this.userTenureChannel = userTenureChannel;
        }

        public void setVerificationFieldType(String verificationFieldType) {
            this.verificationFieldType = verificationFieldType;
        }
    }
}
