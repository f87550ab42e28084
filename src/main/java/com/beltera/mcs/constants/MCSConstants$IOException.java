/*
 * Unchecked exception type declaring nothing beyond what RuntimeException provides.
 */
package com.beltera.mcs.constants;

public class MCSConstants$IOException extends RuntimeException {
}
