package com.beltera.mcs.utils;

/** The bit-flag helpers of {@link DeviceInfoUtils} under the name some screens use. */
public class BitmaskUtils extends DeviceInfoUtils {
}
