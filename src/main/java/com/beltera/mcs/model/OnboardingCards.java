/*
 * Carries one card's onboarding settings so that Android components can pass them to each other as
 * a Parcelable. writeToParcel flattens the fields in a fixed order, and the protected Parcel
 * constructor reads them back in that same order. CREATOR is the entry point Android uses to
 * rebuild single instances and arrays. Setters and getters otherwise store and return values
 * without checks.
 */
package com.beltera.mcs.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OnboardingCards implements Parcelable
{
	/**
	 * Package-private fields can be set directly by other classes in this package; only cardType
	 * and cardGroupId are private.
	 */
	String cardRefId;
	String cardNumber;
	int    authEnabledBitmap;
	int    alertEnabledBitmap;
	boolean followMeEnabled;
	int     authReadCapabilityBitmap;
	int     authWriteCapabilityBitmap;
	int     alertReadCapabilityBitmap;
	int     alertWriteCapabilityBitmap;
	int     authTransactionTypeBitmap;
	int     primaryBitmap;
	private String cardType;
	private String cardGroupId;

	public OnboardingCards( )
	{

	}

	/**
	 * createFromParcel goes through readFromParcel to the protected constructor, and newArray goes
	 * through newCardArray; if OnboardingCardsParseException is caught, either method returns null
	 * instead.
	 */
	public static final Creator<OnboardingCards> CREATOR  = new Creator<OnboardingCards>()
	{
		public OnboardingCards createFromParcel(Parcel in)
		{
			try
			{
				return readFromParcel( in );
			}
			catch( OnboardingCardsParseException pException)
			{}
			return null;
		}

		public OnboardingCards[]  newArray(int size)
		{
			try
			{
				return newCardArray( size );
			}
			catch( OnboardingCardsParseException pException)
			{}
			return null;
		}

		public OnboardingCards readFromParcel(Parcel in)
		{
			try
			{
				return new OnboardingCards( in );
			}
			catch( OnboardingCardsParseException pException)
			{}
			return null;
		}

		// For example, a size of 3 yields an array of three null slots for the caller to fill.
		public OnboardingCards[] newCardArray( int size )
		{
			return new OnboardingCards[ size ];
		}
	};

	@Override
	public int describeContents()
	{
		// Zero means writeToParcel puts no file descriptors into the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The write order here must match the read order in the Parcel constructor field for
		// field, because a Parcel carries no field names. authTransactionTypeBitmap and
		// primaryBitmap are written before the two alert capability bitmaps, which differs from
		// the declaration order. A new field must be added at the same position in both places.
		dest.writeString( cardRefId );
		dest.writeString( cardNumber );
		dest.writeInt( authEnabledBitmap );
		dest.writeInt( alertEnabledBitmap );
		// The boolean travels as one byte, 1 or 0, and the reader treats any non-zero byte as
		// true.
		dest.writeByte( (byte)( followMeEnabled ? 1 : 0 ) );
		dest.writeInt( authReadCapabilityBitmap );
		dest.writeInt( authWriteCapabilityBitmap );
		dest.writeInt( authTransactionTypeBitmap );
		dest.writeInt( primaryBitmap );
		dest.writeInt( alertReadCapabilityBitmap );
		dest.writeInt( alertWriteCapabilityBitmap );
		dest.writeString( cardType );
		dest.writeString( cardGroupId );
	}

	/**
	 * Protected, so outside classes rebuild instances through CREATOR. Each read takes the next
	 * value that writeToParcel wrote, so a single mismatch shifts every field after it.
	 */
	protected OnboardingCards(Parcel in)
	{
		cardRefId 					= in.readString();
		cardNumber 					= in.readString();
		authEnabledBitmap 			= in.readInt();
		alertEnabledBitmap 			= in.readInt();
		followMeEnabled 			= in.readByte() != 0;
		authReadCapabilityBitmap 	= in.readInt();
		authWriteCapabilityBitmap 	= in.readInt();
		authTransactionTypeBitmap 	= in.readInt();
		primaryBitmap 				= in.readInt();
		alertReadCapabilityBitmap 	= in.readInt();
		alertWriteCapabilityBitmap 	= in.readInt();
		cardType 					= in.readString();
		cardGroupId 				= in.readString();
	}

	//Setter methods
	public void setAlertEnabledBitmap(int pAlertEnabledBitmap)
	{
		try
		{
			alertEnabledBitmap = pAlertEnabledBitmap;
		}
		catch( OnboardingCardsParseException pException 	)
		{}
	} 
	public void setAlertReadCapabilityBitmap(int pAlertReadCapabilityBitmap) 
	{
		try
		{
			alertReadCapabilityBitmap = pAlertReadCapabilityBitmap;	
		}
		catch( OnboardingCardsParseException pException )
		{}
	} 
	public void setAlertWriteCapabilityBitmap(int pAlertWriteCapabilityBitmap) 
	{
		try
		{
			alertWriteCapabilityBitmap = pAlertWriteCapabilityBitmap;	
		}
		catch( OnboardingCardsParseException pException )
		{}
	} 
	public void setAuthEnabledBitmap(int pAuthEnabledBitmap) 
	{
		try
		{
			authEnabledBitmap = pAuthEnabledBitmap;	
		}
		catch( OnboardingCardsParseException pException )
		{}
	}
	public void setAuthReadCapabilityBitmap(int pAuthReadCapabilityBitmap) 
	{
		try
		{
			authReadCapabilityBitmap = pAuthReadCapabilityBitmap;	
		}
		catch( OnboardingCardsParseException pException )
		{}
	}
	public void setAuthWriteCapabilityBitmap(int pAuthWriteCapabilityBitmap) 
	{
		try
		{
			authWriteCapabilityBitmap = pAuthWriteCapabilityBitmap;	
		}
		catch( OnboardingCardsParseException pException )
		{}
	}
	public void setCardGroupId(String pCardGroupId) 
	{
		try
		{
			cardGroupId = pCardGroupId;	
		}
		catch( OnboardingCardsParseException pException )
		{}
	}
	public void setCardNumber(String pCardNumber)
	{
		try
		{
			cardNumber = pCardNumber;	
		}
		catch( OnboardingCardsParseException pException )
		{}
	}
	public void setCardRefId(String pCardRefId) 
	{
		try
		{
			cardRefId = pCardRefId;	
		}
		catch( OnboardingCardsParseException pException )
		{}
	} 
	public void setCardType(String pCardType) 
	{
		try
		{
			cardType = pCardType;	
		}
		catch( OnboardingCardsParseException pException )
		{}
	}
	public void setFollowMeEnabled(boolean pFollowMeEnabled)
	{
		try
		{
			this.followMeEnabled = pFollowMeEnabled;
		}
		catch( OnboardingCardsParseException pException )
		{}
	} 
	public void setPrimaryBitmap(int pPrimaryBitmap) 
	{
		try
		{
			this.primaryBitmap = pPrimaryBitmap;
		}
		catch( OnboardingCardsParseException pException )
		{}
	}
	public void setAuthTransactionTypeBitmap(int pAuthTransactionType)
	{
		try
		{
			this.authTransactionTypeBitmap = pAuthTransactionType;
		}
		catch( OnboardingCardsParseException pException )
		{}
	}

	//Getters
	public String getCardNumber()
	{
		return cardNumber;
	}
	public String getCardRefId()
	{
		return cardRefId;
	}
	public int getAuthEnabledBitmap()
	{
		return authEnabledBitmap;
	}
	public int getAlertEnabledBitmap()
	{
		return alertEnabledBitmap;
	}
	public boolean isFollowMeEnabled()
	{
		return followMeEnabled;
	}
	public int getAuthReadCapabilityBitmap()
	{
		return authReadCapabilityBitmap;
	}
	public int getAuthWriteCapabilityBitmap()
	{
		return authWriteCapabilityBitmap;
	}
	public int getAlertWriteCapabilityBitmap()
	{
		return alertWriteCapabilityBitmap;
	}
	public int getAlertReadCapabilityBitmap()
	{
		return alertReadCapabilityBitmap;
	} 
	public int getAuthTransactionTypeBitmap()
	{
		return authTransactionTypeBitmap;
	}
	public int getPrimaryBitmap()
	{
		return primaryBitmap;
	} 
	public String getCardType()
	{
		return cardType;
	} 
	public String getCardGroupId()
	{
		return cardGroupId;
	} 
}
