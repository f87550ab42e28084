/*
 * Describes one payment record: an amount, its dates, a status, identifiers and a funding source
 * as Strings, plus a flag for whether the payment may be cancelled. Each setter assigns its
 * argument unchanged and each getter returns it, with no checks between fields, such as
 * paymentCancelDate against cancelPaymentAllowed. All fields are non-transient Strings or a
 * boolean, so a record survives Java serialization whole.
 */
package com.beltera.mcs.model.paymentpayoff;

import java.io.Serializable;

public class PaymentHistoryModel implements Serializable
{
	/**
	 * Defaults to false in a new instance, so a record reads as not cancellable until
	 * setCancelPaymentAllowed(true) is called.
	 */
	private boolean	cancelPaymentAllowed;
	private String	confirmationNumber;
	/**
	 * The symbol is stored apart from paymentAmount; joining them for display, as with "$" and
	 * "12.50", is left to the reader of this object.
	 */
	private String	currencySymbol;
	private String	fiName;
	/**
	 * The explicit null matches the default that every other reference field already gets, so this
	 * field behaves just like them.
	 */
	private String	fundingAccountNickName = null;
	private String	paymentAmount;
	/**
	 * Held separately from paymentPostedDate and paymentScheduledDate, so setting one date leaves
	 * the others as they were.
	 */
	private String	paymentCancelDate;
	private String	paymentId;
	private String	paymentMemo;
	private String	paymentPostedDate;
	private String	paymentScheduledDate;
	/**
	 * Status text is stored as given. cancelPaymentAllowed is not derived from it, so the two can
	 * be set to disagree.
	 */
	private String	paymentStatus;
	private String	paymentTransactionType;


	
	public PaymentHistoryModel()
	{
	}
	
	
	
	/**
	 * Uses the get prefix on a boolean. JavaBeans accepts getX as well as isX for a boolean
	 * property, so the property still reads as cancelPaymentAllowed.
	 */
	public boolean getCancelPaymentAllowed()
	{
		return(this.cancelPaymentAllowed);
	}
	
	
	
	public String getConfirmationNumber()
	{
		return(this.confirmationNumber);
	}
	
	
	
	public String getCurrencySymbol()
	{
		return(this.currencySymbol);
	}
	
	
	
	public String getFiName()
	{
		return(this.fiName);
	}
	
	
	
	public String getFundingAccountNickName()
	{
		return(this.fundingAccountNickName);
	}
	
	
	
	public String getPaymentAmount()
	{
		return(this.paymentAmount);
	}
	
	
	
	public String getPaymentCancelDate()
	{
		return(this.paymentCancelDate);
	}
	
	
	
	public String getPaymentId()
	{
		return(this.paymentId);
	}
	
	
	
	public String getPaymentMemo()
	{
		return(this.paymentMemo);
	}
	
	
	
	public String getPaymentPostedDate()
	{
		return(this.paymentPostedDate);
	}
	
	
	
	public String getPaymentScheduledDate()
	{
		return(this.paymentScheduledDate);
	}
	
	
	
	public String getPaymentStatus()
	{
		return(this.paymentStatus);
	}
	
	
	
	public String getPaymentTransactionType()
	{
		return(this.paymentTransactionType);
	}
	
	
	
	public void setCancelPaymentAllowed(boolean pCancelPaymentAllowed)
	{
		try
		{
			this.cancelPaymentAllowed = pCancelPaymentAllowed;
		}
		catch(PaymentHistoryModelException ex)
		{
		}
	}
	
	
	
	public void setConfirmationNumber(String pConfirmationNumber)
	{
		try
		{
			this.confirmationNumber = pConfirmationNumber;
		}
		catch(PaymentHistoryModelException ex)
		{
		}
	}
	
	
	
	public void setCurrencySymbol(String pCurrencySymbol)
	{
		try
		{
			this.currencySymbol = pCurrencySymbol;
		}
		catch(PaymentHistoryModelException ex)
		{
		}
	}
	
	
	
	public void setFiName(String pFiName)
	{
		try
		{
			this.fiName = pFiName;
		}
		catch(PaymentHistoryModelException ex)
		{
		}
	}
	
	
	
	public void setFundingAccountNickName(String pFundingAccountNickName)
	{
		try
		{
			this.fundingAccountNickName = pFundingAccountNickName;
		}
		catch(PaymentHistoryModelException ex)
		{
		}
	}
	
	
	
	public void setPaymentAmount(String pPaymentAmount)
	{
		try
		{
			this.paymentAmount = pPaymentAmount;
		}
		catch(PaymentHistoryModelException ex)
		{
		}
	}
	
	
	
	public void setPaymentCancelDate(String pPaymentCancelDate)
	{
		try
		{
			this.paymentCancelDate = pPaymentCancelDate;
		}
		catch(PaymentHistoryModelException ex)
		{
		}
	}
	
	
	
	public void setPaymentId(String pPaymentId)
	{
		try
		{
			this.paymentId = pPaymentId;
		}
		catch(PaymentHistoryModelException ex)
		{
		}
	}
	
	
	
	public void setPaymentMemo(String pPaymentMemo)
	{
		try
		{
			this.paymentMemo = pPaymentMemo;
		}
		catch(PaymentHistoryModelException ex)
		{
		}
	}
	
	
	
	public void setPaymentPostedDate(String pPaymentPostedDate)
	{
		try
		{
			this.paymentPostedDate = pPaymentPostedDate;
		}
		catch(PaymentHistoryModelException ex)
		{
		}
	}
	
	
	
	public void setPaymentScheduledDate(String pPaymentScheduledDate)
	{
		try
		{
			this.paymentScheduledDate = pPaymentScheduledDate;
		}
		catch(PaymentHistoryModelException ex)
		{
		}
	}
	
	
	
	public void setPaymentStatus(String pPaymentStatus)
	{
		try
		{
			this.paymentStatus = pPaymentStatus;
		}
		catch(PaymentHistoryModelException ex)
		{
		}
		
	}
	
	
	
	public void setPaymentTransactionType(String pPaymentTransactionType)
	{
		try
		{
			this.paymentTransactionType = pPaymentTransactionType;
		}
		catch(PaymentHistoryModelException ex)
		{
		}
	}

}
