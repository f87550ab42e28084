/*
 * Unchecked exception type declaring nothing, so only the no-argument constructor exists.
 */
package com.beltera.mcs.dynamicworkflow.views.models;

public class StateModelException extends RuntimeException {}
