package com.beltera.mcs.dcs.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.volley.Request;
import com.beltera.mcs.SdkSetup;
import com.beltera.mcs.dcs.api.volley.DcsMultipartRequest;
import com.beltera.mcs.dcs.cardissuance.data.model.UpdateChannelResponse;
import com.beltera.mcs.dcs.cardissuance.utils.DcsRequestUtils;
import com.beltera.mcs.exception.OndotRuntimeException;
import com.beltera.mcs.utils.DeviceUuidStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A step's request is built by DcsApi, which heads it with the session, keys and device id. */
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
        SdkSetup.configure(context);
    }

    @Test
    public void aStepsRequestStopsAtTheDeviceIdBeforeItIsSent() {
        DcsApi api = DcsApi.getInstance(context);

        // every request carries the device id, which DeviceUuidStore reads from a secure setting
        // under a hidden name: none is there, so no request reaches Volley
        OndotRuntimeException stop = assertThrows(OndotRuntimeException.class, () -> api.updateChannel(
                DcsRequestUtils.createUpdateChannelRequest(context, 7), DcsApiRequestTest.<UpdateChannelResponse>ignore()));

        assertEquals(DeviceUuidStore.class.getName(), stop.getStackTrace()[0].getClassName());
    }

    @Test
    public void aMultipartBodyCarriesAccentedTextInItsEncoding() throws Exception {
        // the signed name goes in as a part's name, as RequestController.uploadSignature sends it
        List<Map<String, DcsMultipartRequest.Part>> parts = Collections.singletonList(
                Collections.singletonMap("7", new DcsMultipartRequest.Part("José", new byte[]{1}, "typed")));
        DcsMultipartRequest request = new DcsMultipartRequest(Request.Method.POST, "http://127.0.0.1/", parts,
                Collections.singletonMap("note", "Zoë"), null, null, null);

        String body = new String(request.getBody(), "UTF-8");
        assertTrue(body.contains("José"));
        assertTrue(body.contains("Zoë"));
    }
}
