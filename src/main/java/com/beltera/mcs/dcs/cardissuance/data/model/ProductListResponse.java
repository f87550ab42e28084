/*
 * Server answer holding a list of card product entries, and those entries carry no fields here.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

public class ProductListResponse extends BaseDcsResponse {
    private List<Card> responseDataList;

    public List<Card> getResponseDataList() {
        return responseDataList;
    }

    public static class Card {
    }
}
