/*
 * An unchecked exception with no fields, methods or constructor of its own.
 */
package com.beltera.mcs.push.viewmodel;

public class PushNotificationHtmlViewModel$NullPointerException extends RuntimeException {
}
