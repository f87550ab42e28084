/*
 * Unchecked exception with no members of its own, carrying no message.
 */
package com.beltera.mcs.http;

public class HttpAuthModeEnum$ParseException extends RuntimeException
{
}
