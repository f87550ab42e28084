package com.beltera.mcs.keystore;

import android.content.Context;
import android.util.Base64;

import com.beltera.mcs.AppInitializer;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Encrypts and decrypts text with the keys of {@link SecureKeyStore}: AES in GCM mode, a fresh
 * 12-byte IV each time, stored as Base64 of IV followed by the sealed text.
 */
public class KeyStoreHelper {

    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_BYTES = 12;
    private static final int TAG_BITS = 128;

    private final Context context;
    private final SecureRandom random = new SecureRandom();

    public KeyStoreHelper(Context context) {
        this.context = context;
    }

    private SecretKey key(String alias) {
        return AppInitializer.getInstance().getKeyStore(context).getKey(alias);
    }

    public String encrypt(String alias, String plainText) throws GeneralSecurityException {
        byte[] iv = new byte[IV_BYTES];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key(alias), new GCMParameterSpec(TAG_BITS, iv));
        byte[] sealed = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        byte[] out = Arrays.copyOf(iv, IV_BYTES + sealed.length);
        System.arraycopy(sealed, 0, out, IV_BYTES, sealed.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /** The text sealed by {@link #encrypt}; throws when it was not sealed with this alias's key. */
    public String decrypt(String alias, String cipherText) throws GeneralSecurityException {
        byte[] in;
        try {
            in = Base64.decode(cipherText, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException(e);
        }
        if (in.length <= IV_BYTES) {
            throw new GeneralSecurityException("Not a sealed value");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key(alias), new GCMParameterSpec(TAG_BITS, in, 0, IV_BYTES));
        byte[] plain = cipher.doFinal(in, IV_BYTES, in.length - IV_BYTES);
        return new String(plain, StandardCharsets.UTF_8);
    }

    /** A keyed one-way digest (HMAC-SHA256) of the text, the same each time for the same key. */
    public String digest(String alias, String text) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new javax.crypto.spec.SecretKeySpec(key(alias).getEncoded(), "HmacSHA256"));
        return Base64.encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
