package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.core.content.ContextCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.DimenRes;
import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StyleResources;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.interfaces.ActivityCallbacks;
import com.beltera.mcs.utils.ListPreferences;

public class LocationAlertActivity extends BaseDrawerActivity implements
        View.OnClickListener, ActivityCallbacks {

    protected ImageView logoImage2;
    protected TextView countryOfResidenceText;
    private boolean disableInternational = false;
    private boolean disableMyRegion = false;
    private boolean internationalRowVisible = false;
    private boolean canWriteMyLoc = false;
    private boolean authAlertEnabled = false;
    private boolean canWriteInternational = false;
    private int alertType = -1;

    @SuppressLint("ClickableViewAccessibility")
    View.OnTouchListener cardTouchListener;

    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    View.OnClickListener addRegionClickListener;

    View.OnClickListener addTravelPlanClickListener;

    View.OnClickListener deleteClickListener;

    @SuppressLint("ClickableViewAccessibility")
    protected View buildRow(String rowType, String title, int index) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.decode("", -24));
        View view = inflater.inflate(LayoutIds.row_location_preference_list,
                null);

        String rowTitle = title == null ? "" : title;

        // To Set Row Title
        TextView label_title = null;
        TextView txt_subtitle = null;

        ToggleButton tb = null;

        LinearLayout parent_layout_location_row = null;

        FrameLayout checkbox_accessibility = null;
        ImageView edit_icon = null;

        View seprator = null;

        label_title = (TextView) view.findViewById(ViewIds.txtTitle);
        txt_subtitle = (TextView) view.findViewById(ViewIds.txt_subtitle);
        txt_subtitle.setClickable(false);
        txt_subtitle.setOnClickListener(null);
        txt_subtitle.setOnLongClickListener(null);
        txt_subtitle.setLongClickable(false);
        ViewCompat.setAccessibilityDelegate(txt_subtitle, new AccessibilityDelegateCompat() {
            @Override
            public void onPopulateAccessibilityEvent(View v, AccessibilityEvent event) {
                try {
                    v.setClickable(false);
                    v.setLongClickable(false);
                } catch (LocationAlertActivity.IOException x) {
                }
            }
        });

        countryOfResidenceText = (TextView) view.findViewById(ViewIds.txt_country_of_residence);
        tb = (ToggleButton) view.findViewById(ViewIds.checkbox);
        logoImage2 = (ImageView) view.findViewById(ViewIds.right_arrow);
        edit_icon = (ImageView) view.findViewById(ViewIds.edit_icon);
        seprator = view.findViewById(ViewIds.row_shadow_view);
        parent_layout_location_row = (LinearLayout) view.findViewById(ViewIds.parent_layout_location_row);
        checkbox_accessibility = (FrameLayout) view.findViewById(ViewIds.checkbox_accessibility);
        label_title.setText(rowTitle);


        if (rowType.equalsIgnoreCase(StringDecoder.decode("", 4))) {
            tb.setVisibility(View.VISIBLE);
            checkbox_accessibility.setVisibility(View.VISIBLE);
            tb.setTag(index);
            tb.setOnTouchListener(cardTouchListener);

            tb.setOnCheckedChangeListener(checkedChangeListener);
            txt_subtitle.setTag(index);

            if (index == 0 || index == 3) {

                tb.setEnabled(canWriteMyLoc);
                tb.setAlpha(canWriteMyLoc ? 1.0f : 0.6f);
                label_title.setAlpha(canWriteMyLoc ? 1.0f : 0.6f);

                //if index is of zero then description changes
                if (index != 3) {

                    // 5 selects the alert descriptions, anything else the control ones
                    if (alertType == 5) {
                        txt_subtitle.setText(resources.getString(StringResourceIds.alert_my_location_description));
                    } else {
                        txt_subtitle.setText(resources.getString(StringResourceIds.control_my_location_description));
                    }
                } else {
                    txt_subtitle.setVisibility(View.GONE);
                }

                view.findViewById(ViewIds.seprator).setVisibility(View.VISIBLE);
                if (hasSubscriberChanged()) {
                    if (index == 0) {
                        view.findViewById(ViewIds.seprator).setVisibility(View.GONE);
                    }
                }

                if (index == 3) {


                    Resources resources = getResources();

                    int paddingLeftRight = resources.getDimensionPixelOffset(DimenRes.dim_16dp);
                    int paddingTopBottom = resources.getDimensionPixelOffset(DimenRes.dim_10dp);
                    //dynamically change padding of header
                    parent_layout_location_row.setPadding(paddingLeftRight, paddingTopBottom, 0, 0);

                    tb.setVisibility(View.GONE);
                    checkbox_accessibility.setVisibility(View.GONE);
                    label_title.setVisibility(View.GONE);

                    SpannableStringBuilder format = new SpannableStringBuilder(rowTitle);


                    int boldStartIndex = rowTitle.indexOf(getString(StringResourceIds.different_user_text_change_to_bold));
                    int boldEndIndex = boldStartIndex + getString(StringResourceIds.different_user_text_change_to_bold).length();

                    format.setSpan(new StyleSpan(Typeface.BOLD),
                            boldStartIndex,
                            boldEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    txt_subtitle.setText(format);

                    txt_subtitle.setVisibility(View.VISIBLE);

                    TextViewCompat.setTextAppearance(txt_subtitle, StyleResources.text_small_alpha58);

                }

            }
            if (index == 2) {

                tb.setEnabled(authAlertEnabled);
                tb.setAlpha(authAlertEnabled ? 1.0f : 0.6f);

                if (alertType == 5) {
                    txt_subtitle.setText(resources.getString(StringResourceIds.alert_my_region_description));
                } else {
                    txt_subtitle.setText(resources.getString(StringResourceIds.control_my_region_description));
                }
                label_title.setAlpha(authAlertEnabled ? 1.0f : 0.6f);
            }
            if (index == 1) {

                tb.setEnabled(canWriteInternational);
                tb.setAlpha(canWriteInternational ? 1.0f : 0.6f);
                if (alertType == 5) {
                    txt_subtitle.setText(resources.getString(StringResourceIds.alert_international_description));
                } else if (hasRequiredPermissions()) {
                    //Decoupled
                    txt_subtitle.setText(resources.getString(StringResourceIds.decoupled_travel_plan_international_description));
                } else {
                    txt_subtitle.setText(resources.getString(StringResourceIds.control_international_description));
                }

                label_title.setAlpha(canWriteInternational ? 1.0f : 0.6f);
                updateCountryLayout();
            }

            if (index == 0 || index == 3) {
                view.setVisibility(disableInternational ? View.VISIBLE : View.GONE);
            } else if (index == 1) {
                view.setVisibility(internationalRowVisible ? View.VISIBLE : View.GONE);
            } else {
                view.setVisibility(disableMyRegion ? View.VISIBLE : View.GONE);
            }
        } else if (rowType
                .equalsIgnoreCase(StringDecoder.decode("", -68))) {

            view.setBackgroundResource(ColorResources.DarkerWhite);

            logoImage2.setVisibility(View.VISIBLE);
            edit_icon.setVisibility(View.INVISIBLE);

            logoImage2.setImageResource(DrawableIds.add_row);
            logoImage2.setColorFilter(ContextCompat.getColor(this, ColorResources.color_app_icon_image), PorterDuff.Mode.SRC_IN);
            logoImage2.setContentDescription(label_title.getText());
            view.setTag(index);
            logoImage2.setTag(index);

            if (authAlertEnabled) {
                logoImage2.setOnClickListener(addRegionClickListener);
            }
            label_title.setAlpha(authAlertEnabled ? 1.0f : 0.6f);

            txt_subtitle.setAlpha(authAlertEnabled ? 1.0f : 0.6f);
            logoImage2.setAlpha(authAlertEnabled ? 1.0f : 0.6f);
            label_title.setVisibility(View.GONE);
            txt_subtitle.setText(rowTitle);
            TextViewCompat.setTextAppearance(txt_subtitle, StyleResources.text_list_title);
            view.findViewById(ViewIds.seprator).setVisibility(View.VISIBLE);
            view.setVisibility(disableMyRegion ? View.VISIBLE : View.GONE);
        } else if (rowType
                .equalsIgnoreCase(StringDecoder.decode("", -74))) {

            logoImage2.setVisibility(View.VISIBLE);
            seprator.setVisibility(View.GONE);
            edit_icon.setVisibility(View.GONE);

            logoImage2.setImageResource(DrawableIds.add_row);
            logoImage2.setColorFilter(ContextCompat.getColor(this, ColorResources.color_app_icon_image), PorterDuff.Mode.SRC_IN);
            logoImage2.setContentDescription(label_title.getText());

            view.setTag(index);
            if (canWriteInternational) {
                ListPreferences mListPreferences = ListPreferences
                        .getInstance(this);
                if (mListPreferences
                        .hasEntryFor(StringDecoder.decode("", 33 * 49))) {
                    view.setOnClickListener(addTravelPlanClickListener);
                }
            }

            label_title.setAlpha(canWriteInternational ? 1.0f : 0.6f);
            label_title.setVisibility(View.GONE);

            txt_subtitle.setText(rowTitle);
            TextViewCompat.setTextAppearance(txt_subtitle, StyleResources.text_list_title);

            txt_subtitle.setAlpha(authAlertEnabled ? 1.0f : 0.6f);
            logoImage2.setAlpha(canWriteInternational ? 1.0f : 0.6f);
            view.findViewById(ViewIds.seprator).setVisibility(View.GONE);
            view.setVisibility(internationalRowVisible ? View.VISIBLE : View.GONE);
        } else if (rowType
                .equalsIgnoreCase(StringDecoder.decode("", 63))) {

            logoImage2.setVisibility(View.VISIBLE);
            edit_icon.setVisibility(View.VISIBLE);
            logoImage2.setImageResource(DrawableIds.delete_row);
            logoImage2.setColorFilter(ContextCompat.getColor(this, ColorResources.color_app_icon_image), PorterDuff.Mode.SRC_IN);

            //setContentDescription for Delete Tracking plan
            logoImage2.setContentDescription(new StringBuilder().append(getString(StringResourceIds.remove)).append("").append(label_title.getText()).toString());

            view.setTag(index);
            edit_icon.setTag(index);
            label_title.setTag(index);
            logoImage2.setTag(index);

            if (authAlertEnabled) {
                edit_icon.setOnClickListener(addRegionClickListener);
                label_title.setOnClickListener(addRegionClickListener);
                logoImage2.setOnClickListener(deleteClickListener);
            }

            label_title.setAlpha(authAlertEnabled ? 1.0f : 0.6f);
            logoImage2.setAlpha(authAlertEnabled ? 1.0f : 0.6f);
            view.findViewById(ViewIds.seprator).setVisibility(View.VISIBLE);
            view.setVisibility(disableMyRegion ? View.VISIBLE : View.GONE);
            txt_subtitle.setVisibility(View.GONE);
        }
        edit_icon.setFocusable(true);
        edit_icon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        String status = getString(tb.isChecked() ? StringResourceIds.switch_on
                : StringResourceIds.switch_off);
        checkbox_accessibility.setContentDescription(label_title.getText() + " " + status
                + " " + getString(StringResourceIds.accessibility_double_tap_to_toggle));
        return view;
    }


    protected void showConfirmDialog(int eventType, String msg, boolean isSaveRequired) {
        try {
            PrimaryDeviceTask task = new PrimaryDeviceTask(this, eventType, isSaveRequired);
            showDialog(task, getString(StringResourceIds.app_appName_value), msg, getString(StringResourceIds.app_global_ok_text), null, getString(StringResourceIds.app_global_cancel_text));
        } catch (LocationAlertActivity.IOException x) {
        }
    }
}
