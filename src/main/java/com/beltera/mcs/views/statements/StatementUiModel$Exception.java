/*
 * Unchecked exception type with no fields, constructors or behaviour of its own.
 */
package com.beltera.mcs.views.statements;

public class StatementUiModel$Exception extends RuntimeException {
}
