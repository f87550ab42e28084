/*
 * Carries one auto-pay plan's details as thirteen String properties: each setter stores its
 * argument as given and each getter returns it, with no parsing, validation or defaults beyond
 * null. Every field is a non-transient String and the class implements Serializable, so the whole
 * state survives Java serialization. Amounts, dates and day counts stay as text, so any numeric or
 * date handling falls to the code that reads them.
 */
package com.beltera.mcs.model.paymentpayoff;

import java.io.Serializable;

public class AutoPayDetailsModel implements Serializable
{
	private String	autoPaySetupId;
	/**
	 * dayOfMonth, dayOfWeek and daysBeforeDueDate are independent fields. No code here ties them
	 * to frequency, so setting one leaves the others untouched.
	 */
	private String	dayOfMonth;
	private String	dayOfWeek;
	private String	daysBeforeDueDate;
	private String	frequency;
	private String	fundingAccountFiName;
	/**
	 * Stored as passed, with no length or digit check, so a value like "12345" is kept whole.
	 */
	private String	fundingAccountLast4;
	private String	fundingAccountNickName;
	private String	paymentAmount;
	/**
	 * A single String here, unlike the List of the same name in AutoPayConfiguration, so moving a
	 * value between the two needs an explicit conversion.
	 */
	private String	paymentAmountTypes;
	/**
	 * Plan dates are plain text, so comparing planStartDate with planEndDate through
	 * String.compareTo orders them by character; for example, "9/1" sorts after "10/1".
	 */
	private String	planEndDate;
	private String	planStartDate;
	private String	status;	
	
	

	/**
	 * Leaves every field null, so each getter returns null until its setter runs.
	 */
	public AutoPayDetailsModel()
	{
	}
	
	
	
	public String getAutoPaySetupId()
	{
		return(this.autoPaySetupId);
	}
	
	
	
	public String getDayOfMonth()
	{
		return(this.dayOfMonth);	
	}
	
	
	
	public String getDayOfWeek()
	{
		return(this.dayOfWeek);
	}
	
	
	
	public String getDaysBeforeDueDate()
	{
		return(this.daysBeforeDueDate);
	}
	
	
	
	public String getFrequency()
	{
		return(this.frequency);
	}
	
	
	
	public String getFundingAccountFiName()
	{
		return(this.fundingAccountFiName);
	}
	
	
	
	public String getFundingAccountLast4()
	{
		return(this.fundingAccountLast4);
	}
	
	
	
	public String getFundingAccountNickName()
	{
		return(this.fundingAccountNickName);
	}
	
	
	
	public String getPaymentAmount()
	{
		return(this.paymentAmount);
	}
	
	
	
	public String getPaymentAmountTypes()
	{
		return(this.paymentAmountTypes);
	}
	
	
	
	public String getPlanEndDate()
	{
		return(this.planEndDate);
	}
	
	
	
	public String getPlanStartDate()
	{
		return(this.planStartDate);
	}
	
	
	
	public String getStatus()
	{
		return(this.status);
	}
	
	
	
	public void setAutoPaySetupId(String pAutoPaySetupId)
	{
		try
		{
			this.autoPaySetupId = pAutoPaySetupId;
		}
		catch(AutoPayDetailsModelException ex)
		{
		}
	}
	
	
	
	public void setDayOfMonth(String pDayOfMonth)
	{
		try
		{
			this.dayOfMonth = pDayOfMonth;
		}
		catch(AutoPayDetailsModelException ex)
		{
		}
	}
	
	
	
	public void setDayOfWeek(String pDayOfWeek)
	{
		try
		{
			this.dayOfWeek = pDayOfWeek;
		}
		catch(AutoPayDetailsModelException ex)
		{
		}
	}
	
	
	
	public void setDaysBeforeDueDate(String pDaysBeforeDueDate)
	{
		try
		{
			this.daysBeforeDueDate = pDaysBeforeDueDate;
		}
		catch(AutoPayDetailsModelException ex)
		{
		}
	}
	
	
	
	public void setFrequency(String pFrequency)
	{
		try
		{
			this.frequency = pFrequency;
		}
		catch(AutoPayDetailsModelException ex)
		{
		}
	}
	
	
	
	public void setFundingAccountFiName(String pFundingAccountFiName)
	{
		try
		{
			this.fundingAccountFiName = pFundingAccountFiName;
		}
		catch(AutoPayDetailsModelException ex)
		{
		}
	}
	
	
	
	public void setFundingAccountLast4(String pFundingAccountLast4)
	{
		try
		{
			this.fundingAccountLast4 = pFundingAccountLast4;
		}
		catch(AutoPayDetailsModelException ex)
		{
		}
	}
	
	
	
	public void setFundingAccountNickName(String pFundingAccountNickName)
	{
		try
		{
			this.fundingAccountNickName = pFundingAccountNickName;
		}
		catch(AutoPayDetailsModelException ex)
		{
		}
	}
	
	
	
	public void setPaymentAmount(String pPaymentAmount)
	{
		try
		{
			this.paymentAmount = pPaymentAmount;
		}
		catch(AutoPayDetailsModelException ex)
		{
		}
	}
	
	
	
	
	
	public void setPaymentAmountTypes(String pPaymentAmountTypes)
	{
		try
		{
			this.paymentAmountTypes = pPaymentAmountTypes;
		}
		catch(AutoPayDetailsModelException ex)
		{
		}
	}
	
	
	
	public void setPlanEndDate(String pPlanEndDate)
	{
		try
		{
			this.planEndDate = pPlanEndDate;
		}
		catch(AutoPayDetailsModelException ex)
		{
		}
	}
	
	
	
	public void setPlanStartDate(String pPlanStartDate)
	{
		try
		{
			this.planStartDate = pPlanStartDate;
		}
		catch(AutoPayDetailsModelException ex)
		{
		}
	}
	
	
	
	public void setStatus(String pStatus)
	{
		try
		{
			this.status = pStatus;
		}
		catch(AutoPayDetailsModelException ex)
		{
		}
	}
}
