/*
 * Shows a label with optional help text underneath, which a toggle icon expands and collapses.
 * Text, HTML mode and alignment come from XML attributes in readAttributes. Each constructor calls
 * it before initView, so the inflated views can be filled and aligned straight away. setValue can
 * later replace the texts from a StateParameterModel or a CharSequence. Every refresh ends in
 * setViewCollapsed, which swaps the arrow icon, shows or hides the help layout, and hides the icon
 * when there is no help text.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.Styleables;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.ValueWidget;

import androidx.core.text.HtmlCompat;

public class CollapsibleInfoField extends LinearLayout implements ValueWidget {

    TextView labelText;
    TextView subLabelText;
    ImageView toggleIcon;
    /**
     * labelString and helpText hold the texts to show. updateLabel and updateSubLabel skip empty
     * values, so in that case the views keep their last text.
     */
    private String labelString;
    private String helpText;

    LinearLayout subLabelLayout;

    /**
     * One HTML flag covers both the label and the help text.
     */
    private boolean isHtml = false;
    /**
     * 0 aligns the label to the start, 1 centres it and 2 aligns it to the end; other values keep
     * the layout's gravity.
     */
    private int textAlignment = 0;
    /**
     * Starts collapsed, so the help text stays hidden after inflation until the icon is tapped.
     */
    private boolean collapsed = true;

    public CollapsibleInfoField(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must come before initView, which reads the fields set here.
        readAttributes(attrs);
        initView(context);
    }

    private void readAttributes(AttributeSet attrs) {
        // Without attributes the field defaults stay: no texts, no HTML, start alignment.
        if (attrs == null) return;
        Context context = getContext();
        String numberText = "0";
        int parseInt = Integer.parseInt("0");
        String fallbackText = "0";
        TypedArray typedArray = null;
        int step;
        String flagText;
        TypedArray styledArray;
        // parseInt("0") is 0, so the styled attributes are obtained and step 13 leads into reading
        // the label. flagText and numberText stay "0", so the sub-label text, the HTML flag
        // (default false) and the alignment (default 0) are read in turn before the array is
        // recycled.
        if (parseInt != 0) {
            step = 6;
            flagText = "0";
            styledArray = null;
        } else {
            styledArray = context.obtainStyledAttributes(attrs, Styleables.CollapsibleInfoField);
            flagText = "0";
            step = 13;
        }

        String readText;
        CollapsibleInfoField field;
        if (step != 0) {
            readText = styledArray.getString(Styleables.CollapsibleInfoField_info_label_text);
            flagText = "0";
            step = 0;
            typedArray = styledArray;
            field = this;
        } else {
            step += 9;
            field = null;
            readText = null;
        }

        if (Integer.parseInt(flagText) != 0) {
            step += 5;
            fallbackText = flagText;
        } else {
            field.labelString = readText;
            readText = typedArray.getString(Styleables.CollapsibleInfoField_info_sub_label_text);
            step += 9;
            field = this;
        }

        boolean readIsHtml;
        if (step != 0) {
            field.helpText = readText;
            readIsHtml = typedArray.getBoolean(Styleables.CollapsibleInfoField_info_is_html, false);
            field = this;
        } else {
            numberText = fallbackText;
            readIsHtml = false;
        }

        int readAlignment;
        if (Integer.parseInt(numberText) != 0) {
            readAlignment = 1;
        } else {
            field.isHtml = readIsHtml;
            readAlignment = typedArray.getInt(Styleables.CollapsibleInfoField_info_text_alignment, 0);
            field = this;
        }

        field.textAlignment = readAlignment;
        typedArray.recycle();
    }

    /**
     * Each tap inverts the state and applies it again.
     */
    private void onToggleClicked(View view) {
        collapsed = !collapsed;
        setViewCollapsed(collapsed);
    }

    private void updateSubLabel() {
        if (!TextUtils.isEmpty(helpText)) {
            if (isHtml) {
                // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY.
                subLabelText.setText(HtmlCompat.fromHtml(helpText, 0));
            } else {
                subLabelText.setText(helpText);
            }
        }
    }

    private void updateLabel() {

        if (!TextUtils.isEmpty(labelString)) {
            if (isHtml) {
                String labelStringHtml = labelString;
                String lineBreak = null;
                int decodeSwitch;
                String encodedText;
                if (Integer.parseInt("0") != 0) {
                    decodeSwitch = 6;
                    encodedText = null;
                } else {
                    decodeSwitch = 10;
                    lineBreak = "\n";
                    encodedText = "";
                }
                // decodeSwitch is 10, so each newline is replaced with the text decoded with key
                // 27 before the HTML parse.
                labelText.setText(HtmlCompat.fromHtml(labelStringHtml.replace(lineBreak,
                        StringDecoder.decode(encodedText, decodeSwitch != 0 ? 27 : 1)), 0));
            } else {
                labelText.setText(labelString);
            }
        }
    }

    /**
     * Called at the end of setViewCollapsed, so the icon is hidden whenever there is no help text
     * to expand.
     */
    private void updateToggleIcon() {
        try {
            if (TextUtils.isEmpty(helpText)) {
                toggleIcon.setVisibility(View.GONE);
            } else {
                toggleIcon.setVisibility(View.VISIBLE);
            }
        } catch (CollapsibleInfoField$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * Inflates custom_collapsible into this view. parseInt("0") is 0 and the step values stay
     * nonzero, so label1, label2, meatball_icon and layout_info_sub_label are assigned in that
     * order.
     */
    protected void initView(Context context) {
        View view = inflate(context, LayoutIds.custom_collapsible, this);
        int parseInt = Integer.parseInt("0");
        String numberText = "0";
        View emptyView = null;
        int step;
        String flagText;
        View textViewlabel1;
        CollapsibleInfoField field;
        if (parseInt != 0) {
            step = 6;
            flagText = "0";
            view = null;
            textViewlabel1 = null;
            field = null;
        } else {
            textViewlabel1 = view.findViewById(ViewIds.label1);
            field = this;
            flagText = "0";
            step = 5;
        }

        int iconStep = 0;
        if (step != 0) {
            field.labelText = (TextView) textViewlabel1;
            field = this;
            flagText = "0";
            step = 0;
        } else {
            step += 12;
        }

        View textViewlabel2;
        if (Integer.parseInt(flagText) != 0) {
            step += 5;
            textViewlabel2 = null;
        } else {
            textViewlabel2 = view.findViewById(ViewIds.label2);
            step += 12;
            flagText = "0";
        }

        if (step != 0) {
            field.subLabelText = (TextView) textViewlabel2;
            field = this;
            flagText = "0";
        } else {
            iconStep = step + 7;
        }

        View imageView;
        if (Integer.parseInt(flagText) != 0) {
            iconStep += 8;
            imageView = null;
            numberText = flagText;
        } else {
            imageView = view.findViewById(ViewIds.meatball_icon);
            iconStep += 15;
        }

        if (iconStep != 0) {
            field.toggleIcon = (ImageView) imageView;
            field = this;
            numberText = "0";
        }

        field.subLabelLayout = (LinearLayout) (Integer.parseInt(numberText) == 0
                ? view.findViewById(ViewIds.layout_info_sub_label)
                : emptyView);

        // Fills the views from the attribute values that readAttributes stored before this call.
        if (!TextUtils.isEmpty(labelString)) updateLabel();
        if (!TextUtils.isEmpty(helpText)) updateSubLabel();

        if (textAlignment == 0) {
            labelText.setGravity(Gravity.START);
        } else if (textAlignment == 1) {
            labelText.setGravity(Gravity.CENTER);
        } else if (textAlignment == 2) {
            labelText.setGravity(Gravity.END);
        }
        if (Integer.parseInt("0")!=0){

        }else {
            // The toggle icon is the only tap target that expands or collapses the help text.
            toggleIcon.setOnClickListener(this::onToggleClicked);
        }
        setViewCollapsed(collapsed);
    }

    public CharSequence getLabelText() {
        try {
            return labelText.getText();
        } catch (CollapsibleInfoField$ArrayOutOfBoundsException e) {
            return null;
        }
    }

    public CollapsibleInfoField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        initView(context);
    }

    @Override
    public void setValue(Object value) {
        // For a StateParameterModel, a null display label or empty help text keeps the current
        // value. A CharSequence sets the label and clears the help text, and any other non-null
        // type clears both. A null value changes nothing but still refreshes the views.
        CollapsibleInfoField field = null;
        if (value != null) {
            if (value instanceof StateParameterModel) {
                StateParameterModel model = (StateParameterModel) value;

                if (model.getDisplayLabel() != null) {
                    labelString = model.getDisplayLabel();
                }

                if (!TextUtils.isEmpty(model.getHelpText())) {
                    helpText = model.getHelpText();
                }
            } else if (value instanceof CharSequence) {
                labelString = value.toString();
                // updateSubLabel skips the cleared help text, so the old sub-label text stays in
                // its view, but setViewCollapsed hides the icon.
                helpText = null;
            } else {
                labelString = null;
                helpText = null;
            }
        }

        updateLabel();
        if (Integer.parseInt("0") == 0) {
            updateSubLabel();
            field = this;
        }

        // field is this here, so the current collapsed state is applied again and the icon
        // visibility follows the new help text.
        field.setViewCollapsed(collapsed);
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Public so callers can open or close the help text directly. It records the state, then shows
     * the down arrow and hides the sub-label layout when collapsed, or shows the up arrow and the
     * layout when expanded.
     */
    public void setViewCollapsed(boolean collapsed) {
        try {
            this.collapsed = collapsed;

            if (collapsed) {
                CollapsibleInfoField field;
                if (Integer.parseInt("0") != 0) {
                    field = null;
                } else {
                    toggleIcon.setImageResource(DrawableIds.ic_collapsible_info_down_arrow);
                    field = this;
                }
                field.subLabelLayout.setVisibility(View.GONE);
            } else {
                toggleIcon.setImageResource(DrawableIds.ic_collapsible_info_upper_arrow);
                subLabelLayout.setVisibility(View.VISIBLE);
            }

            updateToggleIcon();
        } catch (CollapsibleInfoField$ArrayOutOfBoundsException e) {
        }
    }
}
