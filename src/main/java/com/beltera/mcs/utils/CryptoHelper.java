package com.beltera.mcs.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.beltera.mcs.AppInitializer;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.database.PasscodeProvider;
import com.beltera.mcs.keystore.KeyStoreHelper;
import com.beltera.mcs.keystore.SecureKeyStore;

import java.security.GeneralSecurityException;

/**
 * Encrypts and decrypts the values the app keeps (AES-GCM with the app's keys, see
 * {@link KeyStoreHelper}); a null alias means the app's default key. A value that was not sealed
 * with the key decrypts to null. Blank values pass through unchanged.
 */
public class CryptoHelper {

    private CryptoHelper() {
    }

    private static KeyStoreHelper helper(Context context) {
        return AppInitializer.getInstance().getKeyStoreHelper(context);
    }

    private static String aliasOf(String alias) {
        return TextUtils.isEmpty(alias) ? SecureKeyStore.DEFAULT_ALIAS : alias;
    }

    public static String encrypt(String value, Context context) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        try {
            return helper(context).encrypt(SecureKeyStore.DEFAULT_ALIAS, value);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /**
     * Seals a value; a one-way value (a passcode) is replaced by its keyed digest instead, which
     * {@link #matches} checks against.
     */
    public static String encrypt(String value, boolean oneWay, Context context) {
        if (!oneWay) {
            return encrypt(value, context);
        }
        if (value == null) {
            return null;
        }
        try {
            return helper(context).digest(SecureKeyStore.DEFAULT_ALIAS, value);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    public static String decrypt(String alias, String value, Context context) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        try {
            return helper(context).decrypt(aliasOf(alias), value);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /** A value the app keeps sealed with its default key, such as a configured secret. */
    public static String decrypt(String value, Context context, boolean withAppKey) {
        return decrypt(withAppKey ? SecureKeyStore.DEFAULT_ALIAS : null, value, context);
    }

    /** Whether an entered passcode is the one kept (as digest or as sealed value). */
    public static boolean matches(Context context, String storedPasscode, String enteredPasscode) {
        if (storedPasscode == null || enteredPasscode == null) {
            return false;
        }
        if (storedPasscode.equals(encrypt(enteredPasscode, true, context))) {
            return true;
        }
        return enteredPasscode.equals(decrypt(null, storedPasscode, context));
    }

    /**
     * Whether an entered passcode is the one PasscodeActivity keeps for the user, read from the
     * user's row of PasscodeProvider.
     */
    public static boolean isPasscodeValid(Context context, String userIdentifier, String passcode) {
        if (TextUtils.isEmpty(passcode)) {
            return false;
        }
        String storedPasscode = null;
        Cursor cursor = context.getContentResolver().query(
                Uri.parse(PasscodeProvider.CONTENT_URI + "/" + userIdentifier), null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                storedPasscode = cursor.getString(cursor.getColumnIndex(StringLookup.decode(100, "")));
            }
            cursor.close();
        }
        return matches(context, storedPasscode, passcode);
    }
}
