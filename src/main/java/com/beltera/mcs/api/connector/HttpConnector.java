/*
 * Sends a logged request for one URL through the shared Volley handler, passing along the device
 * id given at construction. Any exception from the send is caught and logged at debug level with
 * its message, so send never reports an error to its caller.
 */
package com.beltera.mcs.api.connector;

import android.content.Context;

import com.beltera.mcs.StringLookup;
import com.beltera.mcs.http.VolleyHttpHandler;
import com.beltera.mcs.interfaces.EventListener;
import com.beltera.mcs.logger.AppLogger;

public class HttpConnector implements HttpRequestSender {

    AppLogger logger = new AppLogger();
    /**
     * Holds the device id from the constructor, not a separate credential.
     */
    private String secret;
    String endpoint = null;

    public HttpConnector(String url, String deviceUUID) {
        this.secret = deviceUUID;
        this.endpoint = url;
    }

    @Override
    public void send(Context applicationContext, EventListener eventListener) {
        try {

            VolleyHttpHandler.getInstance().sendLoggedRequest(applicationContext, this.endpoint, this.secret, eventListener);
        } catch (Exception e) {
            logger.d(Integer.parseInt("0")==0? StringLookup.lookup(37 - 23, ""):null, e.getMessage());
        }
    }
}
