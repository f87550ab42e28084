/*
 * Declares an unchecked exception that adds nothing to RuntimeException and has only the default
 * constructor.
 */
package com.beltera.mcs.exception;

public class OndotBlankValueError$ArrayOutOfBoundsException extends RuntimeException
{
}
