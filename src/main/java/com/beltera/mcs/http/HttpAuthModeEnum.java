package com.beltera.mcs.http;

/**
 * How the app's connections to its server are secured; the configuration gives the mode as its
 * number.
 */
public enum HttpAuthModeEnum {
    TRUST_ALL(0),
    PUBLIC_KEY_PINNING(1),
    CERTIFICATE(2),
    HOST_PINNING(3),
    FORWARD_MESSAGE(4);

    private final int value;

    HttpAuthModeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
