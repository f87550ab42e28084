/*
 * An unchecked exception type that adds no fields, constructors or methods.
 */
package com.beltera.mcs.views.paymentpayoff;

public class PaymentPayoffReplaceAccount$IOException extends RuntimeException {
}
