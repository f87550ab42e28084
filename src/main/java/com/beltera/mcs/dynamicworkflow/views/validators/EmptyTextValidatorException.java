/*
 * Unchecked exception type declaring nothing, so only the no-argument constructor exists.
 */
package com.beltera.mcs.dynamicworkflow.views.validators;

public class EmptyTextValidatorException extends RuntimeException
{
}
