/*
 * Button that takes primary-button branding on request. The three constructors only pass through
 * to AppCompatButton, so nothing is styled at creation; styling happens when applyBranding calls
 * FormViewFactory.applyBrandingToButton with the view's own context, true, and the button itself.
 */
package com.beltera.mcs.views.customruntimeviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.beltera.mcs.utils.FormViewFactory;

/**
 * A button that takes the app's (or the SDK host's) branding for primary buttons.
 */
public class OndotBrandedButton extends AppCompatButton {

    public OndotBrandedButton(Context context) {
        super(context);
    }

    public OndotBrandedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OndotBrandedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void applyBranding() {
        FormViewFactory.applyBrandingToButton(getContext(), true, this);
    }
}
