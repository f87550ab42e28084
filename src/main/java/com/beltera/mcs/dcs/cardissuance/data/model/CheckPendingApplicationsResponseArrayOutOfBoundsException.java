/*
 * Unchecked exception with an empty body and only the implicit constructor.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

public class CheckPendingApplicationsResponseArrayOutOfBoundsException extends RuntimeException {}
