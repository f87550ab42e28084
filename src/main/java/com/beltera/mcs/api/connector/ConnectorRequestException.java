/*
 * Unchecked exception with no fields; the ConnectorRequest setters catch and discard it.
 */
package com.beltera.mcs.api.connector;

public class ConnectorRequestException extends RuntimeException{
}
