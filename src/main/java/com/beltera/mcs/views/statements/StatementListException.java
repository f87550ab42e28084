/*
 * Memberless unchecked exception that StatementListActivity catches and ignores in several blocks.
 */
package com.beltera.mcs.views.statements;

public class StatementListException extends RuntimeException {}
