/*
 * An unchecked exception with no members; it is thrown without a message.
 */
package com.beltera.mcs.service;

public class MCSAppService$ParseException extends RuntimeException {
}
