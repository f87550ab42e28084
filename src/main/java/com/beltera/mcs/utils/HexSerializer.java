package com.beltera.mcs.utils;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Serializes objects to a text string instead of a byte[], encoding every
 * 4 bits of the serialized data as one letter from 'a' to 'p'.
 */
public class HexSerializer {

    /**
     * Serializing an object to a string, if object is null, returns empty string.
     */
    static String serializeToHex(Serializable serializableObject) throws IOException {
        if (null == serializableObject) {
            return "";
        }
        try {
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            final ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(serializableObject);
            objectOutputStream.close();
            return toHexString(byteArrayOutputStream.toByteArray());
        } catch (Exception e) {
            throw WrappedIOException.wrap(StringDecoder.a("", 3) + e.getMessage(), e);
        }
    }

    /**
     * Converts a byte array into a string of two letters ('a' to 'p') per byte.
     */
    private static String toHexString(byte[] bytes) {
        final StringBuilder stringBuilder = new StringBuilder();
        for (byte aByte : bytes) {
            stringBuilder.append((char) (((aByte >> 4) & 0xF) + 'a'));
            stringBuilder.append((char) ((aByte & 0xF) + 'a'));
        }
        return stringBuilder.toString();
    }

    /**
     * Converts a string produced by {@link #toHexString(byte[])} back to a byte array.
     */
    private static byte[] fromHexString(String serializedData) {
        final byte[] data = new byte[serializedData.length() / 2];
        for (int i = 0; i < serializedData.length(); i += 2) {
            data[i / 2] = (byte) (((int) serializedData.charAt(i) - 'a') << 4);
            data[i / 2] += serializedData.charAt(i + 1) - 'a';
        }
        return data;
    }

    static Object deserialize(String serializedData) throws IOException {
        if (serializedData == null || serializedData.length() == 0) {
            return null;
        }
        try {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(fromHexString(serializedData));
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            return objectInputStream.readObject();
        } catch (Exception e) {
            throw WrappedIOException.wrap(StringLookup.a(5, "") + e.getMessage(), e);
        }
    }

}
