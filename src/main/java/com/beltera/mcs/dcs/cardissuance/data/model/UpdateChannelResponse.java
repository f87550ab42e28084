/*
 * Models a channel-update reply as a list of entries. Each entry holds application and customer
 * identifiers, a state status, personal identity fields and verification details as strings, with
 * getters and setters.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.ArrayList;
import java.util.List;

public class UpdateChannelResponse extends BaseDcsResponse {
    /**
     * The field is declared as an ArrayList and returned by reference as a List. There is no
     * setter, so outside code cannot replace the list, only modify it through the returned
     * reference.
     */
    private ArrayList<ResponseDataList> responseDataList;

    public List<ResponseDataList> getResponseDataList() {
        return responseDataList;
    }

    /**
     * This class has the same fields as ResendOtpResponse.ResponseDataList but is a distinct
     * class. Its fields are package-private, so other classes in this package can read and write
     * them directly without the setters.
     */
    public static class ResponseDataList{
        String applicationReferenceId;
        String externalCustomerId;
        String stateStatus;
        String userDob;
        String userSsn;
        String userTenureChannel;
        String verificationFieldType;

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
