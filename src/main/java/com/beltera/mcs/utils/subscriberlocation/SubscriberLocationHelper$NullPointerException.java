/*
 * An unchecked exception that carries no message or cause of its own.
 */
package com.beltera.mcs.utils.subscriberlocation;

public class SubscriberLocationHelper$NullPointerException extends RuntimeException {
}
