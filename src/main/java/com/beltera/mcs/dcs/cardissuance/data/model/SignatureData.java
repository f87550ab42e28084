/*
 * Keeps one shared set of signature data, made up of a byte array, a method string and a signed
 * name. Callers reach it through getInstance and reset it with clearData.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

public class SignatureData {
    private byte[] signatureByteArray;
    private String signatureMethod;
    private String signedName;

    /**
     * The instance is created when Holder is first initialized, on the first call. JVM class
     * initialization runs that creation once.
     */
    public static SignatureData getInstance() {
        return Holder.instance;
    }

    /**
     * Returns the shared object to its empty state, so the getters return null until the fields
     * are set again.
     */
    public void clearData() {
        signatureByteArray = null;
        signatureMethod = null;
        signedName = null;
    }

    public byte[] getSignatureByteArray() {
        return signatureByteArray;
    }

    public String getSignatureMethod() {
        return signatureMethod;
    }

    public String getSignedName() {
        return signedName;
    }

    /**
     * Stores the caller's array itself, so later writes to that array change the stored signature.
     */
    public void setSignatureByteArray(byte[] signatureByteArray) {
        this.signatureByteArray = signatureByteArray;
    }

    public void setSignatureMethod(String signatureMethod) {
        this.signatureMethod = signatureMethod;
    }

    public void setSignedName(String signedName) {
        this.signedName = signedName;
    }

    private static class Holder {
        private static final SignatureData instance = new SignatureData();
    }
}
