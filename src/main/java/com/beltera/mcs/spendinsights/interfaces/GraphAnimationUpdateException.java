/*
 * Unchecked exception built with no message or cause, so only its type identifies it.
 */
package com.beltera.mcs.spendinsights.interfaces;

public class GraphAnimationUpdateException extends RuntimeException {

    public GraphAnimationUpdateException() {
        super();
    }
}
