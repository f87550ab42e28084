/*
 * Unchecked exception type that declares no fields, constructors or methods.
 */
package com.beltera.mcs.views.scancard;

public class ScanResultException extends RuntimeException {
}
