/*
 * Unchecked exception with no fields; ApiCallbackRelay.request catches and discards it.
 */
package com.beltera.mcs.api;

public class WorkFlowApiClientException extends RuntimeException {
}
