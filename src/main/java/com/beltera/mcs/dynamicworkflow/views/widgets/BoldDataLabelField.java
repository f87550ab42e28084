/*
 * Renders one StateParameterModel as a single label. The model's value becomes the text of a
 * TextView inflated from custom_bold_labels, or its display label when the value is null. setValue
 * then styles that label from the parameter type and key: bold text for bold and section labels,
 * centring for a set of decoded keys, a tinted leading icon for one decoded key, and a content
 * description plus bottom margin for section labels. An empty label hides the whole widget, and
 * getValue returns null, so the field only displays.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.beltera.mcs.ColorResources;
import com.beltera.mcs.DimenRes;
import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StyleResources;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.ValueWidget;

import androidx.core.content.ContextCompat;

public class BoldDataLabelField extends LinearLayout implements ValueWidget {

    /**
     * Each constructor fills labelKey1 to labelKey10 from StringDecoder using its own key numbers.
     * setValue centres the label when the parameter key equals any of them, ignoring case.
     */
    private String labelKey1;
    private String labelKey2;
    private String labelKey3;
    private String labelKey4;
    private String labelKey5;
    private String labelKey6;
    private String labelKey7;
    private String labelKey8;
    private String labelKey9;
    private String labelKey10;
    /**
     * Package-visible label view, cached by initView and written by every styling step in
     * setValue.
     */
    TextView labelView;
    /**
     * Saved by initView for the icon drawable, its tint colour and the dimension lookups in
     * setValue.
     */
    private Context context;

    public BoldDataLabelField(Context context) {
        super(context);
        labelKey1 = StringDecoder.decode("", 1435);
        labelKey2 = StringDecoder.decode("", 97);
        labelKey3 = StringDecoder.decode("", -30);
        labelKey4 = StringDecoder.decode("", 5);
        labelKey5 = StringDecoder.decode("", 53);
        labelKey6 = StringDecoder.decode("", 4);
        labelKey7 = StringDecoder.decode("", 2583);
        labelKey8 = StringDecoder.decode("", 62);
        labelKey9 = StringDecoder.decode("", 4);
        labelKey10 = StringDecoder.decode("", 166);
        initView(context);
    }

    public BoldDataLabelField(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelKey1 = StringDecoder.decode("", 74);
        labelKey2 = StringDecoder.decode("", 118);
        labelKey3 = StringDecoder.decode("", 53);
        labelKey4 = StringDecoder.decode("", 4);
        labelKey5 = StringDecoder.decode("", -70);
        labelKey6 = StringDecoder.decode("", 399);
        labelKey7 = StringDecoder.decode("", 88);
        labelKey8 = StringDecoder.decode("", 91);
        labelKey9 = StringDecoder.decode("", -34);
        labelKey10 = StringDecoder.decode("", 11);
        initView(context);
    }

    public BoldDataLabelField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        labelKey1 = StringDecoder.decode("", 1421);
        labelKey2 = StringDecoder.decode("", 5);
        labelKey3 = StringDecoder.decode("", -35);
        labelKey4 = StringDecoder.decode("", 34);
        labelKey5 = StringDecoder.decode("", 589);
        labelKey6 = StringDecoder.decode("", -45);
        labelKey7 = StringDecoder.decode("", 11);
        labelKey8 = StringDecoder.decode("", 78);
        labelKey9 = StringDecoder.decode("", -68);
        labelKey10 = StringDecoder.decode("", 357);
        initView(context);
    }

    /**
     * Keeps the Context before inflating, because setValue reads it. parseInt("0") is 0, so
     * custom_bold_labels is inflated into this view and label1 is looked up in it.
     */
    protected void initView(Context context) {
        this.context = context;
        View view = null;
        if (Integer.parseInt("0") != 0) {
            view = null;
        } else {
            BoldDataLabelField rootView = this;
            view = inflate(context, LayoutIds.custom_bold_labels, rootView);
        }
        this.labelView = (TextView) view.findViewById(ViewIds.label1);
    }

    @Override
    public void setValue(Object value) {
        // value must be a StateParameterModel with a non-null state parameter key, or the cast or
        // the equalsIgnoreCase calls throw. A null value changes nothing.
        if (value != null) {
            StateParameterModel paramModel = (StateParameterModel) value;
            // A non-null value takes priority over the display label; when both are null the
            // previous text stays.
            if (paramModel.getValue() != null) {
                this.labelView.setText(paramModel.getValue().toString());
            } else if (paramModel.getDisplayLabel() != null) {
                this.labelView.setText(paramModel.getDisplayLabel());
            }
            if (StateParameterType.get(paramModel.getParamType()) == StateParameterType.BOLD_LABEL
                    || StateParameterType.get(paramModel.getParamType()) == StateParameterType.SECTION_LABEL) {
                // SECTION_LABEL gets this bold appearance and also the content description and
                // margin further down.
                TextViewCompat.setTextAppearance(this.labelView, StyleResources.text_medium_bold);
            }
            if (paramModel.getStateParamKey().equalsIgnoreCase(this.labelKey1)
                    || paramModel.getStateParamKey().equalsIgnoreCase(this.labelKey2)
                    || paramModel.getStateParamKey().equalsIgnoreCase(this.labelKey3)
                    || paramModel.getStateParamKey().equalsIgnoreCase(this.labelKey4)
                    || paramModel.getStateParamKey().equalsIgnoreCase(this.labelKey5)
                    || paramModel.getStateParamKey().equalsIgnoreCase(this.labelKey6)
                    || paramModel.getStateParamKey().equalsIgnoreCase(this.labelKey7)
                    || paramModel.getStateParamKey().equalsIgnoreCase(this.labelKey8)
                    || paramModel.getStateParamKey().equalsIgnoreCase(this.labelKey9)
                    || paramModel.getStateParamKey().equalsIgnoreCase(this.labelKey10)) {
                // 17 is Gravity.CENTER, which centres the text both horizontally and vertically.
                this.labelView.setGravity(17);
            }
            String stateParamKey = paramModel.getStateParamKey();
            String numberText = "0";
            int parseInt = Integer.parseInt("0");
            String contentDescription = null;
            int keyBase;
            int keyOffset;
            String encodedKey;
            // With parseInt("0") = 0 the else branch gives key 2 + 13 = 15. The decoded text is
            // compared with the parameter key, ignoring case, to decide whether the icon is added.
            if (parseInt != 0) {
                keyBase = 1;
                keyOffset = 0;
                encodedKey = null;
            } else {
                keyBase = 2;
                encodedKey = "";
                keyOffset = 13;
            }
            boolean isTellMeMoreKey = stateParamKey.equalsIgnoreCase(StringDecoder.decode(encodedKey, keyBase + keyOffset));
            int step = 3;
            String fallbackText = "0";
            if (isTellMeMoreKey) {
                Context iconContext = this.context;
                if (iconContext != null) {
                    Drawable drawable = ContextCompat.getDrawable(iconContext, DrawableIds.tellmemore_icon);
                    if (drawable != null) {
                        // right first holds the height. The else branch then moves it into bottom
                        // and puts the intrinsic width into right, so the bounds come out as width
                        // by height.
                        int right = drawable.getIntrinsicHeight();
                        String flagText;
                        int boundsStep;
                        int bottom;
                        if (Integer.parseInt("0") != 0) {
                            flagText = "0";
                            boundsStep = 12;
                            bottom = 1;
                        } else {
                            int intrinsicWidth = drawable.getIntrinsicWidth();
                            boundsStep = 3;
                            flagText = "0";
                            bottom = right;
                            right = intrinsicWidth;
                        }
                        if (boundsStep != 0) {
                            // setCompoundDrawables uses the drawable's existing bounds, so they
                            // must be set before the drawable is attached below. A drawable's
                            // default bounds are empty, so without this step the icon would not
                            // show.
                            drawable.setBounds(0, 0, right, bottom);
                            flagText = "0";
                            boundsStep = 0;
                        } else {
                            boundsStep += 5;
                        }
                        int tintStep;
                        if (Integer.parseInt(flagText) != 0) {
                            tintStep = boundsStep + 13;
                        } else {
                            // flagText is "0", so the icon is tinted with color_app_icon_image and
                            // tintStep becomes 13, which sends the padding lookup through this
                            // view.
                            drawable.setTint(ContextCompat.getColor(this.context, ColorResources.color_app_icon_image));
                            tintStep = boundsStep + 13;
                            flagText = "0";
                        }
                        TextView paddedView;
                        BoldDataLabelField field;
                        if (tintStep != 0) {
                            paddedView = this.labelView;
                            field = this;
                            flagText = "0";
                        } else {
                            paddedView = null;
                            field = null;
                        }
                        int paddingRes;
                        Resources resources;
                        if (Integer.parseInt(flagText) != 0) {
                            paddingRes = 1;
                            resources = null;
                        } else {
                            resources = field.context.getResources();
                            paddingRes = DimenRes.dim_12dp;
                        }
                        // getDimension converts dim_12dp to pixels, truncated to int, for the gap
                        // between icon and text. The icon goes in the left compound drawable slot.
                        paddedView.setCompoundDrawablePadding((int) resources.getDimension(paddingRes));
                        this.labelView.setCompoundDrawables(drawable, null, null, null);
                    }
                }
            }
            // Section labels get a content description and a bottom margin. The step values below
            // send control through the decode and assignment branches.
            if (StateParameterType.get(paramModel.getParamType()) == StateParameterType.SECTION_LABEL) {
                TextView labelViewObj = this.labelView;
                LayoutParams layoutParamsDynamic;
                StringBuilder stringBuilder;
                if (Integer.parseInt("0") != 0) {
                    stringBuilder = null;
                } else {
                    stringBuilder = new StringBuilder();
                }
                CharSequence labelText = this.labelView.getText();
                int suffixKey;
                String suffixText;
                if (Integer.parseInt("0") != 0) {
                    step = 10;
                    fallbackText = "0";
                    suffixKey = 0;
                    suffixText = null;
                } else {
                    stringBuilder.append(labelText);
                    suffixKey = -2;
                    suffixText = "";
                }
                // step is still 3 from above, so the suffix is decoded with key -2 - 5 = -7 and
                // step resets to 0. numberText stays "0", so the description becomes the label
                // text followed by that suffix and step becomes 5, which lets
                // setContentDescription run.
                if (step != 0) {
                    suffixKey -= 5;
                    suffixText = StringDecoder.decode(suffixText, suffixKey);
                    step = 0;
                } else {
                    step += 11;
                    numberText = fallbackText;
                }
                if (Integer.parseInt(numberText) != 0) {
                    step += 4;
                } else {
                    contentDescription = stringBuilder.append(suffixText).toString();
                    step += 5;
                }
                if (step != 0) {
                    labelViewObj.setContentDescription(contentDescription);
                    labelViewObj = this.labelView;
                }
                // LayoutParams here resolves to LinearLayout.LayoutParams. The margins set the
                // bottom to dim_5dp in pixels and the other three sides to zero.
                layoutParamsDynamic = (LayoutParams) labelViewObj.getLayoutParams();
                if (layoutParamsDynamic != null) {
                    Context rsrc = this.context;
                    if (rsrc != null && rsrc.getResources() != null) {
                        int i = 0;
                        int bottomVal = (int) this.context.getResources().getDimension(DimenRes.dim_5dp);
                        layoutParamsDynamic.setMargins(i, i, i, bottomVal);
                    }
                }
            }
            // Runs last so it sees the text set above. A label that is empty or only whitespace
            // sets visibility 8, View.GONE.
            if (TextUtils.isEmpty(this.labelView.getText().toString().trim())) {
                setVisibility(8);
            }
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
