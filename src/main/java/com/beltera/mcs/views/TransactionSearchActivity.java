package com.beltera.mcs.views;

import android.view.View;

/**
 * Transaction search. Nothing in the code starts it; its filter listener shows a keyword field for
 * the second filter option and a start and an end date for the third.
 */
public class TransactionSearchActivity extends BaseDrawerActivity {

    View firstOptionView;
    View secondOptionView;
    View secondOptionExtraView;
}
