/*
 * Unchecked exception with no members beyond those of RuntimeException.
 */
package com.beltera.mcs.views.creditwellness.viewfaq;

public class FaqJavascriptInterface$ParseException extends RuntimeException {
}
