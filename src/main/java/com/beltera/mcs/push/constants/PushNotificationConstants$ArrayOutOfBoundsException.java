package com.beltera.mcs.push.constants;

/**
 * Signals that an invalid index has been used to access an array of push notification constants.
 * 
 *
 */
@SuppressWarnings("serial")
public class PushNotificationConstants$ArrayOutOfBoundsException extends RuntimeException {

}
