/*
 * A row view for a custom radio list that inflates its row layout into itself when it is created.
 * Every constructor calls inflateRadioItem, and subclasses can override that method to inflate a
 * different layout.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.beltera.mcs.LayoutIds;

public class RadioListItem extends RelativeLayout {
    public RadioListItem(Context context) {
        super(context);
        inflateRadioItem(context);
    }

    protected void inflateRadioItem(Context context) {
        // The layout is attached to this RelativeLayout, so its children become direct children of
        // the row.
        RelativeLayout.inflate(context, LayoutIds.row_custom_radio_list, this);
    }

    public RadioListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateRadioItem(context);
    }

    public RadioListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateRadioItem(context);
    }

}
