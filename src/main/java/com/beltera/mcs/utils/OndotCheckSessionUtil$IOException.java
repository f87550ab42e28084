/*
 * An unchecked exception that carries no message or cause of its own.
 */
package com.beltera.mcs.utils;

public class OndotCheckSessionUtil$IOException extends RuntimeException {
}
