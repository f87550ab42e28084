/*
 * Unchecked exception that CardSummaryView.initView catches while inflating its layout.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

public class CardSummaryView$ArrayOutOfBoundsException extends RuntimeException {
}
