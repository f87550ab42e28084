/*
 * An unchecked exception type with no members; inside this package it shadows java.io.IOException.
 */
package com.beltera.mcs.views.paymentpayoff;

public class IOException extends RuntimeException {
}
