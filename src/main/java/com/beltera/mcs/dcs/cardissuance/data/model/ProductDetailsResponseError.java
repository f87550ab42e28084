/*
 * Unchecked exception type that carries nothing but its class and the implicit constructor.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

public class ProductDetailsResponseError extends RuntimeException {
}
