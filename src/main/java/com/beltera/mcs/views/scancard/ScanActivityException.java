/*
 * Unchecked exception that adds nothing to RuntimeException: no fields, message or constructors.
 */
package com.beltera.mcs.views.scancard;

public class ScanActivityException extends RuntimeException {
}
