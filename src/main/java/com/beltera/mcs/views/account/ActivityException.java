/*
 * Unchecked exception with only the default constructor, so it carries no message or cause.
 */
package com.beltera.mcs.views.account;

public class ActivityException extends RuntimeException {
}
