/*
 * Describes a single onboarding switch: a bit position, a label, an off-state description and an
 * on/off flag. The one constructor sets all four, and plain accessors then read or replace them.
 */
package com.beltera.mcs.model;

public class OnboardingControl
{
	/**
	 * The -1 default never survives, because the only constructor assigns bitPos from its
	 * argument.
	 */
	private int 	bitPos				= -1;
	private String 	displayLabel;
	private String 	offStatusDescription;
	/**
	 * Package-private, so classes in this package may change it without going through setEnabled.
	 */
	boolean 		enabled;
	
	public OnboardingControl( int 		pBitPos, 
			  				  String 	pDisplayLabel,
			  				  String 	pOffStatusDescription,
			  				  boolean 	pEnabled )
	{
		bitPos = pBitPos;
		displayLabel = pDisplayLabel;
		offStatusDescription = pOffStatusDescription;
		enabled = pEnabled;
	}

	//Setter
	public void setBitPos(int pBitPos)
	{
		try
		{
			bitPos = pBitPos;
		}
		catch( OnboardingControlException pException )
		{}
	}
	public void setDisplayLabel(String pDisplayLabel)
	{
		try
		{
			displayLabel = pDisplayLabel;
		}
		catch( OnboardingControlException pException )
		{}
	}
	public void setEnabled(boolean pEnabled) 
	{
		try
		{
			enabled = pEnabled;
		}
		catch( OnboardingControlException pException )
		{}
	}
	public void setOffStatusDescription(String pOffStatusDescription) 
	{
		try
		{
			offStatusDescription = pOffStatusDescription;
		}
		catch( OnboardingControlException pException )
		{}
	}

    //Getters
	public int getBitPos()
	{
		return bitPos;
	}
	public String getDisplayLabel()
	{
		return displayLabel;
	}
	public String getOffStatusDescription() 
	{
		return offStatusDescription;
	}
	public boolean isEnabled()
	{
		return enabled;
	}
}
