/*
 * Holds only a nested unchecked exception that adds nothing to RuntimeException.
 */
package com.beltera.mcs.controller;

public class LandingPageViewController {

    public static class ParseException extends RuntimeException {
    }
}
