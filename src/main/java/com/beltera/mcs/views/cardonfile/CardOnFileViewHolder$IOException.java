/*
 * A runtime exception with no message or cause; callers need not declare it.
 */
package com.beltera.mcs.views.cardonfile;

public class CardOnFileViewHolder$IOException
extends RuntimeException {
    public CardOnFileViewHolder$IOException() {
    }
}
