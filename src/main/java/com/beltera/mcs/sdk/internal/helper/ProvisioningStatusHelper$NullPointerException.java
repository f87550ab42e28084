/*
 * Unchecked exception type that adds no members to RuntimeException.
 */
package com.beltera.mcs.sdk.internal.helper;

public class ProvisioningStatusHelper$NullPointerException extends RuntimeException {}
