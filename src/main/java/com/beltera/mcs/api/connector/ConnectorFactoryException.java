/*
 * Unchecked exception with no fields; ConnectorRouter.route catches it and returns null.
 */
package com.beltera.mcs.api.connector;

public class ConnectorFactoryException extends RuntimeException{
}
