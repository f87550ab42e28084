/*
 * Models a credit check reply: the base status fields plus a list of Content entries, each with
 * one accept flag that reads false unless set.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.ArrayList;
import java.util.List;

public class CreditCheckResponse extends BaseDcsResponse {

    private ArrayList<Content> responseDataList;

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
