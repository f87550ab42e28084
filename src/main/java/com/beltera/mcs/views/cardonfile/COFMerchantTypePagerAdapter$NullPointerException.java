/*
 * A runtime exception with no message or cause; callers need not declare it.
 */
package com.beltera.mcs.views.cardonfile;

public class COFMerchantTypePagerAdapter$NullPointerException
extends RuntimeException {
    public COFMerchantTypePagerAdapter$NullPointerException() {
    }
}
