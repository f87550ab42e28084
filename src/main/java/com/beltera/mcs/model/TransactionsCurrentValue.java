/*
 * Holds values about one current transaction (reference id, memo, time, attachment, search,
 * has-more and dispute flags, and a selected tag) in a single instance. getSharedInstance creates
 * that instance on its first call and returns it afterwards, so every caller of it reads and
 * writes the same fields. The public constructor still allows separate instances, which do not
 * share that state.
 */
package com.beltera.mcs.model;

public class TransactionsCurrentValue
{
	/*
	 *  Private Members
	 */
	private static  TransactionsCurrentValue transactionCurrentValue;
	private  	    String                  	mCurrentTxnReferenceId;
	private			String						mCurrentTxnMemo;
	private			Long						mCurrentTransactionTime;
	private			boolean 					haveAttachments;
	private			boolean						isSearching;
	private 		boolean						isMoreAvaialble;
	private			boolean						isDispute;
	/**
	 * Stays 0 until setSelectedTag is called.
	 */
	private			int							selectedTag;

	/**
	 *
	 * Constructor
	 */
	public TransactionsCurrentValue() {
		// The id and memo start as empty strings rather than null; the time stays null until
		// setCurrentTransactionTime is called.
		mCurrentTxnReferenceId  = "";
		mCurrentTxnMemo         = "";
	}
	public static TransactionsCurrentValue getSharedInstance()
	{
		// Lazy creation: the first call builds the instance and later calls return the same one;
		// the check is not synchronized.
		if( transactionCurrentValue == null )
		{
			transactionCurrentValue = new TransactionsCurrentValue();
		}
		return transactionCurrentValue;
	}


	//Instance Methods
	public String getCurrentTransactionId() 
	{
		return mCurrentTxnReferenceId;
	}
	public String getCurrentMemo() 
	{
		return mCurrentTxnMemo;
	}
	public Long getCurrentTransactionTime() 
	{
		return mCurrentTransactionTime;
	}
	public boolean haveAttachment() 
	{
		return haveAttachments;
	}
	public void setCurrentTransactionId( String pCurrentTxnRefId) 
	{
		try
		{
			mCurrentTxnReferenceId = pCurrentTxnRefId;   	
		}
		catch( OFWTransactoinsCurrentValueException pOFWException )
		{}
	}
	public void setCurrentTransactionTime( Long pCurrentTxnTime ) 
	{
		try
		{
			mCurrentTransactionTime = pCurrentTxnTime;   	
		}
		catch( OFWTransactoinsCurrentValueException pOFWException )
		{}
	}
	public void setCurrentMemo( String pCurrentTxnMemo ) 
	{
		try
		{
			mCurrentTxnMemo = pCurrentTxnMemo;   	
		}
		catch( OFWTransactoinsCurrentValueException pOFWException )
		{}
	}
	public void setHaveAttachment( boolean pHaveAttachment) 
	{
		try
		{
			haveAttachments = pHaveAttachment;
		}
		catch( OFWTransactoinsCurrentValueException pOFWException )
		{}
	}
	public void setIsSearching( boolean pIsSearching)
	{
		try
		{
			isSearching = pIsSearching;
		}
		catch( OFWTransactoinsCurrentValueException pOFWException )
		{}
	}
	public boolean isSearching( )
	{
		return isSearching;
	}
	public void setHaveNext( boolean pHaveNext)
	{
		try
		{
			isMoreAvaialble = pHaveNext;
		}
		catch( OFWTransactoinsCurrentValueException pOFWException )
		{}
	}

	/**
	 * Returns the flag that setHaveNext stored, which is false until it is set.
	 */
	public boolean getHaveNext()
	{

		return isMoreAvaialble;
	}

	public void setDispute( boolean pIsDispute )
	{
		isDispute = pIsDispute;
	}

	public int getSelectedTag()
	{
		return selectedTag;
	}

	public void setSelectedTag( int pSelectedTag )
	{
		selectedTag = pSelectedTag;
	}
}
