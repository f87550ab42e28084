/*
 * Declares an unchecked exception type with no fields or constructors of its own.
 */
package com.beltera.mcs.dynamicworkflow.views.dynamicfieldflow;

public class DynamicFieldsFlowFragment$NullPointerException extends RuntimeException {
}
