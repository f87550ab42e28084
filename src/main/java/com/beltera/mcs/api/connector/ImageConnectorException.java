/*
 * Unchecked exception with no fields, message or constructor of its own.
 */
package com.beltera.mcs.api.connector;

public class ImageConnectorException extends RuntimeException{
}
