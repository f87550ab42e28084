/*
 * Package-private contract: send a request with a context and an event listener.
 */
package com.beltera.mcs.api.connector;

import android.content.Context;

import com.beltera.mcs.interfaces.EventListener;

interface HttpRequestSender {

    void send(Context activityContext, EventListener eventListener);
}
