package com.beltera.mcs.dynamicworkflow.views.widgets.textfields;

import android.content.Context;

/**
 * The card number field: a card entry field of digits within its length bounds.
 */
public class CardNumberView extends CardEntryView {

    public CardNumberView(Context context) {
        super(context);
    }
}
