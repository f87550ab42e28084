/*
 * Holds an account's balance snapshot as six String properties, each written by its setter and
 * read back unchanged by its getter. All fields are non-transient Strings, so the full snapshot
 * survives Java serialization. Nothing here parses amounts or dates, checks minDueAmount against a
 * balance, or relates minDueDate to lastStatementDate.
 */
package com.beltera.mcs.model.paymentpayoff;

import java.io.Serializable;

public class PaymentBalances implements Serializable
{
	private String	balanceAsOfDate;
	private String	currentBalance;
	private String	lastStatementDate;
	/**
	 * Text only: setting "25.00" and setting "25" give two unequal values, though the amounts
	 * match.
	 */
	private String	minDueAmount;
	private String	minDueDate;
	private String	statementBalance;

	
	
	/**
	 * Every field starts null, so a getter called before its setter returns null rather than an
	 * empty or zero amount.
	 */
	public PaymentBalances()
	{
	}
	
	

	public String getBalanceAsOfDate()
	{
		return(this.balanceAsOfDate);
	}
	
	
	
	public String getCurrentBalance()
	{
		return(this.currentBalance);
	}
	
	
	
	public String getLastStatementDate()
	{
		return(this.lastStatementDate);
	}
	
	
	
	public String getMinDueAmount()
	{
		return(this.minDueAmount);
	}
	
	
	
	public String getMinDueDate()
	{
		return(this.minDueDate);
	}
	
	
	
	public String getStatementBalance()
	{
		return(this.statementBalance);
	}
	
	
	
	public void setBalanceAsOfDate(String pBalanceAsOfDate)
	{
		try
		{
			this.balanceAsOfDate = pBalanceAsOfDate;
		}
		catch(PaymentBalancesException ex)
		{
		}
	}
	
	
	
	public void setCurrentBalance(String pCurrentBalance)
	{
		try
		{
			this.currentBalance = pCurrentBalance;
		}
		catch(PaymentBalancesException ex)
		{
		}
	}
	
	
	
	public void setLastStatementDate(String pLastStatementDate)
	{
		try
		{
			this.lastStatementDate = pLastStatementDate;
		}
		catch(PaymentBalancesException ex)
		{
		}
	}
	
	
	
	public void setMinDueAmount(String pMinDueAmount)
	{
		try
		{
			this.minDueAmount = pMinDueAmount;
		}
		catch(PaymentBalancesException ex)
		{
		}
	}
	
	
	
	public void setMinDueDate(String pMinDueDate)
	{
		try
		{
			this.minDueDate = pMinDueDate;
		}
		catch(PaymentBalancesException ex)
		{
		}
	}
	
	
	
	public void setStatementBalance(String pStatementBalance)
	{
		try
		{
			this.statementBalance = pStatementBalance;
		}
		catch(PaymentBalancesException ex)
		{
		}
	}
}
