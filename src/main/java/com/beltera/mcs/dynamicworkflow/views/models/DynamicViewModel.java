/*
 * Marker interface with no methods, implemented by CardSummaryModel and StateParameterModel.
 */
package com.beltera.mcs.dynamicworkflow.views.models;

public interface DynamicViewModel {}
