/*
 * Checks `ResponseSuccessChecker.isSuccessful` and `ResponseMessageHelper.extractUserMessage` on
 * responses parsed from raw JSON. Success turns on the nested response code, not the top-level
 * success flag. A missing status object gives failure and a null message.
 */
package com.beltera.mcs.dcs.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A server answer counts as a success only with response code 0; its user message is read back. */
@RunWith(RobolectricTestRunner.class)
public class ResponseSuccessCheckerTest {

    /**
     * Builds each response from the exact server body under test with a fresh Gson instance, so
     * each test states its input in full.
     */
    private static BaseDcsResponse parse(String json) {
        return new Gson().fromJson(json, BaseDcsResponse.class);
    }

    @Test
    public void codeZeroIsASuccess() {
        assertTrue(ResponseSuccessChecker.isSuccessful(parse("{\"responseStatus\":{\"responseCode\":0}}")));
    }

    @Test
    public void nonZeroCodeIsAFailureWhateverTheSuccessFlag() {
        // statusSuccess is true here, yet code 101 must still count as a failure, so the flag
        // alone decides nothing.
        BaseDcsResponse response = parse("{\"statusSuccess\":true,\"responseStatus\":{\"responseCode\":101,\"userMessage\":\"Already issued\"}}");

        assertFalse(ResponseSuccessChecker.isSuccessful(response));
        assertEquals("Already issued", ResponseMessageHelper.extractUserMessage(response));
    }

    @Test
    public void missingStatusIsAFailureWithoutMessage() {
        BaseDcsResponse response = parse("{}");

        assertFalse(ResponseSuccessChecker.isSuccessful(response));
        // A null response is covered too and must report failure rather than throw.
        assertFalse(ResponseSuccessChecker.isSuccessful(null));
        assertNull(ResponseMessageHelper.extractUserMessage(response));
    }
}
