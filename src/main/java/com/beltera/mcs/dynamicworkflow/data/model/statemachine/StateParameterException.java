/*
 * Unchecked exception with no message, cause or extra fields.
 */
package com.beltera.mcs.dynamicworkflow.data.model.statemachine;

public class StateParameterException extends RuntimeException {
}
