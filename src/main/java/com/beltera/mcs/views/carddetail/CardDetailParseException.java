package com.beltera.mcs.views.carddetail;

/**
 * Runtime exception caught by the card detail view.
 */
public class CardDetailParseException extends RuntimeException
{
	
}
