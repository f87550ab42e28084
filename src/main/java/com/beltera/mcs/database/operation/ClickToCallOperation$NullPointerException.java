/*
 * Unchecked exception type with no members beyond those of RuntimeException.
 */
package com.beltera.mcs.database.operation;

public class ClickToCallOperation$NullPointerException extends RuntimeException {
}
