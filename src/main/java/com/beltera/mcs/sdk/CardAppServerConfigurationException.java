/*
 * Unchecked exception caught throughout CardAppServerConfiguration, where it yields null, false or
 * a partly written parcel.
 */
package com.beltera.mcs.sdk;

public class CardAppServerConfigurationException extends RuntimeException {

}
