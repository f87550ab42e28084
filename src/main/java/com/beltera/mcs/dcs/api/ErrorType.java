/*
 * Kinds of failure that the API callbacks report together with a message.
 */
package com.beltera.mcs.dcs.api;

public enum ErrorType {
    NETWORK_ERROR,
    SERVER_UNREACHABLE,
    VALIDATION
}
