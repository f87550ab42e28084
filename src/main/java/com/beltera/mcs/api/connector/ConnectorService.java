/*
 * Lazily created singleton that starts connector work. sendRequest checks its inputs and hands the
 * URL and device id to an HttpConnector. executeRequest rejects a request without a connector id,
 * records the base URL, asks ConnectorRouter for a connector and runs it with the caller's
 * listener. The base URL field is shared by both methods and is overwritten by every
 * executeRequest.
 */
package com.beltera.mcs.api.connector;

import android.content.Context;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.exception.OndotBlankValueError;
import com.beltera.mcs.exception.OndotConnectorIdNullException;
import com.beltera.mcs.interfaces.EventListener;

import java.util.Map;

public class ConnectorService {

    private  static ConnectorService instance;

    private String baseUrl;

    private ConnectorService(){}

    public static ConnectorService getInstance(){

        if(instance==null){

            instance = new ConnectorService();
        }

        return instance;
    }

    private void requireNonBlank(Object o) {
        try {
            // Throws only for null; any non-null value, including an empty string, passes.
            if (o == null) throw new OndotBlankValueError(StringLookup.lookup(155, ""));
        }catch (CbesConnectorException e){

        }
    }

    public void sendRequest(Context context, String url, String deviceUUID, EventListener eventListener){

        try {
            this.requireNonBlank(context);
            // parseInt of "0" is always 0, so the URL check always runs.
            if (Integer.parseInt("0") == 0) {
                this.requireNonBlank(url);
            }
            // Filled only when no earlier call set it, and it is not handed to the HttpConnector.
            if (this.baseUrl == null) {
                this.baseUrl = StringDecoder.decode("", 106);
            }

            HttpConnector httpRequest = new HttpConnector(url, deviceUUID);
            httpRequest.send(context, eventListener);
        }catch (CbesConnectorException e){

        }
    }


    public void executeRequest(ConnectorRequest connectorRequest, String deviceUUID, Context context, String baseUrl, ConnectorResponseListener connectorResponseListener) throws OndotConnectorIdNullException {

        try {
            if (connectorRequest.getConnectorId() == null) {
                throw new OndotConnectorIdNullException();
            }

            // A null argument replaces the shared base URL with a looked-up default; a non-null
            // one overrides it.
            if (baseUrl == null) {
                this.baseUrl = StringLookup.lookup(1551, "");
            } else {
                this.baseUrl = baseUrl;
            }

            Connector connector = null;
            Map<String,Object> params = null;
            Map<String,Object> extras = null;
            if(Integer.parseInt("0") == 0) {

                params = connectorRequest.getParams();
                extras = connectorRequest.getHeaders();
            }

            // The request's headers travel as the router's operation map, its type as extra, and
            // its URL as endpoint.
            connector = ConnectorRouter.route(connectorRequest.getConnectorId(), params, extras, deviceUUID, this.baseUrl, connectorRequest.getType(), connectorRequest.getUrl());
            connector.execute(context, connectorResponseListener);

        }catch (CbesConnectorException e){


        }
    }

}
