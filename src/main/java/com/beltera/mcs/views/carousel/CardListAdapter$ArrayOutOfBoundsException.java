/*
 * Unchecked exception with only the implicit constructor, so no message or cause.
 */
package com.beltera.mcs.views.carousel;

public class CardListAdapter$ArrayOutOfBoundsException extends RuntimeException {
}
