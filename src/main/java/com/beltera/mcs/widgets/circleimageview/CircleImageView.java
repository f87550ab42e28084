/*
 * An AppCompatImageView with no drawing of its own; both constructors simply forward to the
 * superclass.
 */
package com.beltera.mcs.widgets.circleimageview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
