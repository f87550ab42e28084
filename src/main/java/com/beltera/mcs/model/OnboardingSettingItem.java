/*
 * Models one onboarding page: its step, an icon value, a title, two body texts and an ordered list
 * of OnboardingControl entries. The constructor fills the page fields, while controls start empty
 * and are appended one at a time with addControls. Setters replace single fields without checks.
 */
package com.beltera.mcs.model;

import java.util.ArrayList;
import java.util.List;

public class OnboardingSettingItem
{
	/**
	 * These are the step numbers for currentStep; nothing here checks that a stored step is one of
	 * these four values.
	 */
	public static final int STEP_MYLOCATION 		= 0;
    public static final int STEP_TRANSACTIONS		= 1;
	public static final int STEP_DEVICE_LOCATION 	= 2;
	public static final int STEP_I_AM_THE_ONLY 		= 3;

	/**
	 * The -1 default is overwritten by the constructor, which always sets this field.
	 */
	private 	int 				    currentStep		= -1;
	private 	int 					resPageIcon		= 0;
	private 	String 				    strPageTitle;
	private 	String 				    bodyDescription1;
	private 	String 					bodyDescription2;
	/**
	 * The list keeps the order of the addControls calls; ArrayList accepts duplicates and null, so
	 * both are kept as given.
	 */
	private 	List<OnboardingControl> controls       = new ArrayList<OnboardingControl>();

	
	public OnboardingSettingItem( int 	pCurrentStep,
		   					   int 	pResPageIcon,
		   					   String 	pStrPageTitle,
		   					   String 	pBodyDescription1,
		   					   String 	pBodyDescription2)
	{
		currentStep 	= pCurrentStep;
		resPageIcon 	= pResPageIcon;
		strPageTitle 	= pStrPageTitle;
		bodyDescription1 = pBodyDescription1;
		bodyDescription2 = pBodyDescription2;	
	}

	//Setters
	public void addControls( OnboardingControl pControl )
	{
		try
		{
			controls.add( pControl );
		}
		catch( OnboardingSettingItemIOException pException )
		{}
	} 
	public void setBodyDescription1(String pBodyDescription1) 
	{
		try
		{
			bodyDescription1 = pBodyDescription1;
		}  
		catch( OnboardingSettingItemIOException pException )
		{}
	}
	public void setBodyDescription2(String pBodyDescription2)
	{
		try
		{
			bodyDescription2 = pBodyDescription2;
		} 
		catch( OnboardingSettingItemIOException pException )
		{}
	}
	public void setCurrentStep(int pCurrentStep) 
	{
		try
		{
			currentStep = pCurrentStep;
		}   
		catch( OnboardingSettingItemIOException pException )
		{}
	}
	public void setPageTitle(String pStrPageTitle)
	{
		try
		{
			strPageTitle = pStrPageTitle;
		}
		catch( OnboardingSettingItemIOException pException )
		{}
	} 
	public void setResPageIcon(int pResPageIcon) {
		try
		{
			resPageIcon = pResPageIcon;
		}
		catch( OnboardingSettingItemIOException pException )
		{}
	}

	//Getters
	public List<OnboardingControl> getControls()
	{
		// Returns the live list, not a copy, so a caller that adds or removes items changes this
		// page's controls.
		return controls;
	} 
	public String getBodyDescription1() 
	{
		return bodyDescription1;
	}
	public String getBodyDescription2() 
	{
		return bodyDescription2;
	}
	public int getCurrentStep() 
	{
		return currentStep;
	}
	public String getPageTitle() 
	{
		return strPageTitle;
	}
    public int getResPageIcon()
	{
		return resPageIcon;
	}
}
