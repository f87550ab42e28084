package com.beltera.mcs.database.operation;

import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.CardsProvider;

import java.util.Map;

/**
 * Stores the cards of a server answer in the table of CardsProvider.
 */
public class CardSyncOperation extends ListSyncOperation {

    public CardSyncOperation(String requestTag, Map<String, Object> requestParams, Map<String, Object> responseData,
            ConnectorResponseListener listener) {
        super(requestTag, requestParams, responseData, listener, CardsProvider.CONTENT_URI);
    }
}
