/*
 * Declares an unchecked exception type that adds nothing to RuntimeException.
 */
package com.beltera.mcs.views.fragment;

public class LocationOnBoardingFragment$ParseException extends RuntimeException {
}
