/*
 * RecyclerView subclass adding no behavior; both constructors forward the context, the attributes
 * and the optional style straight to RecyclerView.
 */
package com.beltera.mcs.views.dynamiclink;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class DynamicLinkRecyclerView extends RecyclerView {

    /**
     * The two-argument form is the one Android uses when inflating this view from a layout.
     */
    public DynamicLinkRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicLinkRecyclerView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
    }
}
