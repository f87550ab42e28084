package com.beltera.mcs.views;

/**
 * Instant access screen, which nothing in the code starts; keeps the count of failed passcode
 * authorizations across dialogs.
 */
public class InstantAccessActivity extends InstantAccessBaseActivity {

    private static int authorizationAttempts;

    public static void incrementAuthorizationAttempts() {
        authorizationAttempts++;
    }

    public static void resetAuthorizationAttempts() {
        authorizationAttempts = 0;
    }

    public static int getAuthorizationAttempts() {
        return authorizationAttempts;
    }
}
