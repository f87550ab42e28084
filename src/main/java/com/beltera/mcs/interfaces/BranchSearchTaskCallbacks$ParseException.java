/*
 * Unchecked exception with no members of its own, carrying no message.
 */
package com.beltera.mcs.interfaces;

public class BranchSearchTaskCallbacks$ParseException extends RuntimeException
{
}
