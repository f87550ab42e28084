/*
 * A runtime exception with no message or cause; callers need not declare it.
 */
package com.beltera.mcs.views.cardonfile;

public class RecurringMerchantRecyclerAdapter$NullPointerException
extends RuntimeException {
    public RecurringMerchantRecyclerAdapter$NullPointerException() {
    }
}
