package com.beltera.mcs.database.operation;

import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.AlertGroupMappingProvider;

import java.util.Map;

/**
 * Stores the alert categories of a server answer in the table of AlertGroupMappingProvider.
 */
public class CategorySyncOperation extends ListSyncOperation {

    public CategorySyncOperation(String requestTag, Map<String, Object> responseData, ConnectorResponseListener listener) {
        super(requestTag, null, responseData, listener, AlertGroupMappingProvider.CONTENT_URI);
    }
}
