/*
 * Unchecked exception type with no fields or message of its own.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

public class HeaderViewException extends RuntimeException {}
