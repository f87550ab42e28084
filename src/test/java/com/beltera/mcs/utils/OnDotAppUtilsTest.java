/*
 * Pins the en-US output of OnDotAppUtils amount formatting and currency-symbol lookup.
 */
package com.beltera.mcs.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Amounts are shown with grouping and two decimals in the screen's locale, with their currency symbol. */
@RunWith(RobolectricTestRunner.class)
public class OnDotAppUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    @Config(qualifiers = "en-rUS")
    public void amountIsGroupedWithTwoDecimals() {
        // 1234567.891 is cut to two decimals with comma grouping, giving 1,234,567.89.
        assertEquals("1,234,567.89", OnDotAppUtils.formatAmount(context, 1234567.891));
        // 0.5 is padded to 0.50, and -1200 keeps its sign and gains .00 with grouping.
        assertEquals("0.50", OnDotAppUtils.formatAmount(context, 0.5));
        assertEquals("-1,200.00", OnDotAppUtils.formatAmount(context, -1200));
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void currencySymbolComesFromTheCodeAndUnknownCodesShowAsGiven() {
        assertEquals("$", OnDotAppUtils.getCurrencySymbol(context, "USD", null));
        // A code the lookup does not know, such as XYZ1, comes back unchanged, and so does an
        // empty code.
        assertEquals("XYZ1", OnDotAppUtils.getCurrencySymbol(context, "XYZ1", null));
        assertEquals("", OnDotAppUtils.getCurrencySymbol(context, "", null));
    }
}
