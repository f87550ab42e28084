/*
 * Carries the reply that hands out an application reference id: the base status fields plus a
 * settable list of Content entries, each pairing the id string with a flag saying whether the
 * application is new.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

public class AppReferenceIdResponse extends BaseDcsResponse {

    private List<Content> responseDataList;

    public List<Content> getResponseDataList() {
        return responseDataList;
    }
    public void setResponseDataList(List<Content> responseDataList) {
        this.responseDataList = responseDataList;
    }

    public static class Content {

        String applicationReferenceId;
        boolean newApplication;

        public String getApplicationReferenceId() { return applicationReferenceId; }
        public boolean isNewApplication() { return newApplication; }

    }

}
