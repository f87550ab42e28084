/*
 * Runs an API request through the shared Volley handler only when the stored operation string
 * equals one looked-up value. A null or different operation makes execute do nothing and leaves
 * the listener uncalled. The handler receives the params, the secret field, the endpoint, the
 * extra string and the listener.
 */
package com.beltera.mcs.api.connector;

import android.content.Context;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.http.VolleyHttpHandler;
import com.beltera.mcs.logger.AppLogger;

import java.util.Map;

public class HttpOperationConnector implements Connector{

    private AppLogger logger;
    private String operation;
    private String endpoint;
    private String extra;
    private Map<String,Object> params;
    private String secret;

    public HttpOperationConnector(Map<String, Object> params, String operation, String secret, String extra, String endpoint) {

        this.logger = new AppLogger();
        this.params = params;
        this.operation = operation;
        this.extra = extra;
        this.endpoint = endpoint;
        this.secret = secret;
    }

    @Override
    public void execute(Context appContext, ConnectorResponseListener responseListener) {

        // The ternary always selects 689, since parseInt of "0" is 0.
        if(operation != null && operation.equals(StringLookup.lookup(Integer.parseInt("0") != 0 ? 1 : 689, ""))){
            try{
                VolleyHttpHandler responseHandler = VolleyHttpHandler.getInstance();
                responseHandler.sendApiRequest(appContext, this.params, this.secret, this.endpoint, this.extra, responseListener);

            }catch(Exception e){
                // Exceptions thrown while sending are logged with their message and the exception,
                // and the listener is not told.
                logger.error(Integer.parseInt("0")==0? StringLookup.lookup(53 * 33, ""):null, new StringBuilder().append(Integer.parseInt("0")==0? StringLookup.lookup(225, ""):null).append(e.getMessage()).toString(), e);
            }
        }
    }
}
