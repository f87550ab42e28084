/*
 * Models the reply to a duplicate card check: the base status fields plus a list of entries, each
 * holding an application reference id and a duplication result flag.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.ArrayList;
import java.util.List;

public class DuplicateCardCheckResponse extends BaseDcsResponse {

    private ArrayList<ResponseDataList> responseDataList;

    public List<ResponseDataList> getResponseDataList() {
        return responseDataList;
    }

    public static class ResponseDataList {

        String applicationReferenceId;
        boolean productDuplicationDetectedResult;

        public String getApplicationReferenceId() { return applicationReferenceId; }

    }


}
