/*
 * Static helpers that parse, compare, reformat and format date strings through SimpleDateFormat
 * and Android's DateFormat. Most failures are turned into neutral results, 0 or null, while
 * reformatDate passes a ParseException on to its caller.
 */
package com.beltera.mcs.dynamicworkflow.views.utils;

import android.text.TextUtils;
import android.text.format.DateFormat;

import com.beltera.mcs.StringDecoder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils2
{
    /**
     * Parses both strings with the same pattern and returns Date.compareTo of them: negative when
     * date1 is earlier, 0 when equal, positive when later. A null date, a bad pattern or an
     * unparseable string also give 0, so 0 alone does not prove the dates are equal.
     */
    public static int compareDates(String format, String date1, String date2)
    {
        int compareResults;

        if(date1 == null || date2 == null)
        {
            return 0;
        }

        try
        {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date temp1 = null, temp2;

            // Integer.parseInt("") throws NumberFormatException, which ends in the catch below
            if(Integer.parseInt("0") != 0)
            {
                sdf = null;
            }
            else
            {
                temp1 = sdf.parse(date1);
            }
            temp2 = sdf.parse(date2);

            compareResults = temp1.compareTo(temp2);
        }
        catch(Exception ex)
        {
            compareResults = 0;
        }

        return compareResults;
    }

    /**
     * Only DateUtilsException is caught and mapped to null; any other exception from
     * DateFormat.format reaches the caller.
     */
    private static String formatDate(Date date, String format)
    {
        String formattedDate;
        try
        {
            formattedDate = DateFormat.format(format, date).toString();
        }
        catch(DateUtilsException e)
        {
            formattedDate = null;
        }
        return formattedDate;
    }

    /**
     * Returns null when the text does not fit the pattern; an invalid pattern makes the
     * SimpleDateFormat constructor throw instead, which is not caught.
     */
    public static Date parseDate(String strDate, String format)
    {
        Date formattedDate;
        try
        {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            formattedDate = sdf.parse(strDate);
        }
        catch(ParseException e)
        {
            formattedDate = null;
        }
        return formattedDate;
    }

    /**
     * Parses with inputFormat and prints with outputFormat, e.g. a day/month/year string rewritten
     * in year-month-day order; a ParseException is declared and not caught here.
     */
    public static String reformatDate(String dateToReformat,
                                      String inputFormat,
                                      String outputFormat) throws ParseException
    {
        SimpleDateFormat sdf = new SimpleDateFormat(inputFormat);
        Date date = null;
        // Integer.parseInt("") throws NumberFormatException to the caller
        if(Integer.parseInt("0") == 0)
        {
            date = sdf.parse(dateToReformat);
        }
        sdf = new SimpleDateFormat(outputFormat);
        return sdf.format(date);
    }

    public static String formatDateWithDefault(Date date, String format)
    {
        if(TextUtils.isEmpty(format))
        {
            // A null or empty pattern is replaced by the decoded default before formatting.
            format = StringDecoder.decode("", -3);
        }
        return formatDate(date, format);
    }
}
