/*
 * A CustomEditText whose own click listener, installed in each constructor, forwards taps to a
 * replaceable OnEditTextClickListener; until one is set, taps are ignored.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.util.AttributeSet;

/** An edit field that tells its listener when it is tapped. */
public class ClickableCustomEditText extends CustomEditText {

    public interface OnEditTextClickListener {
        void onClick();
    }

    private OnEditTextClickListener clickListener;

    public ClickableCustomEditText(Context context) {
        super(context);
        init();
    }

    public ClickableCustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Calling setOnClickListener on this view later would replace this forwarder, and the
     * OnEditTextClickListener would stop hearing taps.
     */
    private void init() {
        setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick();
            }
        });
    }

    public void setOnEditTextClickListener(OnEditTextClickListener listener) {
        this.clickListener = listener;
    }
}
