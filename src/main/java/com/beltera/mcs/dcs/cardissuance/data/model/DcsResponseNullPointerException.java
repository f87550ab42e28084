/*
 * Unchecked exception that declares nothing beyond RuntimeException.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

public class DcsResponseNullPointerException extends RuntimeException {
}
