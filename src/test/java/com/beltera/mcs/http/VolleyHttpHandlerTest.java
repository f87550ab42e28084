/*
 * Drives the singleton VolleyHttpHandler through its three request kinds and checks where each
 * failure lands, then feeds its listeners answers that are not JSON. The first test fires all
 * three requests at a local port, then sleeps and drains the main looper until three errors arrive
 * or 200 rounds of 100 ms (about 20 seconds) pass, since the errors are delivered through the main
 * looper. The remaining tests call the handler's nested listeners directly with an HTML page,
 * without any request queue, and check that the answer reaches the error path.
 */
package com.beltera.mcs.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.volley.NetworkResponse;
import com.beltera.mcs.SdkSetup;
import com.beltera.mcs.api.connector.ConnectorResponseListener;
import com.beltera.mcs.dcs.api.DcsApiResListener;
import com.beltera.mcs.dcs.api.ErrorType;
import com.beltera.mcs.exception.OndotRuntimeException;
import com.beltera.mcs.interfaces.EventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's three request kinds (logged, API, download) add the device headers of
 * DeviceInfoUtils.buildHeaders when they are sent. That builder first reads the device id, which
 * DeviceUuidStore derives from a secure setting under a hidden name: none is there, so each request
 * stops there and reaches its error listener with that stop before anything goes out to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class VolleyHttpHandlerTest {

    /**
     * The exception class name that each of the three error messages must contain.
     */
    private static final String HEADER_STOP = OndotRuntimeException.class.getName();

    @Test
    public void loggedApiAndDownloadRequestsBuildTheDeviceHeadersAndStopAtTheDeviceId() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SdkSetup.configure(context);
        final List<String> errors = new ArrayList<>();
        EventListener logged = new EventListener() {
            @Override
            public void onEvent(String name, Object data) {
            }

            @Override
            public void onValue(String name, String value) {
                errors.add(name + " " + value);
            }
        };
        ConnectorResponseListener connector = new ConnectorResponseListener() {
            @Override
            public void onMessage(String message) {
            }

            @Override
            public void onSuccess(Map<String, Object> response, Map<String, Object> operation) {
            }

            @Override
            public void onError(int errorCode, String responseError) {
                errors.add(errorCode + " " + responseError);
            }
        };
        // A loopback address on port 9. The requests stop while building their headers, so nothing
        // is expected to reach it.
        String url = "http://127.0.0.1:9/";

        VolleyHttpHandler.getInstance().sendLoggedRequest(context, url, "device-uuid", logged);
        VolleyHttpHandler.getInstance().sendApiRequest(context, new HashMap<>(), url, "method", "action", connector);
        VolleyHttpHandler.getInstance().downloadFile(context, new HashMap<>(), url, "action", connector);
        for (int i = 0; i < 200 && errors.size() < 3; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Sorting makes the order of arrival irrelevant: both "440 …" connector errors come before
        // "device-uuid …" because '4' sorts before 'd'.
        errors.sort(null);
        assertEquals(3, errors.size());
        // The API and download requests report code 440 through the connector's onError. The
        // logged request reports instead through onValue, under its name "device-uuid".
        assertTrue(errors.get(0), errors.get(0).startsWith("440 ") && errors.get(0).contains(HEADER_STOP));
        assertTrue(errors.get(1), errors.get(1).startsWith("440 ") && errors.get(1).contains(HEADER_STOP));
        assertTrue(errors.get(2), errors.get(2).startsWith("device-uuid ") && errors.get(2).contains(HEADER_STOP));
    }

    @Test
    public void cancellingBeforeAnyRequestMadeTheQueueDoesNothing() {
        // as in a fresh process, where no download or API request has made the queue yet
        ReflectionHelpers.setStaticField(VolleyHttpHandler.class, "defaultQueue", null);

        VolleyHttpHandler.getInstance().cancelRequest("method");
        VolleyHttpHandler.getInstance().cancelAllRequests();
    }

    @Test
    public void aLoggedRequestAnsweredWithoutJsonReachesTheErrorValue() {
        final List<String> values = new ArrayList<>();
        EventListener logged = new EventListener() {
            @Override
            public void onEvent(String name, Object data) {
                values.add(name + " event");
            }

            @Override
            public void onValue(String name, String value) {
                values.add(name + " value");
            }
        };

        // Built directly with the same URL and name as a logged request, and handed an HTML body
        // instead of JSON.
        new VolleyHttpHandler.JsonValueListener(RuntimeEnvironment.getApplication(), "http://127.0.0.1:9/",
                "device-uuid", logged).onResponse("<html><body>Service Unavailable</body></html>");

        // Exactly one callback, and it is onValue under the request's name, not onEvent: the body
        // that cannot be parsed is reported as the error value.
        assertEquals(1, values.size());
        assertEquals("device-uuid value", values.get(0));
    }

    @Test
    public void issuanceRequestsAnsweredWithoutJsonReachTheErrorPath() {
        final List<String> results = new ArrayList<>();
        DcsApiResListener<Object> issuance = new DcsApiResListener<Object>() {
            @Override
            public void onResponse(Object response) {
                results.add("response");
            }

            @Override
            public void onError(ErrorType type, String apiErrorMsg) {
                results.add(type.name());
            }
        };
        String page = "<html><body>Service Unavailable</body></html>";
        VolleyHttpHandler handler = VolleyHttpHandler.getInstance();

        // One listener is given the page as a String and the other as a NetworkResponse of the
        // same bytes. Both turn the HTML into NETWORK_ERROR, and neither calls onResponse.
        handler.new StringResponseListener(Map.class, issuance).onResponse(page);
        handler.new JsonResponseListener(Map.class, issuance).onResponse(new NetworkResponse(page.getBytes()));

        assertEquals(List.of("NETWORK_ERROR", "NETWORK_ERROR"), results);
    }
}
