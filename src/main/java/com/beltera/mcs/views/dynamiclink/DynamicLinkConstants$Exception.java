/*
 * Unchecked exception type with only the behavior it inherits from RuntimeException.
 */
package com.beltera.mcs.views.dynamiclink;

public class DynamicLinkConstants$Exception extends RuntimeException {
}
