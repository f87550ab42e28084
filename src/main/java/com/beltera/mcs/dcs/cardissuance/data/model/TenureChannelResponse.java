/*
 * Models a tenure-channel reply as a list of entries. Each entry pairs a list of TenureChannel
 * values with a verification method string.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

public class TenureChannelResponse extends BaseDcsResponse {
    private List<ResponseDataList> responseDataList;

    public List<ResponseDataList> getResponseDataList() {
        return responseDataList;
    }

    public void setResponseDataList(List<ResponseDataList> responseDataList) {
        this.responseDataList = responseDataList;
    }

    public static class ResponseDataList {
        /**
         * The lists are nested. The outer response list and each entry's channel list may each be
         * null or empty, and both are returned without copying.
         */
        private List<TenureChannel> tenureChannels;
        private String verificationMethod;

        public List<TenureChannel> getTenureChannels() {
            return tenureChannels;
        }

        public String getVerificationMethod() {
            return verificationMethod;
        }

        public void setTenureChannels(List<TenureChannel> tenureChannels) {
            this.tenureChannels = tenureChannels;
        }

        public void setVerificationMethod(String verificationMethod) {
            this.verificationMethod = verificationMethod;
        }
    }
}
