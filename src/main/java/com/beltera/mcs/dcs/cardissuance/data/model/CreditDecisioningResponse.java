/*
 * Models a credit decision reply: the base status fields plus Content entries holding a decision
 * status string and policy text.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import com.beltera.mcs.StringLookup;

import java.util.List;

public class CreditDecisioningResponse extends BaseDcsResponse{

    /**
     * Both constants come from StringLookup when the class loads and are typed CharSequence, so
     * comparing one with a String should use contentEquals.
     */
    public final static CharSequence APPROVED = StringLookup.lookup(-83, "");
    public final static CharSequence DECLINED = StringLookup.lookup(455, "");

    private List<Content> responseDataList;

    public List<Content> getResponseDataList() {
        return responseDataList;
    }
    public static class Content {

        String decisionStatus;
        String policyContentText;

        public String getDecisionStatus() {
            return decisionStatus;
        }
        public String getPolicyContentText() {
            return policyContentText;
        }
    }

}
