/*
 * An unchecked exception that carries no message or cause of its own.
 */
package com.beltera.mcs.views;

public class ForgotLoginIdException extends RuntimeException {
}
