/*
 * Server answer that carries its data as a list of Content entries, each holding a text and a term
 * id; as a BaseDcsResponse it can be tested by ResponseSuccessChecker.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

public class TermsResponse extends BaseDcsResponse {
    private List<Content> responseDataList;

    public List<Content> getResponseDataList() {
        return responseDataList;
    }

    public static class Content {
        private String content;
        private int termId;

        public String getContent() {
            return content;
        }

        public int getTermId() {
            return termId;
        }
    }
}
