package com.beltera.mcs.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Values the app keeps are sealed with its own key and come back only with that key. */
@RunWith(RobolectricTestRunner.class)
public class CryptoHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void encryptedValueDecryptsBackAndDoesNotShowThePlainText() {
        String sealed = CryptoHelper.encrypt("4111111111111111", context);

        assertNotNull(sealed);
        assertFalse(sealed.contains("4111111111111111"));
        assertEquals("4111111111111111", CryptoHelper.decrypt(null, sealed, context));
    }

    @Test
    public void sameValueSealsDifferentlyEachTime() {
        assertNotEquals(CryptoHelper.encrypt("secret", context), CryptoHelper.encrypt("secret", context));
    }

    @Test
    public void valueSealedWithTheAppKeyDoesNotOpenUnderAnotherAlias() {
        String sealed = CryptoHelper.encrypt("secret", context);

        assertNull(CryptoHelper.decrypt("second", sealed, context));
    }

    @Test
    public void alteredOrPlainTextDoesNotDecrypt() {
        String sealed = CryptoHelper.encrypt("secret", context);
        int middle = sealed.length() / 2;
        char flipped = sealed.charAt(middle) == 'A' ? 'B' : 'A';
        String altered = sealed.substring(0, middle) + flipped + sealed.substring(middle + 1);

        assertNull(CryptoHelper.decrypt(null, altered, context));
        assertNull(CryptoHelper.decrypt(null, "not sealed", context));
    }

    @Test
    public void passcodeDigestMatchesOnlyTheSamePasscode() {
        String stored = CryptoHelper.encrypt("1234", true, context);

        assertNotEquals("1234", stored);
        assertTrue(CryptoHelper.matches(context, stored, "1234"));
        assertFalse(CryptoHelper.matches(context, stored, "4321"));
    }

    /**
     * Instant access checks the passcode that PasscodeActivity keeps in the user's row of
     * PasscodeProvider; no provider answers that row's URI (its scheme is a hidden string), so no
     * passcode is found and none is accepted.
     */
    @Test
    public void instantAccessFindsNoPasscodeInThePasscodeTable() {
        assertFalse(CryptoHelper.isPasscodeValid(context, "user", "1234"));
    }
}
