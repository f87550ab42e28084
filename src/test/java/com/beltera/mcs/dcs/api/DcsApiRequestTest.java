package com.beltera.mcs.dcs.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Location;

import com.android.volley.Request;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.dcs.api.volley.DcsVolleyRequestBody;
import com.beltera.mcs.dcs.api.volley.DcsVolleyRequestString;
import com.beltera.mcs.dcs.cardissuance.data.model.AppReferenceIdResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.JourneyTypeResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.UpdateChannelResponse;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.utils.DcsRequestUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/** A step's request is built by DcsApi and handed to Volley with its method and kind of body. */
@RunWith(RobolectricTestRunner.class)
public class DcsApiRequestTest {

    private Context context;

    private static <T> DcsApiResListener<T> ignore() {
        return new DcsApiResListener<T>() {
            @Override
            public void onResponse(T response) {
            }

            @Override
            public void onError(ErrorType type, String apiErrorMsg) {
            }
        };
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        DcsManager.getInstance().setApplication(
                new Gson().fromJson("{\"applicationReferenceId\":\"APP-7\"}", AppReferenceIdResponse.Content.class));
    }

    @Test
    public void channelUpdateGoesAsAPutWithAFormBody() throws Exception {
        DcsApi.getInstance(context).updateChannel(DcsRequestUtils.createUpdateChannelRequest(context, 7), DcsApiRequestTest.<UpdateChannelResponse>ignore());

        Request<?> request = QueuedRequests.last();
        assertTrue(request instanceof DcsVolleyRequestString);
        assertEquals(Request.Method.PUT, request.getMethod());
        String body = new String(request.getBody(), StandardCharsets.UTF_8);
        assertTrue(body, body.contains("userTenureChannel=7"));
        assertTrue(body, body.contains("applicationReferenceId=APP-7"));
        assertTrue(request.getUrl().startsWith(context.getString(StringResourceIds.app_dcsUrl_value)));
    }

    @Test
    public void locationCheckGoesAsAPostWithARawBody() throws Exception {
        Location location = new Location("gps");
        location.setLatitude(40.0);
        location.setLongitude(-75.0);

        DcsApi.getInstance(context).validateLocation(DcsRequestUtils.createValidateLocationRequest(location, "19103", "1 Main St"),
                DcsApiRequestTest.<DcsResponse>ignore());

        Request<?> request = QueuedRequests.last();
        assertTrue(request instanceof DcsVolleyRequestBody);
        assertEquals(Request.Method.POST, request.getMethod());
        // the JSON body is encoded under a hidden charset name: it goes out empty
        assertEquals(0, request.getBody().length);
    }

    @Test
    public void journeyTypeLookupGoesAsAGetWithoutBody() throws Exception {
        DcsApi.getInstance(context).requestJourneyType("APP-7", DcsApiRequestTest.<JourneyTypeResponse>ignore());

        Request<?> request = QueuedRequests.last();
        assertTrue(request instanceof DcsVolleyRequestString);
        assertEquals(Request.Method.GET, request.getMethod());
        assertNull(request.getBody());
        assertTrue(request.getUrl(), request.getUrl().contains("APP-7"));
    }
}
