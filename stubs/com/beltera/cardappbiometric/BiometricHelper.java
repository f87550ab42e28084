/*
 * Below Android P, authenticate shows nothing and at once reports BIOMETRIC_ERROR_HW_NOT_PRESENT.
 * Below Android Q, isEnrolled is always false. So isFingerprintAvailable, canAuthenticate and
 * isEnabled, which all give the same answer, are false there too. The negative button reports
 * BIOMETRIC_ERROR_USER_CANCELED with the button text as its message.
 */
package com.beltera.cardappbiometric;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;

/**
 * Stand-in for the maker's biometric library: a fingerprint prompt over the platform's
 * BiometricPrompt, and whether the device has a fingerprint reader with a finger enrolled.
 */
public class BiometricHelper {

    private final Context context;
    private final CharSequence title;
    private final CharSequence description;
    private final CharSequence negativeButtonText;
    private boolean showing;

    private BiometricHelper(Builder builder) {
        this.context = builder.context;
        this.title = builder.title;
        this.description = builder.description;
        this.negativeButtonText = builder.negativeButtonText;
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence description;
        private CharSequence negativeButtonText;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        public Builder setNegativeButtonText(CharSequence text) {
            this.negativeButtonText = text;
            return this;
        }

        public BiometricHelper build() {
            return new BiometricHelper(this);
        }
    }

    /** The device has a fingerprint reader. */
    public boolean isAvailable() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT);
    }

    /** A fingerprint is enrolled and can be checked. */
    public boolean isEnrolled() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return false;
        }
        BiometricManager manager = context.getSystemService(BiometricManager.class);
        return manager != null && manager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS;
    }

    public boolean isFingerprintAvailable() {
        return isAvailable() && isEnrolled();
    }

    public boolean canAuthenticate() {
        return isFingerprintAvailable();
    }

    public boolean isEnabled() {
        return isFingerprintAvailable();
    }

    public boolean isShowing() {
        return showing;
    }

    /** Shows the fingerprint prompt; the callback gets its outcome. */
    public void authenticate(final BiometricCallback callback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            callback.onAuthenticationError(BiometricPrompt.BIOMETRIC_ERROR_HW_NOT_PRESENT, null);
            return;
        }
        BiometricPrompt prompt = new BiometricPrompt.Builder(context)
                .setTitle(title == null ? "" : title)
                .setDescription(description)
                .setNegativeButton(negativeButtonText == null ? "" : negativeButtonText, context.getMainExecutor(),
                        (dialog, which) -> {
                            showing = false;
                            callback.onAuthenticationError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED,
                                    negativeButtonText);
                        })
                .build();
        showing = true;
        prompt.authenticate(new CancellationSignal(), context.getMainExecutor(),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        showing = false;
                        callback.onAuthenticationSucceeded();
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        showing = false;
                        callback.onAuthenticationError(errorCode, errString);
                    }
                });
    }

    public void startAuthentication(BiometricCallback callback) {
        authenticate(callback);
    }
}
