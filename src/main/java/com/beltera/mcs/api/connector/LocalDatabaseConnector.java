/*
 * Forwards a stored database request to the shared DatabaseOperationDispatcher, which picks and
 * starts the matching background task.
 */
package com.beltera.mcs.api.connector;

import android.content.Context;

import java.util.Map;

public class LocalDatabaseConnector implements Connector{

    private Map<String,Object> params;
    private Map<String,Object> extra;
    private String operation;

    /**
     * Values are renamed on the way in: the operation map lands in extra, the details string in
     * operation, and the extra string argument is not stored.
     */
    public LocalDatabaseConnector(Map<String, Object> params, Map<String, Object> operation, String extra, String details) {

        this.params = params;
        this.extra = operation;
        this.operation = details;
    }


    @Override
    public void execute(Context appContext, ConnectorResponseListener responseListener) {

        try {
            DatabaseOperationDispatcher databaseOperationFactory = DatabaseOperationDispatcher.getInstance();
            // The dispatcher's return value is discarded; results arrive only through
            // responseListener.
            databaseOperationFactory.dispatch(appContext, this.params, this.extra, this.operation, responseListener);

        }catch (DatabaseConnectorException e){}
    }
}
