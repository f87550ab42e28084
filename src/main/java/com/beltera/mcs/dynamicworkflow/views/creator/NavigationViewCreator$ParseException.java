/*
 * An unchecked exception type with no fields or constructors of its own.
 */
package com.beltera.mcs.dynamicworkflow.views.creator;

public class NavigationViewCreator$ParseException extends RuntimeException {}
