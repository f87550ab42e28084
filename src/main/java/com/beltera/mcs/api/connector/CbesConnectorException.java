/*
 * Unchecked exception with no fields; ConnectorService methods catch and discard it.
 */
package com.beltera.mcs.api.connector;

public class CbesConnectorException extends RuntimeException{
}
