/*
 * An unchecked exception type that declares no members of its own.
 */
package com.beltera.mcs.sdk;

public class ConfigurationException extends RuntimeException {

}
