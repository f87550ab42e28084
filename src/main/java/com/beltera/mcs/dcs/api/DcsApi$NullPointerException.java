/*
 * Unchecked exception type with nothing beyond what RuntimeException already declares.
 */
package com.beltera.mcs.dcs.api;

public class DcsApi$NullPointerException extends RuntimeException {
}
