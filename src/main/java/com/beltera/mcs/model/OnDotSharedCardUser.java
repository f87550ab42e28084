/*
 * Holds one shared-card user's record in plain fields that callers fill through setters and read
 * back through getters, with no checks or conversion in between. Each setter wraps its single
 * assignment in a try that catches OnDotSharedCardUserArrayOutOfBoundsException and ignores it.
 * The flag isRegistrationPending has no accessor here, so only code in this package can reach it.
 */
package com.beltera.mcs.model;

import java.util.Map;

public class OnDotSharedCardUser
{
	/**
	 * Fields without an access modifier are package-private, so other classes in
	 * com.beltera.mcs.model can read and write them directly and bypass the setters; only the two
	 * reference ids are private.
	 */
	String 		emailAddress;
	String		ownerId;
	String		holderFullName;
	/**
	 * Kept as an int rather than a boolean and starts at 0; setPrimary and getPrimary pass it
	 * through unchanged, so any int value is accepted.
	 */
	int 		isPrimary				= 0;
	boolean		isAccountVisible		= false;
	boolean		isRegistrationPending	= false;
	int			sharedCardUserStatus;
	int         accessLevel;
	int         inviteId;
	/**
	 * Stored and returned as a raw int; this class tests or masks none of its bits.
	 */
	int         controlCapableBitmap;
	private		String		cardReferenceId;
	private		String      sharedCardReferenceId;
	/**
	 * Holds whatever map setPendingRequests was given, and stays null until that setter is called.
	 */
	Map<String, Object> pendingRequests;
	public OnDotSharedCardUser()
	{

	}
	//Setters
	public void setAccessLevel (int pAccessLevel)
	{
		try
		{
			accessLevel = pAccessLevel;
		}
		catch( OnDotSharedCardUserArrayOutOfBoundsException pOnDotSharedCardUserException )
		{
		}
	}
	public void setAccountVisible (boolean pAccountVisible)
	{
		try
		{
			isAccountVisible = pAccountVisible;
		}
		catch( OnDotSharedCardUserArrayOutOfBoundsException pOnDotSharedCardUserException )
		{
		}
	}
	public void setCardReferenceId (String pReferenceId)
	{
		try
		{
			cardReferenceId = pReferenceId;
		}
		catch( OnDotSharedCardUserArrayOutOfBoundsException pOnDotSharedCardUserException )
		{
		}
	}
	public void setControlCapableBitmap (int pControlCapableBitmap)
	{
		try
		{
			controlCapableBitmap = pControlCapableBitmap;
		}
		catch( OnDotSharedCardUserArrayOutOfBoundsException pOnDotSharedCardUserException )
		{
		}
	}
	public void setEmailAddress (String pEmailAddress)
	{
		try
		{
			emailAddress = pEmailAddress;
		}
		catch( OnDotSharedCardUserArrayOutOfBoundsException pOnDotSharedCardUserException )
		{
		}
	}
	public void setHolderFullName (String pHolderFullName)
	{
		try
		{
			holderFullName = pHolderFullName;
		}
		catch( OnDotSharedCardUserArrayOutOfBoundsException pOnDotSharedCardUserException )
		{
		}
	}
	public void setInviteId (int pInviteId)
	{
		try
		{
			inviteId = pInviteId;
		}
		catch( OnDotSharedCardUserArrayOutOfBoundsException pOnDotSharedCardUserException )
		{
		}
	}
	public void setOwnerId (String pOwnerId)
	{
		try
		{
			ownerId = pOwnerId;
		}
		catch( OnDotSharedCardUserArrayOutOfBoundsException pOnDotSharedCardUserException )
		{
		}
	}
	/**
	 * Stores the caller's map itself, not a copy, so later changes to that map show through
	 * getPendingRequest.
	 */
	public void setPendingRequests( Map<String, Object> pPendingRequests )
	{
		try
		{
			pendingRequests = pPendingRequests;
		}
		catch( OnDotSharedCardUserArrayOutOfBoundsException pOnDotSharedCardUserException )
		{
		}
	}
	public void setPrimary (int pIsPrimary)
	{
		try
		{
			isPrimary = pIsPrimary;
		}
		catch( OnDotSharedCardUserArrayOutOfBoundsException pOnDotSharedCardUserException )
		{
		}
	}
	public void setSharedCardReferenceId (String pReferenceId)
	{
		try
		{
			sharedCardReferenceId = pReferenceId;
		}
		catch( OnDotSharedCardUserArrayOutOfBoundsException pOnDotSharedCardUserException )
		{
		}
	}
	public void setSharedCardUserStatus(int pStatus)
	{
		try
		{
			sharedCardUserStatus = pStatus;
		}
		catch( OnDotSharedCardUserArrayOutOfBoundsException pOnDotSharedCardUserException )
		{
		}
	}

	//Getters
	public int getAccessLevel ()
	{
		return accessLevel;
	}
	public boolean isAccountVisible ()
	{
		return isAccountVisible;
	}
	public String getCardReferenceId ()
	{
		return cardReferenceId;
	}
	public int getControlCapableBitmap ()
	{
		return controlCapableBitmap;
	}
	public String getEmailAddress ()
	{
		return emailAddress;
	}
	public String getHolderFullName ()
	{
		return holderFullName;
	}
	public int getInviteId ()
	{
		return inviteId;
	}
	public String getOwnerId ()
	{
		return ownerId;
	}
	/**
	 * Named in the singular, but it returns the whole pendingRequests map, or null if none was
	 * set.
	 */
	public Map<String, Object> getPendingRequest ()
	{
		return pendingRequests;
	}
	public int getPrimary ()
	{
		return isPrimary;
	}
	public String getSharedCardReferenceId ()
	{
		return sharedCardReferenceId;
	}
	public int getSharedCardUserStatus ()
	{
		return sharedCardUserStatus;
	}
}
