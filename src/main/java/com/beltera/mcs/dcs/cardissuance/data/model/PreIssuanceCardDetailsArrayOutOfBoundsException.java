/*
 * Unchecked exception with no members and no constructor that takes a message.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

public class PreIssuanceCardDetailsArrayOutOfBoundsException extends RuntimeException {}
