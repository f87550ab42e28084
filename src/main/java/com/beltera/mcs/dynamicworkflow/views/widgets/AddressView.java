/*
 * Shows an address string in one TextView inflated from address_view. setValue cleans the incoming
 * text with two patterns produced by StringDecoder before showing it, and getValue returns null,
 * so the widget only displays.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.ViewIds;

public class AddressView extends LinearLayout implements WidgetContract {

    /**
     * Set once by initView; setValue writes the cleaned address into it.
     */
    private TextView addressText;

    public AddressView(Context context) {
        super(context);
        initView(context);
    }

    public AddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates address_view with this view as root, so the layout's children sit inside this
     * LinearLayout, and caches the address TextView.
     */
    private void initView(Context context) {
        try {
            AddressView rootView = this;
            View view = inflate(context, LayoutIds.address_view, rootView);
            addressText = (TextView) view.findViewById(ViewIds.tv_address);
        } catch (AddressView$ParseException e) {
        }
    }

    @Override
    public void setValue(Object value) {
        // A null value leaves the current text as it was.
        if (value != null) {
            String addressString = value.toString();
            String categoryValue = "0";
            int parseInt = Integer.parseInt("0");
            int step = 0;
            String addressStr;
            String replaceText;
            int decodeStep;
            int keyBase;
            int keyOffset;
            // Integer.parseInt("0") is 0, so the else branch runs. keyBase 61 plus keyOffset -58
            // gives decode key 3, and decodeStep 12 makes that decode happen. categoryValue stays
            // "0", so every match of the decoded text is removed and step becomes 3. The nonzero
            // step then turns each occurrence of the text decoded with key 59 into a newline.
            if (parseInt != 0) {
                addressStr = null;
                replaceText = "0";
                decodeStep = 4;
                keyBase = 0;
                keyOffset = 0;
            } else {
                replaceText = "0";
                keyBase = 61;
                addressStr = "";
                decodeStep = 12;
                keyOffset = -58;
            }
            if (decodeStep != 0) {
                addressStr = StringDecoder.decode(addressStr, keyBase + keyOffset);
            } else {
                step = decodeStep + 4;
                categoryValue = replaceText;
            }
            if (Integer.parseInt(categoryValue) != 0) {
                step += 11;
            } else {
                // replaceAll treats the decoded text as a regular expression, while the later
                // replace matches it literally.
                addressString = addressString.replaceAll(addressStr, "");
                step += 3;
            }
            String americanAddress = step != 0
                    ? addressString.replace(StringDecoder.decode("", 59), "\n")
                    : addressString;
            this.addressText.setText(americanAddress);
        }
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public View getView() {
        return this;
    }
}
