package com.beltera.mcs.database.operation;

import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.database.FundTransferProvider;

import java.util.Map;

/**
 * Stores the payments of a server answer in the table of FundTransferProvider.
 */
public class PaymentSyncOperation extends ListSyncOperation {

    public PaymentSyncOperation(String requestTag, Map<String, Object> requestParams, Map<String, Object> responseData,
            ConnectorResponseListener listener) {
        super(requestTag, requestParams, responseData, listener, FundTransferProvider.BASE_URI);
    }
}
