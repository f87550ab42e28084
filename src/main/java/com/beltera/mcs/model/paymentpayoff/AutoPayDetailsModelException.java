/*
 * Unchecked exception, named in the catch clauses of AutoPayDetailsModel's setters.
 */
package com.beltera.mcs.model.paymentpayoff;

public class AutoPayDetailsModelException extends RuntimeException
{

}
