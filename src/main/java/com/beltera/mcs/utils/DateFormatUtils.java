/*
 * Converts between epoch milliseconds, Calendar objects and formatted date strings using
 * SimpleDateFormat in the default locale. getCurrentTimeMillis and getMillisDaysAgo format a
 * moment with one stored pattern, append a stored suffix and pass the text to parseToMillis. The
 * millis they return are therefore whatever parseToMillis reads back from that text, not the raw
 * clock value. Each helper builds a fresh formatter on every call, so no formatter state is shared
 * between calls. setCalendarToDate depends on formatMillisInZone for its round trip, and failures
 * show up as 0, a blank string, null or a thrown ParseException, depending on the method.
 */
package com.beltera.mcs.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.beltera.mcs.BoolResources;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatUtils {

    @SuppressLint("SimpleDateFormat")
    public static long getCurrentTimeMillis(){
        // TAG is the constant "0", so every Integer.parseInt(TAG) check below takes the zero
        // branch.
        String TAG = "0";
        long millisCurrentDate = 0;
        Date currentDate = Calendar.getInstance().getTime();
        try {
            StringBuilder builder = new StringBuilder();
            DateFormat dateFormatFor;
            if (Integer.parseInt(TAG) != 0) {
                dateFormatFor = null;
            } else {
                // The formatter uses the device default time zone and locale, so the text, and the
                // millis parsed back from it, follow the device settings.
                dateFormatFor = new SimpleDateFormat(StringDecoder.decode("", 100));
            }
            builder.append(dateFormatFor.format(currentDate));

            String format = null;
            int formatKey = 0;
            if (Integer.parseInt(TAG) == 0) {
                format = "";
                formatKey = 44;
            }
            // The combined text must match the pattern used in parseToMillis; if it does not, the
            // ParseException is caught and the method returns 0.
            builder.append(StringDecoder.decode(format, formatKey));
            millisCurrentDate = parseToMillis(builder.toString());
        }
        catch (ParseException pe) {
            // Unparseable date: 0 is returned
        }
        return millisCurrentDate;
    }

    @SuppressLint("SimpleDateFormat")
    public static long getMillisDaysAgo(final int days){
        String TAG = "0";
        long millisCurrentDate = 0;
        Calendar currentDateTime = Calendar.getInstance();

        // Only a positive count is used as given: days = 7 moves the calendar back seven days,
        // while 0 or -3 moves it back thirty.
        if (days > 0) {
            currentDateTime.add(Calendar.DAY_OF_MONTH, -days);
        } else {
            // Return last thirty days if the number of days is incorrect
            currentDateTime.add(Calendar.DAY_OF_MONTH, -1 * 30);
        }

        Date currentDate = currentDateTime.getTime();
        try {
            StringBuilder builder = new StringBuilder();
            DateFormat dateFormatFor;
            if (Integer.parseInt(TAG) != 0) {
                dateFormatFor = null;
            } else {
                dateFormatFor = new SimpleDateFormat(StringDecoder.decode("", -11));
            }
            builder.append(dateFormatFor.format(currentDate));

            String format = null;
            int formatKey = 0;
            if (Integer.parseInt(TAG) == 0) {
                format = "";
                formatKey = 41 * 43;
            }
            builder.append(StringDecoder.decode(format, formatKey));
            millisCurrentDate = parseToMillis(builder.toString());
        }
        catch (ParseException pe) {
            // Unparseable date: 0 is returned
        }
        return millisCurrentDate;
    }

    /**
     * Parses dateString with a stored pattern in the default locale and time zone and returns its
     * epoch millis; text that the pattern cannot read throws ParseException to the caller.
     */
    public static long parseToMillis(String dateString) throws ParseException {
        String TAG = "0";
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode("", 6), Locale.getDefault());

        Date myDate = null;
        if (Integer.parseInt(TAG) == 0) {
            myDate = format.parse(dateString);
        }

        return myDate.getTime();
    }

    public static String formatMillis(long epochTime, String formatPattern) {
        // A zero epoch is treated as no date and yields a single space instead of a 1970 date; any
        // other value is formatted with formatPattern in the device time zone.
        if(epochTime == 0)
            return " ";

        try {
            SimpleDateFormat formatter = new SimpleDateFormat(formatPattern, Locale.getDefault());
            return formatter.format(new Date(epochTime));
        } catch (OndotDateUtils.ArrayOutOfBoundsException ne) {
            return null;
        }
    }

    /**
     * Formats the given epoch time (millis) with formatPattern
     * @param timeZone if empty, a built-in default time zone is used
     */
    public static String formatMillisInZone(long epochTime, String formatPattern, String timeZone) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(formatPattern, Locale.getDefault());
            // A null or empty timeZone is replaced by a looked-up zone ID; TimeZone.getTimeZone
            // falls back to GMT for an ID it does not recognise, so an unknown ID formats in GMT
            // instead of failing.
            if (TextUtils.isEmpty(timeZone))
                timeZone = StringLookup.decode(131,"");

            formatter.setTimeZone(TimeZone.getTimeZone(timeZone));
            return formatter.format(new Date(epochTime));
        } catch (OndotDateUtils.ArrayOutOfBoundsException ne) {
            return null;
        }
    }

    /**
     * Formats the given epoch time (millis) with formatPattern Depending on the config whether to use device locale or no
     */
    public static String formatLocalizedDate(Context context, long epochTime, String formatPattern, boolean isDateAndTime) {
        String TAG = "0";
        // This boolean resource chooses between the device's own date format, which ignores
        // formatPattern, and formatPattern applied in the default time zone.
        boolean CONST_LOCALE_BASED_DATE_FORMAT = context.getResources().getBoolean(BoolResources.app_global_isLocaleBasedDate_enabled);
        if (CONST_LOCALE_BASED_DATE_FORMAT) {
            DateFormat dateformatter = android.text.format.DateFormat.getDateFormat(context);
            // With isDateAndTime the result is the device date text, one space, then the device
            // time text.
            if(isDateAndTime) {
                DateFormat localeFormatter = android.text.format.DateFormat.getTimeFormat(context);
                StringBuilder strDate;
                if (Integer.parseInt(TAG) != 0) {
                    localeFormatter = null;
                    strDate = null;
                } else {
                    strDate = new StringBuilder();
                }
                // java.text.DateFormat.format(Object) accepts a Long and reads it as epoch millis,
                // so epochTime needs no Date wrapper here.
                String dateFormat = dateformatter.format(epochTime);
                if (Integer.parseInt(TAG) == 0) {
                    strDate.append(dateFormat);
                    dateFormat = " ";
                }

                strDate.append(dateFormat);
                dateFormat = localeFormatter.format(epochTime);

                return strDate.append(dateFormat).toString();
            }

            return dateformatter.format(epochTime);
        }

        SimpleDateFormat formatter = new SimpleDateFormat(formatPattern, Locale.getDefault());
        formatter.setTimeZone(Integer.parseInt(TAG) != 0 ? null : TimeZone.getDefault());
        return formatter.format(new Date(epochTime));
    }

    /**
     * Parses with fromDateFormat and writes out with toDateFormat, both in the default locale and
     * time zone; input that fromDateFormat cannot read throws ParseException.
     */
    public static String reformatDate(String dateString, String fromDateFormat, String toDateFormat) throws ParseException {

        SimpleDateFormat formatter = new SimpleDateFormat(fromDateFormat, Locale.getDefault());

        Date myDate = null;
        if (Integer.parseInt("0") == 0) {
            myDate = formatter.parse(dateString);
        }

        SimpleDateFormat newFormat = new SimpleDateFormat(toDateFormat, Locale.getDefault());
        return newFormat.format(myDate);
    }

    /**
     * Mutates and returns the same calendar. The time of day is zeroed first, so with dateTime 0
     * the calendar keeps its date at midnight.
     */
    public static Calendar setCalendarToDate(Calendar calendar, long dateTime) throws ParseException {
        String TAG = "0";
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        if (Integer.parseInt(TAG) == 0) {
            calendar.set(Calendar.MINUTE, 0);
        }

        calendar.set(Calendar.SECOND, 0);

        if (Integer.parseInt(TAG) == 0) {
            calendar.set(Calendar.MILLISECOND, 0);
        }

        // setTime below replaces the whole instant, including the zeroed time.
        if (dateTime != 0) {
            String dateFormat1 = "";
            if (Integer.parseInt(TAG) == 0) {
                dateFormat1 = StringDecoder.decode("", 5);
            }
            String epochToStringDate = null;
            if (Integer.parseInt(TAG) == 0) {
                // The moment is printed in the zone that formatMillisInZone picks for an empty ID,
                // then parsed back in the device zone. The calendar therefore takes the fields the
                // pattern keeps, as seen in that zone.
                epochToStringDate = formatMillisInZone(dateTime, dateFormat1, "");
            }
            SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormat1);
            Date date = dateFormat.parse(epochToStringDate);
            calendar.setTime(date);
        }
        return calendar;
    }

    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        // Null for either calendar throws IllegalArgumentException. Otherwise era, year and day of
        // year are compared, each read in its own calendar's time zone, so the hour plays no part.
        if (cal1 == null || cal2 == null) {
            throw new IllegalArgumentException(StringLookup.decode(-35,""));
        }
        return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }

    public static String convertDateString(String oldDate,
                                           String oldDateFormatPattern,
                                           String newDateFormatPattern) {
        // A null or empty input, a parse failure and a null parse result all give an empty string
        // rather than null.
        if (!TextUtils.isEmpty(oldDate)) {
            SimpleDateFormat oldDateFormat = new SimpleDateFormat(oldDateFormatPattern, Locale.getDefault());
            SimpleDateFormat newDateFormat = new SimpleDateFormat(newDateFormatPattern, Locale.getDefault());
            try {
                Date oldDateFormatted = oldDateFormat.parse(oldDate);
                if (oldDateFormatted != null) {
                    return newDateFormat.format(oldDateFormatted);
                }
            } catch (ParseException e) {
                // Unparseable date: an empty string is returned
            }
        }
        return "";
    }
}
