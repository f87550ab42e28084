/*
 * Unchecked exception with no fields; LocalDatabaseConnector.execute catches and discards it.
 */
package com.beltera.mcs.api.connector;

public class DatabaseConnectorException extends RuntimeException{
}
