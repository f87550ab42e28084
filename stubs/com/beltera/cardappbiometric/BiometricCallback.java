package com.beltera.cardappbiometric;

/** Stand-in for the maker's biometric library callback: told how a fingerprint check ended. */
public interface BiometricCallback {

    void onAuthenticationSucceeded();

    void onAuthenticationError(int errorCode, CharSequence errString);
}
