/*
 * Declares an unchecked exception type that adds nothing to RuntimeException.
 */
package com.beltera.mcs.utils.landingpagedecider;

public class LandingPageDecider$Exception extends RuntimeException {
}
