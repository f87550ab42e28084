/*
 * Empty unchecked exception that adds nothing to RuntimeException.
 */
package com.beltera.mcs.dynamicworkflow.network;

public class WorkFlowApiClient$ParseException extends RuntimeException {
}
