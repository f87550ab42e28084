/*
 * A runtime exception with no message or cause; callers need not declare it.
 */
package com.beltera.mcs.views.cardonfile;

public class COFMerchantRecyclerAdapter$Exception
extends RuntimeException {
    public COFMerchantRecyclerAdapter$Exception() {
    }
}
