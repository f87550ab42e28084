package com.beltera.mcs.views.fragment;

/**
 * Unchecked exception caught by the card detail fragment's callbacks.
 */
public class CardDetailFragmentException extends RuntimeException {
}
