/*
 * Unchecked exception; CardAppNotificationResult.create catches it and returns null.
 */
package com.beltera.mcs.sdk;

public class CardAppNotificationResultException extends RuntimeException {

}
