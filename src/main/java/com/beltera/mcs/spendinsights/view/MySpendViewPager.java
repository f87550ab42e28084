/*
 * A ViewPager subclass that adds no behaviour. Both constructors pass straight to ViewPager, and
 * the attribute form serves inflation from a layout.
 */
package com.beltera.mcs.spendinsights.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the My Spend tabs.
 */
public class MySpendViewPager extends ViewPager {

    public MySpendViewPager(Context context) {
        super(context);
    }

    public MySpendViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
