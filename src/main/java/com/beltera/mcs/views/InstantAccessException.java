/*
 * Unchecked exception that adds nothing beyond what RuntimeException provides.
 */
package com.beltera.mcs.views;

@SuppressWarnings("serial")
public class InstantAccessException extends RuntimeException {

}
