/*
 * An unchecked exception that adds nothing to RuntimeException: no message, no fields.
 */
package com.beltera.mcs.utils;

public class DeviceUtils$IOException extends RuntimeException {
}
