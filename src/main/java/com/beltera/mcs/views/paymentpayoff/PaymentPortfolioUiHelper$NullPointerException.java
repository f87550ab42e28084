/*
 * Empty unchecked exception adding nothing to RuntimeException.
 */
package com.beltera.mcs.views.paymentpayoff;

public class PaymentPortfolioUiHelper$NullPointerException extends RuntimeException
{
}
