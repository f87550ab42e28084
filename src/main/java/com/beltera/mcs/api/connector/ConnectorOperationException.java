/*
 * Unchecked exception type adding nothing beyond what RuntimeException already provides.
 */
package com.beltera.mcs.api.connector;

public class ConnectorOperationException extends RuntimeException{
}
