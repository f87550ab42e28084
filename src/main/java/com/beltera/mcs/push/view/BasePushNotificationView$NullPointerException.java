/*
 * Exception type with no members of its own beyond RuntimeException.
 */
package com.beltera.mcs.push.view;

public class BasePushNotificationView$NullPointerException extends RuntimeException
{
}
