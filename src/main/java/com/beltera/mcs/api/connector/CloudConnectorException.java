/*
 * Unchecked exception type that adds no fields or behaviour beyond RuntimeException.
 */
package com.beltera.mcs.api.connector;

public class CloudConnectorException extends RuntimeException{
}
