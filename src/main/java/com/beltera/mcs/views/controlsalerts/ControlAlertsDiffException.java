/*
 * Unchecked exception with the default constructor only and no added state.
 */
package com.beltera.mcs.views.controlsalerts;

public class ControlAlertsDiffException extends RuntimeException {
}
