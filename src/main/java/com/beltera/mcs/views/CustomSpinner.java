package com.beltera.mcs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * The app's drop-down as declared in its layouts.
 */
public class CustomSpinner extends AppCompatSpinner {

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Places the selected item in the spinner's box. */
    public void setDropDownGravity(int gravity) {
        setGravity(gravity);
    }

    /** Puts the drop-down arrow after the shown selection. */
    public void setArrowDown(TextView selected) {
        selected.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.beltera.mcs.DrawableIds.ic_collapsible_info_down_arrow, 0);
    }
}
