/*
 * Holds a terms-update reply as a list of entries, each with fiToken, status and term id strings.
 * Neither the list nor the entries have setters, so Java code can only read them.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

public class TermsUpdateResponse extends BaseDcsResponse {
    private List<Content> responseDataList;

    public List<Content> getResponseDataList() {
        return responseDataList;
    }

    public static class Content {
        private String fiToken;
        private String status;
        private String termId;

        public String getFiToken() {
            return fiToken;
        }

        public String getStatus() {
            return status;
        }

        public String getTermId() {
            return termId;
        }
    }
}
