package com.beltera.mcs.database.operation;

import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.AlertChannelMappingProvider;

import java.util.Map;

/**
 * Stores the notification channels of a server answer in the table of AlertChannelMappingProvider.
 */
public class NotificationSyncOperation extends ListSyncOperation {

    public NotificationSyncOperation(String requestTag, Map<String, Object> responseData, ConnectorResponseListener listener) {
        super(requestTag, null, responseData, listener, AlertChannelMappingProvider.CONTENT_URI);
    }
}
