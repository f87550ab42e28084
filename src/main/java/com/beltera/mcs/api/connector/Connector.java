/*
 * Contract for connectors: execute runs the work and reports results through the listener.
 */
package com.beltera.mcs.api.connector;

import android.content.Context;

public interface Connector {

    void execute(Context applicationContext, ConnectorResponseListener connectorResponseListener);
}
