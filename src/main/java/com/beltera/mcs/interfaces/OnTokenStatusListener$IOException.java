/*
 * Unchecked exception with no members of its own, carrying no message.
 */
package com.beltera.mcs.interfaces;

public class OnTokenStatusListener$IOException extends RuntimeException
{
}
