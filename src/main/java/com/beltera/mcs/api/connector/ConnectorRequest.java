/*
 * Mutable holder for one connector call: a connector id, a type string, a URL, and header and
 * param maps. ConnectorService.executeRequest reads the id to pick a connector, passes the type as
 * the router's extra argument and the URL as its endpoint, and sends params and headers along.
 * Setters store the references they are given and validate nothing.
 */
package com.beltera.mcs.api.connector;

import java.util.Map;

public class ConnectorRequest {

    private ConnectorId connectorId;
    private String type;
    private String url;
    /**
     * Passed by executeRequest as the router's operation map, which LocalDatabaseConnector hands
     * to the dispatcher.
     */
    private Map<String,Object> headers;
    private Map<String,Object> params;

    public String getUrl() {
        return url;
    }

    public void setConnectorId(ConnectorId connectorId) {

        try {
            this.connectorId = connectorId;
        }catch (ConnectorRequestException e){}
    }

    public void setUrl(String url) {

        try{
            this.url = url;
        }catch (ConnectorRequestException e){}

    }

    public void setParams(Map<String, Object> params) {

        try {
            this.params = params;
        }catch (ConnectorRequestException e){}
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {

        try {
            this.type = type;
        }catch (ConnectorRequestException e){}
    }

    public void setHeaders(Map<String, Object> headers) {

        try {
            this.headers = headers;
        }catch (ConnectorRequestException e){}
    }

    public ConnectorId getConnectorId() {
        return connectorId;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public Map<String, Object> getHeaders() {
        return headers;
    }

    public void logRequest(String s) {
    }
}
