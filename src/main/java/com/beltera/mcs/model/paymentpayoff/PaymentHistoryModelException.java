/*
 * Unchecked exception, named in the catch clauses of PaymentHistoryModel's setters.
 */
package com.beltera.mcs.model.paymentpayoff;

public class PaymentHistoryModelException extends RuntimeException
{

}
