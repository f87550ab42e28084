/*
 * Unchecked exception type with no fields, constructors or methods of its own.
 */
package com.beltera.mcs.database.operation;

public class MessageListOperation$NullPointerException extends RuntimeException {
}
