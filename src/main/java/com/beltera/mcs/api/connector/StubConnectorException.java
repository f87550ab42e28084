/*
 * Unchecked exception that declares nothing beyond what RuntimeException already supplies.
 */
package com.beltera.mcs.api.connector;

public class StubConnectorException extends RuntimeException{
}
