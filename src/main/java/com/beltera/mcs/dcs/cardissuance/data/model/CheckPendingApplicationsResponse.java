/*
 * Models the reply to a check for pending applications: the base status fields plus a settable
 * list of PendingApplicationInfo entries. Each entry says whether an application is pending and
 * lists the journey start menu options to offer, and both parts can be set in code.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

public class CheckPendingApplicationsResponse extends BaseDcsResponse {

    private List<PendingApplicationInfo> responseDataList;

    public List<PendingApplicationInfo> getResponseDataList() {
        return responseDataList;
    }
    public void setResponseDataList(List<PendingApplicationInfo> responseDataList) {
        this.responseDataList = responseDataList;
    }

    public static class PendingApplicationInfo {

        /**
         * Start menu option names kept as constants, so code matching list entries uses one
         * spelling.
         */
        public static final String CREATE = "CREATE";
        public static final String RESUME = "RESUME";
        public static final String ABANDON = "ABANDON";

        List<String> journeyStartMenuOptionList;
        boolean pendingApplication;

        public List<String> getJourneyStartMenuOptionList() { return journeyStartMenuOptionList; }
        /**
         * The getter uses a has prefix, while the setter below keeps the name
         * setPendingApplication.
         */
        public boolean hasPendingApplication() { return pendingApplication; }
        public void setJourneyStartMenuOptionList(List<String> journeyStartMenuOptionList) {
            this.journeyStartMenuOptionList = journeyStartMenuOptionList;
        }
        public void setPendingApplication(boolean pendingApplication) {
            this.pendingApplication = pendingApplication;
        }
    }
}
