/*
 * Builds two four-element label arrays once, in the static initializer, from StringDecoder.decode
 * calls that each use a different integer argument. The getters return those same shared arrays
 * rather than copies, so an element written by one caller is seen by every later caller.
 */
package com.beltera.mcs.views.paymentpayoff.support;

import com.beltera.mcs.StringDecoder;

public class PayoffStringTables
{
    private static String[] firstLabels;

    private static String[] secondLabels;

    static
    {
        try
        {
            firstLabels = new String[]{StringDecoder.decode("", 5), StringDecoder.decode("", -19),
                    StringDecoder.decode("", -32), StringDecoder.decode("", 15)};
            secondLabels = new String[]{StringDecoder.decode("", 70), StringDecoder.decode("", 459),
                    StringDecoder.decode("", 225), StringDecoder.decode("", 1159)};
        }
        catch (PayoffConstants$Exception e)
        {
        }
    }

    public static String[] getFirstLabels()
    {
        return firstLabels;
    }

    public static String[] getSecondLabels()
    {
        return secondLabels;
    }
}
