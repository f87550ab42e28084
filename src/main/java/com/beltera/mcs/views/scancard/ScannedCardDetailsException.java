/*
 * Unchecked exception type that the ScannedCardDetails setters catch and ignore.
 */
package com.beltera.mcs.views.scancard;

public class ScannedCardDetailsException extends RuntimeException {
}
