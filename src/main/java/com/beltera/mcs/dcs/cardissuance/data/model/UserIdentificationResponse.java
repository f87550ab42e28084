/*
 * Models a user-identification reply as a list of entries. Each entry holds its own list of
 * full-name strings, so one entry can carry several names.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

public class UserIdentificationResponse extends BaseDcsResponse {
    private List<ResponseDataList> responseDataList;

    public List<ResponseDataList> getResponseDataList() {
        return responseDataList;
    }

    public void setResponseDataList(List<ResponseDataList> responseDataList) {
        this.responseDataList = responseDataList;
    }

    public static class ResponseDataList {
        /**
         * This field is package-private, so code in this package can reach it without the
         * accessors.
         */
        List<String> userFullNames;

        public List<String> getUserFullNames() {
            return userFullNames;
        }

        public void setUserFullNames(List<String> userFullNames) {
            this.userFullNames = userFullNames;
        }
    }
}
