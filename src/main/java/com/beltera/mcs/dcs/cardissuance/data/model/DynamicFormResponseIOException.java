/*
 * Unchecked exception with an empty body and no constructor of its own.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

public class DynamicFormResponseIOException extends RuntimeException {
}
