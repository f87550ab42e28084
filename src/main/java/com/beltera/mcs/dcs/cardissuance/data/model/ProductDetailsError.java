/*
 * Unchecked exception with no message, fields or constructors beyond the default.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

public class ProductDetailsError extends RuntimeException {
}
