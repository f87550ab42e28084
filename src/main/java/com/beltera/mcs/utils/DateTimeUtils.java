package com.beltera.mcs.utils;

/** The date helpers of {@link DateFormatUtils} under the name some screens use. */
public class DateTimeUtils extends DateFormatUtils {
}
