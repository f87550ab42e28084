/*
 * A RadioGroup that also reports check changes of compound buttons nested at any depth, not only
 * its direct children. The listener is fixed onto the buttons present when it is set, so buttons
 * added afterward stay unwatched until it is set again. Passing null removes it from all of them.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

public class CashButtonGroup extends RadioGroup {

    /** Told of every check change of a button anywhere inside the group. */
    public interface OnCheckedChangeListener {
        /**
         * group is always this CashButtonGroup, and checkedId is the changed button's own id, sent
         * for checks and unchecks alike.
         */
        void onCheckedChanged(View group, View button, boolean isChecked, int checkedId);
    }

    public CashButtonGroup(Context context) {
        super(context);
    }

    public CashButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Registers the listener with every button inside the group, nested ones included. */
    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        watchButtons(this, listener);
    }

    private void watchButtons(ViewGroup parent, final OnCheckedChangeListener listener) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Each button holds a single check listener, so this replaces whatever was set on it
            // before.
            if (child instanceof CompoundButton) {
                ((CompoundButton) child).setOnCheckedChangeListener(listener == null ? null
                        : (button, isChecked) -> listener.onCheckedChanged(this, button, isChecked, button.getId()));
            } else if (child instanceof ViewGroup) {
                // Other view groups are searched recursively; a compound button is never searched
                // into.
                watchButtons((ViewGroup) child, listener);
            }
        }
    }
}
