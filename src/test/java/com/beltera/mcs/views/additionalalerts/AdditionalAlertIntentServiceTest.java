package com.beltera.mcs.views.additionalalerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.database.CardsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;

import java.util.Collections;

/**
 * The alerts of a card, as the service loads them for AdditionalAlertsActivity: a card id that no
 * card row matches still gets its result, with no alert types, and the card query is closed. The
 * result's keys are hidden strings, so its last entry (the integration alert types) is the one read.
 */
@RunWith(RobolectricTestRunner.class)
public class AdditionalAlertIntentServiceTest {

    @Test
    public void aCardWithNoRowGetsAnEmptyResultAndClosesItsQuery() {
        AdditionalAlertIntentService service = Robolectric.buildService(AdditionalAlertIntentService.class).create().get();
        RoboCursor noCards = new RoboCursor();
        noCards.setColumnNames(Collections.singletonList(""));
        shadowOf(service.getContentResolver()).setCursor(CardsProvider.CONTENT_URI, noCards);
        int[] resultCode = {0};
        Bundle[] result = {null};
        Intent work = new Intent().putExtra(StringDecoder.decode("", 513), new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int code, Bundle data) {
                resultCode[0] = code;
                result[0] = data;
            }
        });

        service.onHandleWork(work);

        assertEquals(-1, resultCode[0]);
        assertEquals(Collections.emptyList(), result[0].getSerializable(StringDecoder.decode("", 3)));
        assertTrue(noCards.isClosed());
    }
}
