/*
 * Holds one process-wide boolean flag that any caller can set and read through static methods.
 */
package com.beltera.mcs.constants;

public class FlagHolder {
    /**
     * Shared by every caller in the process, and false until setFlag is first called.
     */
    private static boolean enabled;

    public static void setFlag(boolean flag) {
        enabled = flag;
    }

    public static boolean getFlag() {
        return enabled;
    }
}
