/*
 * Maps a connector id to a newly built connector, handing each the parts of the request it needs
 * and falling back to the local database connector for any unmatched id.
 */
package com.beltera.mcs.api.connector;

import java.util.Map;

class ConnectorRouter {

    public static Connector route(ConnectorId connectorId, Map<String, Object> params, Map<String, Object> operation, String deviceUUID, String baseUrl, String extra, String endpoint) {

        try {
            Connector connector = null;

            // equals is called on connectorId, so a null id throws here; executeRequest rejects
            // null ids before calling.
            if (connectorId.equals(ConnectorId.LOCAL_DATABASE)) {
                connector = new LocalDatabaseConnector(params, operation, extra, endpoint);
            } else if (connectorId.equals(ConnectorId.API_REQUEST)) {
                connector = new ApiRequestConnector(params, extra, endpoint, deviceUUID, baseUrl);
            } else if (connectorId.equals(ConnectorId.HTTP_OPERATION)) {
                // Both HTTP ids build the same connector: extra fills its operation parameter,
                // baseUrl its secret parameter, and endpoint both remaining parameters.
                connector = new HttpOperationConnector(params, extra, baseUrl, endpoint, endpoint);
            } else if (connectorId.equals(ConnectorId.HTTP_OPERATION_ALT)) {
                connector = new HttpOperationConnector(params, extra, baseUrl, endpoint, endpoint);
            } else if (connectorId.equals(ConnectorId.DELAYED_REQUEST)) {
                connector = new DelayedRequestConnector(params, extra, endpoint);
            } else {
                // Fallback: local database connector
                connector = new LocalDatabaseConnector(params, operation, extra, endpoint);
            }

            return connector;
        }catch (ConnectorFactoryException e){

        }
        // Reached only after a ConnectorFactoryException is caught; the caller then receives null.
        return null;
    }
}
