/*
 * A vertical layout whose first child is a tappable header text; a tap flips the expanded state. c
 * adds the content view after the header and shows it or hides it as GONE according to that state.
 * The state starts expanded and is kept even while no content is set.
 */
package com.beltera.mcs.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A section header that shows or hides the section's content when tapped. */
public class CollapsibleHeaderView extends LinearLayout {

    private final TextView headerText;
    private View content;
    private boolean expanded = true;

    public CollapsibleHeaderView(Context context) {
        this(context, null);
    }

    public CollapsibleHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerText = new TextView(context);
        addView(headerText);
        headerText.setOnClickListener(v -> setExpanded(!expanded));
    }

    public void setHeaderText(String text) {
        headerText.setText(text);
    }

    /** Puts the content shown under the header. */
    public void c(View view) {
        if (content != null) {
            removeView(content);
        }
        content = view;
        // A new view takes the current state, so with the section collapsed it is added as GONE; a
        // null view just removes the old content.
        if (view != null) {
            addView(view);
            view.setVisibility(expanded ? VISIBLE : GONE);
        }
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (content != null) {
            content.setVisibility(expanded ? VISIBLE : GONE);
        }
    }
}
