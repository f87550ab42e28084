/*
 * An unchecked exception type with no fields or constructors of its own.
 */
package com.beltera.mcs.dynamicworkflow.views.creator;

public class ReportLostRecyclerViewCreator$NullPointerException extends RuntimeException {}
