/*
 * Empty unchecked exception adding nothing to RuntimeException.
 */
package com.beltera.mcs.views.paymentpayoff.support;

public class ViewInterfaceDelegate$NullPointerException extends RuntimeException
{
}
