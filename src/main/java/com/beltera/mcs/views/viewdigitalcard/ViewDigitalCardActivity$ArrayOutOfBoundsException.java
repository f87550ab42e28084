/*
 * An unchecked exception that adds nothing to RuntimeException.
 */
package com.beltera.mcs.views.viewdigitalcard;

public class ViewDigitalCardActivity$ArrayOutOfBoundsException extends RuntimeException {
}
