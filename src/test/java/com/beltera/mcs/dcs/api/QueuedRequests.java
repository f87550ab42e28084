package com.beltera.mcs.dcs.api;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.beltera.mcs.http.VolleyHttpHandler;

import java.lang.reflect.Field;
import java.util.Set;

/**
 * Reads the request last handed to the Volley queue the app's VolleyHttpHandler sends through, and
 * hands it an answer as the server would.
 */
public final class QueuedRequests {

    private QueuedRequests() {
    }

    public static RequestQueue queue() throws Exception {
        Field queueField = VolleyHttpHandler.class.getDeclaredField("contextQueue");
        queueField.setAccessible(true);
        return (RequestQueue) queueField.get(null);
    }

    public static Request<?> last() throws Exception {
        RequestQueue queue = queue();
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

    public static void answerLast(String json) throws Exception {
        new ExecutorDelivery(new Handler(Looper.getMainLooper())).postResponse(last(), Response.success(json, null));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
