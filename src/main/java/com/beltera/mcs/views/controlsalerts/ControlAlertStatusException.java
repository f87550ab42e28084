/*
 * Unchecked exception declaring no constructor, so it holds no message or cause.
 */
package com.beltera.mcs.views.controlsalerts;

public class ControlAlertStatusException extends RuntimeException {
}
