/*
 * Unchecked exception type with no message, cause or members of its own.
 */
package com.beltera.mcs.views;

public class LocationOnBoardingFragmentActivity$ArrayOutOfBoundsException extends RuntimeException {
}
