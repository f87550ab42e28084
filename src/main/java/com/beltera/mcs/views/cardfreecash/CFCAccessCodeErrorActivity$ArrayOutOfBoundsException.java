/*
 * Unchecked exception with the default constructor only and no added state.
 */
package com.beltera.mcs.views.cardfreecash;

public class CFCAccessCodeErrorActivity$ArrayOutOfBoundsException extends RuntimeException {
}
