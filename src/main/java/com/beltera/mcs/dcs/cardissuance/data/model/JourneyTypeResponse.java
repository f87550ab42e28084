/*
 * Models the reply that describes the current step of an application journey: the base status
 * fields plus a settable list of Content entries. Each entry gives the process type, its position
 * and the last position, whether it is the last process, the content ids to load, whether the exit
 * menu is enabled with its option names, and a resume expiry time as text. Only processType and
 * resumeExpiryTime can be changed after creation.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

public class JourneyTypeResponse extends BaseDcsResponse {

    private List<Content> responseDataList;

    public List<Content> getResponseDataList() {
        return responseDataList;
    }

    public void setResponseDataList(List<Content> responseDataList) {
        this.responseDataList = responseDataList;
    }

    public static class Content {

        /**
         * Exit menu option names as constants for matching entries of journeyExitMenuOptionList.
         */
        public static final String ABANDON = "ABANDON";
        public static final String SAVE = "SAVE";

        /**
         * Integer ids in list order; the list itself may be null when absent.
         */
        private List<Integer> contentIdList;
        private boolean journeyExitMenuEnabled;
        private List<String> journeyExitMenuOptionList;
        private boolean lastProcess;
        /**
         * Both positions are ints that read 0 when absent, so 0 cannot tell a missing value from
         * position zero.
         */
        private int processLastPosition;
        private int processPosition;
        private String processType;
        private String resumeExpiryTime;

        public List<Integer> getContentIdList() {
            return contentIdList;
        }

        public List<String> getJourneyExitMenuOptionList() {
            return journeyExitMenuOptionList;
        }

        public int getProcessLastPosition() {
            return processLastPosition;
        }

        public int getProcessPosition() {
            return processPosition;
        }

        public String getProcessType() {
            return processType;
        }

        public String getResumeExpiryTime() {
            return resumeExpiryTime;
        }

        public boolean isJourneyExitMenuEnabled() {
            return journeyExitMenuEnabled;
        }

        public boolean isLastProcess() {
            return lastProcess;
        }

        public void setProcessType(String processType) {
            this.processType = processType;
        }
        /**
         * Stores the time as the given text; no date parsing or format check happens here.
         */
        public void setResumeExpiryTime(String date) { this.resumeExpiryTime = date; }
    }
}
