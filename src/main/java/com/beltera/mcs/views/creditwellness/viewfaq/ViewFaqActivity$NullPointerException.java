/*
 * Empty unchecked exception type with no fields or constructors of its own.
 */
package com.beltera.mcs.views.creditwellness.viewfaq;

public class ViewFaqActivity$NullPointerException extends RuntimeException {
}
