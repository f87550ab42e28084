/*
 * Unchecked exception that CardAppScreenParams catches while parceling; it then returns null or
 * stops writing.
 */
package com.beltera.mcs.sdk;

public class CardAppScreenParamsException extends RuntimeException {

}
