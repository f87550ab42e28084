/*
 * Holds only a nested unchecked exception that adds nothing to RuntimeException.
 */
package com.beltera.mcs.controller;

public class LoginViewController {

    public static class ArrayOutOfBoundsException extends RuntimeException {
    }
}
