/*
 * Unchecked exception carrying no fields, message or constructor of its own.
 */
package com.beltera.mcs.api.connector;

public class CloudApiParseException extends RuntimeException{
}
