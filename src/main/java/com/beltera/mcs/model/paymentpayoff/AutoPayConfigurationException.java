/*
 * Unchecked exception, named in the catch clauses of AutoPayConfiguration's setters.
 */
package com.beltera.mcs.model.paymentpayoff;

public class AutoPayConfigurationException extends RuntimeException
{

}
