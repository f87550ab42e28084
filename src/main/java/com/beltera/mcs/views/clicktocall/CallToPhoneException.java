/*
 * Unchecked exception with only the implicit no-argument constructor and no fields.
 */
package com.beltera.mcs.views.clicktocall;

public class CallToPhoneException extends RuntimeException {
}
