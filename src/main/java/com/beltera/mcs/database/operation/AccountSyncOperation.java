package com.beltera.mcs.database.operation;

import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.AccountProvider;

import java.util.Map;

/**
 * Stores the accounts of a server answer in the table of AccountProvider.
 */
public class AccountSyncOperation extends ListSyncOperation {

    public AccountSyncOperation(String requestTag, Map<String, Object> requestParams, Map<String, Object> responseData,
            ConnectorResponseListener listener) {
        super(requestTag, requestParams, responseData, listener, AccountProvider.CONTENT_URI);
    }
}
