package com.beltera.mcs.keystore;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.NoSuchAlgorithmException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's AES keys, one an alias, created on first use and kept in the app's private storage
 * (the Android KeyStore is not there on every runtime the app runs on).
 */
public class SecureKeyStore {

    public static final String DEFAULT_ALIAS = "default";
    private static final String STORE_NAME = "SecureKeyStore";
    private static final int KEY_BITS = 256;

    private final SharedPreferences store;

    public SecureKeyStore(Context context) {
        store = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    }

    public synchronized boolean hasKey(String alias) {
        return store.contains(aliasOf(alias));
    }

    /** The key under the alias, created and kept the first time it is asked for. */
    public synchronized SecretKey getKey(String alias) {
        String encoded = store.getString(aliasOf(alias), null);
        if (encoded != null) {
            return new SecretKeySpec(Base64.decode(encoded, Base64.NO_WRAP), "AES");
        }
        return createKey(alias);
    }

    public synchronized SecretKey createKey(String alias) {
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(KEY_BITS);
            SecretKey key = generator.generateKey();
            store.edit().putString(aliasOf(alias), Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).commit();
            return key;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String aliasOf(String alias) {
        return alias == null || alias.isEmpty() ? DEFAULT_ALIAS : alias;
    }
}
