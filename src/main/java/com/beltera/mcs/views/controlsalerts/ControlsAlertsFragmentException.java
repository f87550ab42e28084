/*
 * Declares an unchecked exception type with no members beyond those of RuntimeException.
 */
package com.beltera.mcs.views.controlsalerts;

public class ControlsAlertsFragmentException extends RuntimeException {
}
