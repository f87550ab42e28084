/*
 * Holds auto-pay settings as a mutable bean: each setter stores its argument unchanged and the
 * matching getter returns it, with no validation, copying or cross-field checks. Only autoPayOn,
 * currentPaymentAmountType and autoPaySetupId are non-transient, so Java serialization carries
 * just those three. Every other field comes back as null or 0 after a round trip. Calls may come
 * in any order.
 */
package com.beltera.mcs.model.paymentpayoff;

import java.io.Serializable;
import java.util.List;

public class AutoPayConfiguration implements Serializable
{
	/**
	 * Transient, so a deserialized copy holds null here even when the sender had set a statement.
	 */
	private transient String	authorizationStatement;
	private boolean			autoPayOn;
	private String			currentPaymentAmountType;
	private transient List<String> frequencyList = null;
	private String			autoPaySetupId;
	/**
	 * A new instance starts at -1. Because the field is transient, it reads 0, not -1, after
	 * deserialization: field initializers of a Serializable class do not run when an instance is
	 * read back.
	 */
	private transient int 	maximumNumberOfAccountsAllowed = -1;
	/**
	 * AutoPayPaymentDetails does not implement Serializable. Marking this field transient keeps
	 * serialization of this object from throwing NotSerializableException when details are set.
	 */
	private transient AutoPayPaymentDetails	autoPayPaymentDetails;
	private transient String					noFundingAccountsMessage;
	private transient List<String> paymentAmountTypes = null;
	
	
	public AutoPayConfiguration()
	{
	}
	
	
	
	public String getAuthorizationStatement()
	{
		return(this.authorizationStatement);
	}
	
	
	
	public AutoPayPaymentDetails getAutoPayPaymentDetails()
	{
		return(this.autoPayPaymentDetails);
	}
	
	
	
	public String getAutoPaySetupId()
	{
		return(this.autoPaySetupId);
	}
	
	
	
	public String getCurrentPaymentAmountType()
	{
		return(this.currentPaymentAmountType);
	}
	
	public List<String> getFrequencyList()
	{
		return(this.frequencyList);
	}
	
	
	
	public int getMaximumNumberOfAccountsAllowed()
	{
		return(this.maximumNumberOfAccountsAllowed);
	}
	
	
	
	public String getNoFundingAccountsMessage()
	{
		return(this.noFundingAccountsMessage);
	}
	
	
	
	public List<String> getPaymentAmountTypes()
	{
		return(this.paymentAmountTypes);
	}
	
	
	
	public boolean isAutoPayOn()
	{
		return(autoPayOn);
	}
	
	
	
	public void setAuthorizationStatement(String pAuthorizationStatement)
	{
		try
		{
			this.authorizationStatement = pAuthorizationStatement;
		}
		catch(AutoPayConfigurationException ex)
		{
		}
	}
	
	
	
	public void setAutoPayOn(boolean pAutoPayOn)
	{
		try
		{
			this.autoPayOn = pAutoPayOn;
		}
		catch(AutoPayConfigurationException ex)
		{
		}
	}
	
	
		
	public void setAutoPayPaymentDetails(AutoPayPaymentDetails pAutoPayPaymentDetails)
	{
		try
		{
			this.autoPayPaymentDetails = pAutoPayPaymentDetails;
		}
		catch(AutoPayConfigurationException ex)
		{
		}
	}
	
	
		
	public void setAutoPaySetupId(String pAutoPaySetupId)
	{
		try
		{
			this.autoPaySetupId = pAutoPaySetupId;
		}
		catch(AutoPayConfigurationException ex)
		{
		}
	}


	
	public void setCurrentPaymentAmountType(String pCurrentPaymentAmountType)
	{
		try
		{
			this.currentPaymentAmountType = pCurrentPaymentAmountType;
		}
		catch(AutoPayConfigurationException ex)
		{
		}
	}



	/**
	 * Keeps the caller's list reference, not a copy, so later changes to that list show through
	 * getFrequencyList; null is accepted.
	 */
	public void setFrequencyList(List<String> pFrequencyList)
	{
		try
		{
			this.frequencyList = pFrequencyList;
		}
		catch(AutoPayConfigurationException ex)
		{
		}
	}
	
	
	
	public void setMaximumNumberOfAccountsAllowed(int pMaximumNumberOfAccountsAllowed)
	{
		try
		{
			this.maximumNumberOfAccountsAllowed = pMaximumNumberOfAccountsAllowed;
		}
		catch(AutoPayConfigurationException ex)
		{
		}
	}



	public void setNoFundingAccountsMessage(String pNoFundingAccountsMessage)
	{
		try
		{
			this.noFundingAccountsMessage = pNoFundingAccountsMessage;
		}
		catch(AutoPayConfigurationException ex)
		{
		}
	}
	
	
	
	public void setPaymentAmountTypes(List<String> pPaymentAmountTypes)
	{
		try
		{
			this.paymentAmountTypes = pPaymentAmountTypes;
		}
		catch(AutoPayConfigurationException ex)
		{
		}
	}
}
