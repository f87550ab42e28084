/*
 * An unchecked exception with nothing beyond RuntimeException's default behaviour.
 */
package com.beltera.mcs.sdk;

public class CardAppUserConfigurationException extends RuntimeException {

}
