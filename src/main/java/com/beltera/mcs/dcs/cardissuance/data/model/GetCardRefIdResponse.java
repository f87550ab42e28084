/*
 * Models the reply that returns a card reference id: the base status fields plus a read-only list
 * of entries, each holding one card reference id string.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.ArrayList;
import java.util.List;

public class GetCardRefIdResponse extends BaseDcsResponse {

    private ArrayList<ResponseDataList> responseDataList;

    public List<ResponseDataList> getResponseDataList() {
        return responseDataList;
    }

    public static class ResponseDataList {

        String cardReferenceId;

        public String getCardReferenceId() { return cardReferenceId; }
    }

}
