/*
 * Pairs a payment amount with its scheduled date as two String properties, set and read through
 * plain accessors. It does not implement Serializable, and AutoPayConfiguration holds it in a
 * transient field.
 */
package com.beltera.mcs.model.paymentpayoff;

public class AutoPayPaymentDetails
{
	private String	paymentAmount;
	private String	paymentScheduledDate;
	
	
	
	
	public String getPaymentAmount()
	{
		return(this.paymentAmount);
	}
	
	
	
	public String getPaymentScheduledDate()
	{
		return(this.paymentScheduledDate);
	}
	
	
	
	public void setPaymentAmount(String pPaymentAmount)
	{
		try
		{
			this.paymentAmount = pPaymentAmount;
		}
		catch(AutoPayPaymentDetailsException ex)
		{
		}
	}
	
	
	
	public void setPaymentScheduledDate(String pPaymentScheduledDate)
	{
		try
		{
			this.paymentScheduledDate = pPaymentScheduledDate;
		}
		catch(AutoPayPaymentDetailsException ex)
		{
		}
	}
}
