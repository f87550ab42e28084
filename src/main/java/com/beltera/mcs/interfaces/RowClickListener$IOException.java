/*
 * Unchecked exception with no members of its own, carrying no message.
 */
package com.beltera.mcs.interfaces;

public class RowClickListener$IOException extends RuntimeException
{
}
