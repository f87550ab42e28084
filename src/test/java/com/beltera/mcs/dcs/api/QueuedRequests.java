package com.beltera.mcs.dcs.api;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.beltera.mcs.http.VolleyHttpHandler;

import java.lang.reflect.Field;
import java.util.Set;

/** Reads the request last handed to the Volley queue the app's VolleyHttpHandler sends through. */
public final class QueuedRequests {

    private QueuedRequests() {
    }

    public static Request<?> last() throws Exception {
        Field queueField = VolleyHttpHandler.class.getDeclaredField("contextQueue");
        queueField.setAccessible(true);
        RequestQueue queue = (RequestQueue) queueField.get(null);
        Field requestsField = RequestQueue.class.getDeclaredField("mCurrentRequests");
        requestsField.setAccessible(true);
        Request<?> last = null;
        synchronized (requestsField.get(queue)) {
            for (Request<?> request : (Set<Request<?>>) requestsField.get(queue)) {
                if (last == null || request.getSequence() > last.getSequence()) {
                    last = request;
                }
            }
        }
        return last;
    }
}
