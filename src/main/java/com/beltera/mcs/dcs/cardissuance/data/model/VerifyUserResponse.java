/*
 * Answer to the user verification request, whose data list holds Content entries that each pair an
 * application reference id with a state status string; as a BaseDcsResponse it can be tested by
 * ResponseSuccessChecker like the other answers.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

public class VerifyUserResponse extends BaseDcsResponse {
    private List<Content> responseDataList;

    public List<Content> getResponseDataList() {
        return responseDataList;
    }

    public static class Content {
        private String applicationReferenceId;
        private String stateStatus;

        public String getApplicationReferenceId() {
            return applicationReferenceId;
        }

        public String getStateStatus() {
            return stateStatus;
        }
    }
}
