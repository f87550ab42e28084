package com.beltera.mcs.api.connector;

/**
 * Which connector carries a request: the local database, a file download, the app's server,
 * or the canned answers of demo mode after a short delay.
 */
public enum ConnectorId {
    LOCAL_DATABASE,
    API_REQUEST,
    HTTP_OPERATION,
    HTTP_OPERATION_ALT,
    DELAYED_REQUEST
}
