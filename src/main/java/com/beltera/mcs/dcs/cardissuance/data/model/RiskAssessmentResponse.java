/*
 * Holds a risk-assessment reply as a list of entries, each a single accept flag. The flag is a
 * primitive boolean, so an unset flag reads as false.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

public class RiskAssessmentResponse extends BaseDcsResponse {
    private List<Content> responseDataList;

    public List<Content> getResponseDataList() {
        return responseDataList;
    }

    public static class Content {
        private boolean accept;

        public boolean isAccept() {
            return accept;
        }
    }
}
