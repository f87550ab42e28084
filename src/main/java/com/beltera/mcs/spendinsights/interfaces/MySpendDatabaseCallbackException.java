/*
 * Unchecked exception created without message or cause; callers can tell it apart only by type.
 */
package com.beltera.mcs.spendinsights.interfaces;

public class MySpendDatabaseCallbackException extends RuntimeException {

    public MySpendDatabaseCallbackException() {
        super();
    }
}
