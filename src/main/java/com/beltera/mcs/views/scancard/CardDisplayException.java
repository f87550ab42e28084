/*
 * Unchecked exception type that declares no members of its own.
 */
package com.beltera.mcs.views.scancard;

public class CardDisplayException extends RuntimeException {
}
