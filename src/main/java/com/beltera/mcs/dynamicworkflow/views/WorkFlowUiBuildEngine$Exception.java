package com.beltera.mcs.dynamicworkflow.views;

/**
 * createWidget catches this and returns null instead.
 */
public class WorkFlowUiBuildEngine$Exception extends RuntimeException {
}
