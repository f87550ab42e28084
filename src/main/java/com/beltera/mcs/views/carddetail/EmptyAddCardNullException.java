package com.beltera.mcs.views.carddetail;

/**
 * Runtime exception caught by the empty add-card view.
 */
public class EmptyAddCardNullException extends RuntimeException
{	

}
