/*
 * Holds the reply to adding cards: the base status fields plus a read-only list of entries, each
 * carrying a list of card reference id strings.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.ArrayList;
import java.util.List;

public class AddCardResponse extends BaseDcsResponse {

    private ArrayList<ResponseDataList> responseDataList;

    public List<ResponseDataList> getResponseDataList() {
        return responseDataList;
    }

    public static class ResponseDataList {

        List<String> cardReferenceIds;

        public List<String> getCardReferenceIds() {
            return cardReferenceIds;
        }
    }

}
