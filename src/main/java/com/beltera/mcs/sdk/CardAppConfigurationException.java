/*
 * An unchecked exception that declares no members of its own.
 */
package com.beltera.mcs.sdk;

public class CardAppConfigurationException extends RuntimeException {

}
