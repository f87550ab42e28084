package com.beltera.mcs.database.operation;

import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.SubscriberProvider;

import java.util.Map;

/**
 * Stores the customer of a server answer in the table of SubscriberProvider.
 */
public class CustomerSyncOperation extends ListSyncOperation {

    public CustomerSyncOperation(String requestTag, Map<String, Object> responseData, ConnectorResponseListener listener) {
        super(requestTag, null, responseData, listener, SubscriberProvider.CONTENT_URI);
    }
}
