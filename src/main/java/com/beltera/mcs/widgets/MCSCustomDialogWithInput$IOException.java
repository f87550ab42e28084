/*
 * An unchecked exception, extending RuntimeException and adding nothing.
 */
package com.beltera.mcs.widgets;

public class MCSCustomDialogWithInput$IOException extends RuntimeException {
}
