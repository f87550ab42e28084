/*
 * A list row for a transaction that inflates its layout into itself from every constructor.
 * Subclasses can override inflateTransactionRow to change the inflated layout.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.beltera.mcs.LayoutIds;

public class TransactionView extends LinearLayout {
    public TransactionView(Context context) {
        super(context);
        inflateTransactionRow(context);
    }

    protected void inflateTransactionRow(Context context) {
        // The inflated children are attached directly to this LinearLayout.
        LinearLayout.inflate(context, LayoutIds.transaction_list_row_item, this);
    }


    public TransactionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateTransactionRow(context);
    }

    public TransactionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateTransactionRow(context);
    }

}
