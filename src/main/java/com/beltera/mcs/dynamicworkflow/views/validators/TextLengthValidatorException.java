/*
 * Declares an unchecked exception type that adds no fields or constructors.
 */
package com.beltera.mcs.dynamicworkflow.views.validators;

public class TextLengthValidatorException extends RuntimeException {
}
