/*
 * Builds Android views for dynamic form fields from field descriptor maps and keeps static state
 * shared between calls. createFieldView reads two descriptor entries and hands off to one builder:
 * calendar row, checkbox, text field, centered text, auto-complete, channel list or web view. Each
 * builder sets dp-based margins and tags its view with a caller key so the host can find the
 * entered value later. Because the fields are static, each createSpinner, createTextField or
 * web-view build replaces what earlier calls stored, so the getters reflect only the most recent
 * build. Other helpers show and dismiss one shared loading dialog, hide and restore cursors across
 * a view tree, and colour buttons from the session branding.
 */
package com.beltera.mcs.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.PasswordViewWithVisualAid;
import com.beltera.mcs.BoolResources;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.DimenRes;
import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.TenuredChannel;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StyleResources;
import com.beltera.mcs.sdk.CardAppBrandingConfiguration;
import com.beltera.mcs.sdk.internal.SdkConfig;
import com.beltera.mcs.sdk.internal.SdkSession;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.views.CustomSpinner;
import com.beltera.mcs.views.customruntimeviews.OndotBrandedButton;
import com.beltera.mcs.widgets.CustomEditText;
import com.beltera.mcs.widgets.InstantAutoComplete;
import com.beltera.mcs.widgets.PasswordEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Builds the views of dynamic form fields and manages the shared loading dialog.
 */
public class FormViewFactory {

    /**
     * The one dialog shared by showLoadingDialog and dismissLoadingDialog; showLoadingDialog
     * replaces it with a new instance whenever the stored one is not showing.
     */
    private static Dialog loadingDialog;
    /**
     * Attached by setCursorVisibilityRecursive to fields whose cursor it hid; on any touch it
     * makes cursors visible again across the whole window's view tree and returns false, so the
     * field's normal touch handling (focus, caret placement) still runs.
     */
    protected static View.OnTouchListener cursorResetListener = (view, event) -> onRootTouch(view, event);

    /**
     * Written by every ChannelListAdapter constructor, so it holds the context of the most
     * recently created adapter.
     */
    static Context appContext;

    /**
     * Receives the channel's value from getValue, not its display text.
     */
    public interface ChannelSelectListener {
        void onChannelSelected(String channelId);
    }
    /**
     * createSpinner fills this list and cachedOptions with the same strings, and replaces both
     * with fresh lists on each call; a caller holding a list from an earlier call keeps the old
     * contents.
     */
    private static List<String> cachedValues = new ArrayList<>();
    private static List<String> cachedOptions = new ArrayList<>();
    /**
     * Set only by the web-view branch of createFieldView, from the descriptor, before the web view
     * is opened.
     */
    private static String selectedChannelId = null;
    /**
     * The web view from the latest web-view field built by createFieldView; null until one is
     * built.
     */
    private static WebView webView = null;

    /**
     * Single-choice radio list of channels; selection starts at position 0, so the first channel
     * shows as checked before any tap.
     */
    public static class ChannelListAdapter extends RecyclerView.Adapter {

        private List<TenuredChannel> channels;
        private FormViewFactory.ChannelSelectListener listener;
        /**
         * Index into channels of the checked row; changed only by a row click.
         */
        private int selectedPosition = 0;

        /**
         * Keeps the caller's list reference rather than a copy, and also overwrites the static
         * appContext.
         */
        public ChannelListAdapter(Context context, List<TenuredChannel> channels, FormViewFactory.ChannelSelectListener listener) {
            FormViewFactory.appContext = context;
            this.channels = channels;
            this.listener = listener;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        /**
         * Inflates with attachToRoot false because RecyclerView attaches the row itself.
         */
        public ChannelViewHolder inflateViewHolder(final ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(LayoutIds.row_radio_list, parent, false);
            return new ChannelViewHolder(view);
        }


        /**
         * Every bind sets the checked state explicitly, so a recycled row never keeps the check of
         * the item it showed before; with an empty list nothing is bound.
         */
        public void bindChannelView(ChannelViewHolder holder, int position) {
            if (channels != null && !channels.isEmpty()) {
                TenuredChannel channel = channels.get(position);
                holder.labelView.setText(channel.getDisplayValue());
                holder.radioButton.setChecked(position == selectedPosition);
            }
        }


        @Override
        public int getItemCount() {
            // Reports the size of the channel list, which also fixes the list height set in
            // createChannelList.
            int itemCount = 0;
            try {
                itemCount = channels.size();
            } catch (UIInterfaceUtil.ParseException ex) {
            }

            return itemCount;
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            try {
                // The cast holds because onCreateViewHolder only ever builds ChannelViewHolder
                // instances.
                bindChannelView((ChannelViewHolder) holder, position);
            } catch (UIInterfaceUtil.ParseException ex) {
            }
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ChannelViewHolder viewHolder = null;

            try {
                // Delegates to inflateViewHolder, which inflates the radio-row layout.
                viewHolder = inflateViewHolder(parent, viewType);
            } catch (UIInterfaceUtil.ParseException ex) {
            }

            return viewHolder;
        }


        /**
         * Inner (non-static) so a click can update the adapter's selectedPosition and call
         * notifyDataSetChanged.
         */
        class ChannelViewHolder extends RecyclerView.ViewHolder {

            AppCompatRadioButton radioButton;
            TextView labelView;

            public ChannelViewHolder(View listItemView) {
                super(listItemView);
                radioButton = listItemView.findViewById(ViewIds.radiobutton_list_item);
                labelView = listItemView.findViewById(ViewIds.label_list_item);

                // Clicks on the radio button and on the whole row both select the item
                View.OnClickListener listener = view -> onItemClicked(view);
                radioButton.setOnClickListener(listener);
                listItemView.setOnClickListener(listener);
            }

            private void onItemClicked(View view) {
                // The adapter position is NO_POSITION while the holder is being removed or
                // awaiting layout; such clicks are ignored so channels.get is never called with
                // -1.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                selectedPosition = getAdapterPosition();
                // Rebinds every row so the previously checked radio clears; for example, tapping
                // row 2 while row 0 was selected redraws row 0 unchecked and row 2 checked.
                notifyDataSetChanged();
                // Reports the channel's value, not the label shown in the row.
                listener.onChannelSelected(channels.get(selectedPosition).getValue());
            }
        }
    }

    /**
     * Returns the live list filled by the last createSpinner call.
     */
    public static List<String> getCachedValues() {
        return cachedValues;
    }

    public static String getSelectedChannelId() {
        return selectedChannelId;
    }

    public static WebView getWebView() {
        return webView;
    }

    /**
     * Creates an input date field view
     *
     * @param context     Hosting activity
     * @param monthValue  month value of the date
     * @param tag         tag constant value irrespective of the input locale
     * @param year        year value of the date
     * @return            Date field view
     */
    public static View createDateFieldRow(Activity context, String monthValue, String tag, String year) {
        // Two inputs sit side by side in a horizontal row; weightSum 2 with weight 1 each gives
        // month and year equal widths.
        LinearLayout mainContainer = new LinearLayout(context);
        mainContainer.setWeightSum(2);

        //Creating "Month" Text Input
        LayoutInflater layoutInflater = context.getLayoutInflater();
        int layoutId = LayoutIds.app_edit_text_expirydate;
        TextInputLayout textInputLayout = (TextInputLayout) layoutInflater.inflate(layoutId, null);
        CustomEditText editText = textInputLayout.findViewById(ViewIds.text_input1);
        // setRawInputType shows a numeric keypad without replacing the field's key listener or
        // transformation.
        editText.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        // Caller tag plus a suffix, so the month and year fields share a base tag yet can be told
        // apart when the form is read.
        editText.setTag(tag + StringDecoder.decode("", -74));
        editText.setHint(context.getResources().getString(StringResourceIds.app_registration_monthTitle_text));
        editText.setText(monthValue);
        // At most two characters, for example "07".
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});

        editText.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, ColorResources.color_edittext_box)));
        OnDotAppUtils.applyCursorColor(editText, ContextCompat.getColor(context, ColorResources.color_edittext_box));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        layoutParams.setMargins(OnDotAppUtils.dpToPx(0, context), OnDotAppUtils.dpToPx(0, context), OnDotAppUtils.dpToPx(0, context), 0);
        textInputLayout.setLayoutParams(layoutParams);
        mainContainer.addView(textInputLayout);

        //Creating "Year" Text Input
        layoutInflater = context.getLayoutInflater();
        layoutId = LayoutIds.app_edit_text_expirydate;
        TextInputLayout textInputLayout1 = (TextInputLayout) layoutInflater.inflate(layoutId, null);
        CustomEditText editText1 = textInputLayout1.findViewById(ViewIds.text_input1);
        editText1.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        editText1.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText1.setTag(tag + StringDecoder.decode("", 74));
        editText1.setHint(context.getResources().getString(StringResourceIds.app_registration_yearTitle_text));
        editText1.setText(year);
        editText1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});

        editText1.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, ColorResources.color_edittext_box)));
        OnDotAppUtils.applyCursorColor(editText1, ContextCompat.getColor(context, ColorResources.color_edittext_box));

        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        // 10dp start margin leaves the gap between the month and year inputs.
        layoutParams.setMargins(OnDotAppUtils.dpToPx(10, context), OnDotAppUtils.dpToPx(0, context), OnDotAppUtils.dpToPx(0, context), 0);
        textInputLayout1.setLayoutParams(layoutParams);

        mainContainer.addView(textInputLayout1);

        layoutParams =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 10dp above and below separates the date row from neighbouring fields.
        layoutParams.setMargins(OnDotAppUtils.dpToPx(0, context), OnDotAppUtils.dpToPx(10, context), OnDotAppUtils.dpToPx(0, context), OnDotAppUtils.dpToPx(10, context));
        mainContainer.setLayoutParams(layoutParams);

        // The month watcher is given the two-character limit and both fields, linking month entry
        // to the year field; the year field gets the same watcher type as ordinary text fields.
        editText.addTextChangedListener(new OnDotAppUtils.FocusAdvanceTextWatcher(context, 2, editText, editText1));
        editText1.addTextChangedListener(new OnDotAppUtils.PasscodeTextWatcher(context, editText1));

        return mainContainer;
    }


    /**
     * Returns null when the channel list is null or empty, so callers must handle a missing view.
     */
    public static View createChannelList(Activity context, String tag, List<TenuredChannel> channels) {

        try {
            if (channels != null && !channels.isEmpty()) {
                LayoutInflater layoutInflater = context.getLayoutInflater();
                int layoutId = LayoutIds.item_tenured_channel_recyclerview;
                RecyclerView channelList = (RecyclerView) layoutInflater.inflate(layoutId, null);

                // The selection callback only logs the chosen value; the adapter itself keeps the
                // selected position.
                ChannelListAdapter adapter = new ChannelListAdapter(context, channels, selectedValue -> logMessage(selectedValue));
                channelList.setAdapter(adapter);
                channelList.setLayoutManager(new LinearLayoutManager(context.getApplicationContext()));
                // Nested scrolling is off and the height is fixed below, so all rows show inside
                // the parent scroll container instead of scrolling on their own.
                channelList.setNestedScrollingEnabled(false);
                channelList.setTag(tag);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The dimension is truncated to int before multiplying; for example, 56.7px and 3
                // channels give 56 × 3 = 168px.
                layoutParams.height = (int) context.getResources().getDimension(DimenRes.bottom_navbar_height) * adapter.getItemCount();
                channelList.setLayoutParams(layoutParams);

                return channelList;
            }
        } catch (UIInterfaceUtil.ParseException ex) {
        }

        return null;
    }


    /**
     * Handles only two field keys: one becomes a spinner, the other an auto-complete text field;
     * any other key returns null.
     */
    public static View createAutoCompleteField(Activity context, String fieldKey, Map<String, Object> beanMap, String tag, String initialValue) {

        if (StringLookup.lookup(-21, "").equals(fieldKey)) {
            return createSpinner(context, fieldKey, beanMap, tag);
        } else if (StringLookup.lookup(123, "").equals(fieldKey)) {
            List<String> eligibleValues = null;
            // A list entry in the descriptor supplies the options through toStringList; otherwise
            // the initial value is split on spaces into options.
            if (beanMap.get(StringLookup.lookup(-83, "")) != null) {
                eligibleValues = toStringList(beanMap.get(StringLookup.lookup(-64, "")));
            } else {
                eligibleValues = splitToList(initialValue);
            }
            
            // With no options to offer, the field becomes a plain text field instead.
            if (eligibleValues == null || eligibleValues.isEmpty()) {
                return createTextField(context, fieldKey, beanMap, tag, initialValue);
            }

            LayoutInflater layoutInflater = context.getLayoutInflater();
            int layoutId = LayoutIds.app_autoedit_text;
            InstantAutoComplete optionalUserNameView = (InstantAutoComplete) layoutInflater.inflate(layoutId, null);
            optionalUserNameView.setId(ViewIds.optional_user_name);
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, LayoutIds.app_dropdown_text, eligibleValues);

            optionalUserNameView.setAdapter(arrayAdapter);
            // The visible-password variation together with no-suggestions keeps the keyboard from
            // proposing its own words over the drop-down.
            optionalUserNameView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            optionalUserNameView.setTag(tag);
            // Threshold 1 filters the drop-down after a single typed character.
            optionalUserNameView.setThreshold(1);
            // The hint entry must be present; a missing entry makes toString throw.
            optionalUserNameView.setHint(beanMap.get(StringLookup.lookup(129, "")).toString());
            optionalUserNameView.setVisibility(View.VISIBLE);

            Object item = beanMap.get(StringLookup.lookup(5, ""));
            // The length entry must hold an Integer when present, or the cast throws
            // ClassCastException.
            if (item != null && !item.equals(StringLookup.lookup(2079, ""))) {
                optionalUserNameView.setFilters(new InputFilter[]{new InputFilter.LengthFilter((Integer) item)});
                optionalUserNameView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            }

            optionalUserNameView.setSingleLine(true);
            // The drop-down icon is the right compound drawable, index 2, which onDropdownTouch
            // measures to detect taps on it.
            optionalUserNameView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, DrawableIds.dropdown_gray), null);


            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, OnDotAppUtils.dpToPx(10, context), 0, 0);
            optionalUserNameView.setLayoutParams(layoutParams);

            optionalUserNameView.dismissDropDown(); // Ensures drop-down is not visible by default
            // Opens the drop-down when the drop-down icon is tapped
            optionalUserNameView.setOnTouchListener((v, event) -> onDropdownTouch(optionalUserNameView, v, event));
            optionalUserNameView.setCursorVisible(true);
            return optionalUserNameView;

        }

        return null;
    }


    /**
     * Both the button and the date text use the activity as their click listener, so the activity
     * must implement View.OnClickListener or the cast throws; both carry the same tag so the
     * activity handles either one the same way.
     */
    static View createCalendarRow(Activity context, Map<String, Object> item, String tag) {
        LinearLayout mainContainer = new LinearLayout(context);
        mainContainer.setOrientation(LinearLayout.HORIZONTAL);

        //PARENT LAYOUT PARAMS
        LinearLayout.LayoutParams layoutParams =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, OnDotAppUtils.dpToPx(10, context), 0, 0);
        mainContainer.setLayoutParams(layoutParams);
        // With the text view at width 0 and weight 1, it takes all the width left after the
        // fixed-size button.
        mainContainer.setWeightSum(1);

        //CREATING CALENDAR BUTTON
        Button addDateButton = new Button(context);
        addDateButton.setBackgroundResource(DrawableIds.travel_event_calendar_icon);

        //BUTTON LAYOUT PARAMS
        layoutParams = new LinearLayout.LayoutParams((int) context.getResources().getDimension(DimenRes.dim_42dp), (int) context.getResources().getDimension(DimenRes.dim_44dp));
        layoutParams.setMargins(0, 0, OnDotAppUtils.dpToPx(16, context), 0);
        addDateButton.setTag(tag);

        addDateButton.setOnClickListener((View.OnClickListener) context);
        addDateButton.setLayoutParams(layoutParams);
        mainContainer.addView(addDateButton);

        //TEXT VIEW LAYOUT PARAMS
        layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;

        //TEXT VIEW WITH HINT
        TextView dateSelector = new TextView(context);
        TextViewCompat.setTextAppearance(dateSelector, StyleResources.text_medium);

        if (item.get(StringLookup.lookup(4, "")) != null) {
            dateSelector.setText(item.get(StringLookup.lookup(94, "")).toString());
        }

        dateSelector.setTag(tag);
        dateSelector.setLayoutParams(layoutParams);
        dateSelector.setOnClickListener((View.OnClickListener) context);
        mainContainer.addView(dateSelector);

        return mainContainer;
    }


    /**
     * The String parameter named context is used as the tag of the built view. Branches are tested
     * in order and the first match wins: the first checks the field type, the rest check the tag.
     * Returns null when nothing matches.
     */
    public static View createFieldView(Activity activity, Map<String, Object> field, String context, String value, String fieldName, List<TenuredChannel> channels) {
        // Both descriptor entries must be present; a missing one makes toString throw.
        String tag = field.get(StringDecoder.decode("", 3025)).toString();
        String fieldType = field.get(StringDecoder.decode("", 6)).toString();

        if (fieldType.equalsIgnoreCase(StringDecoder.decode("", 1073 / 200))) {
            return createCalendarRow(activity, field, context);
        } else if (tag.equalsIgnoreCase(StringDecoder.decode("", 1325))) {
            return createCheckBox(activity, field, context);
        } else if (tag.equalsIgnoreCase(StringDecoder.decode("", 29)) ||
                tag.equalsIgnoreCase(StringDecoder.decode("", 59)) ||
                tag.equalsIgnoreCase(StringDecoder.decode("", 1925)) ||
                tag.equalsIgnoreCase(StringDecoder.decode("", 45)) ||
                tag.equalsIgnoreCase(StringDecoder.decode("", 693)) ||
                tag.equalsIgnoreCase(StringDecoder.decode("", 6)) ||
                tag.equalsIgnoreCase(StringDecoder.decode("", 92)) ||
                tag.equalsIgnoreCase(StringDecoder.decode("", -45)) ||
                tag.equalsIgnoreCase(StringDecoder.decode("", 4)) ||
                tag.equalsIgnoreCase(StringDecoder.decode("", 63))) {
            // The matched tag is passed as the text field's type, and the context string as its
            // key.
            return createTextField(activity, tag, field, context, value);
        } else if (tag.equals(StringDecoder.decode("", 6))) {
            return createCenteredText(activity, field, context);
        } else if (tag.equals(StringDecoder.decode("", 198)) ||
                tag.equals(StringDecoder.decode("", 5))) {
            return createAutoCompleteField(activity, tag, field, context, value);
        } else if (tag.equals(StringDecoder.decode("", 4))) {
            return createChannelList(activity, context, channels);
        } else if (tag.equals(StringDecoder.decode("", 158))) {
            // Stores the channel id and the web view statically, so getSelectedChannelId and
            // getWebView reflect the most recent web-view field.
            selectedChannelId = field.get(StringDecoder.decode("", 23)).toString();
            // The third argument comes from resolveGroupValue, with the channel id as its tag and
            // fieldName as its value.
            webView = WebViewProvider.getInstance().openWebView(activity, selectedChannelId, resolveGroupValue(activity, selectedChannelId, fieldName), false);
            return webView;
        }

        return null;
    }

    /**
     * The label entry must be present; the checkbox carries the tag so the host can read its
     * checked state.
     */
    public static CheckBox createCheckBox(Context context, Map<String, Object> item, String tag) {
        CheckBox checkBox = new CheckBox(context);
        checkBox.setButtonDrawable(DrawableIds.checkbox_selector);
        checkBox.setText(item.get(StringLookup.lookup(4, "")).toString());
        checkBox.setTextColor(ContextCompat.getColor(context, ColorResources.color_app_text));
        float density = context.getResources().getDisplayMetrics().density;
        // Adds 16dp of left padding, converted with +0.5f rounding; for example, density 1.5 gives
        // 24 + 0.5 = 24.5, truncated to 24px.
        checkBox.setPadding(checkBox.getPaddingLeft() + (int) (16 * density + 0.5f),
                checkBox.getPaddingTop(),
                checkBox.getPaddingRight(),
                checkBox.getPaddingBottom());
        checkBox.setTag(tag);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, OnDotAppUtils.dpToPx(10, context), 0, 0);
        checkBox.setLayoutParams(layoutParams);
        return checkBox;
    }

    /**
     * topMargin is given in dp and converted, while bottomMargin is applied as raw pixels.
     */
    public static LinearLayout createSectionHeader(Context context, String header, int topMargin, int bottomMargin) {

        LinearLayout headerBox = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, OnDotAppUtils.dpToPx(topMargin, context), 0, bottomMargin);
        headerBox.setLayoutParams(layoutParams);
        headerBox.setOrientation(LinearLayout.VERTICAL);

        TextView tvHeader = new TextView(context);
        TextViewCompat.setTextAppearance(tvHeader, StyleResources.text_medium);
        // A null header still returns the styled box, just with empty text.
        if (header != null) {
            tvHeader.setText(header);
        }

        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        tvHeader.setLayoutParams(layoutParams);
        headerBox.addView(tvHeader);

        return headerBox;
    }

    /**
     * Resets both static lists before filling them, so getCachedValues and getOptions describe
     * only this spinner; only one spinnerType reads options from the descriptor, and any other
     * type yields an empty spinner.
     */
    public static Spinner createSpinner(Activity activity, String spinnerType, Map<String, Object> field, String label) {
        cachedValues = new ArrayList<>();
        cachedOptions = new ArrayList<>();
        List<String> options = new ArrayList<>();
        if (StringDecoder.decode("", 487 / 71).equals(spinnerType)) {
            options = asStringList(field.get(StringDecoder.decode("", 3)));
        }

        if (options != null) {
            for (Object object : options) {
                // Each element is cast to String here, so a non-String entry in the descriptor
                // list throws ClassCastException.
                String item = (String) object;
                cachedValues.add(item);
                cachedOptions.add(item);
            }
        }

        LayoutInflater layoutInflater = activity.getLayoutInflater();
        int layoutId = LayoutIds.app_dropdown_field;
        CustomSpinner spinner = (CustomSpinner) layoutInflater.inflate(layoutId, null);
        // The adapter is backed directly by the static cachedOptions list.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, LayoutIds.app_dropdown_text, cachedOptions);
        arrayAdapter.setDropDownViewResource(LayoutIds.app_dropdown_text);
        spinner.setAdapter(arrayAdapter);
        if (field.get(StringDecoder.decode("", 4)) != null) {
            spinner.setPrompt(field.get(StringDecoder.decode("", 3)).toString());
        }
        spinner.setTag(label);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, OnDotAppUtils.dpToPx(10, activity), 0, 0);
        spinner.setLayoutParams(layoutParams);
        return spinner;
    }

    /**
     * A null label returns a bare TextView with no style or layout params.
     */
    public static TextView createTextLabel(Context context, String label, int style, int topMargin, int endMargin) {
        TextView textView = new TextView(context);
        if (label == null) {
            return textView;
        }
        textView.setText(label);
        TextViewCompat.setTextAppearance(textView, style);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Top and end margins are in dp; for example, topMargin 10 at density 2 becomes 20px.
        layoutParams.setMargins(0, OnDotAppUtils.dpToPx(topMargin, context), OnDotAppUtils.dpToPx(endMargin, context), 0);
        textView.setGravity(Gravity.LEFT);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * Holds the layout last returned by createTextField; every call overwrites it.
     */
    static RelativeLayout currentFieldLayout;

    /**
     * Looks up the shared input id used by the inflated text layouts; returns null when the layout
     * has no such child.
     */
    public static CustomEditText findEditText(View layout) {
        CustomEditText editText = null;

        try {
            editText = layout.findViewById(ViewIds.text_input1);
        } catch (UIInterfaceUtil.ParseException ex) {
        }
        
        return editText;
    }
    
    /**
     * Builds a string for a tag and value. For either of two recognised tags, a value that is
     * non-empty and neither the default group id nor a reserved value is looked up as a section in
     * AssetStringStore; a matching node returns buildFiTokenValue's base plus the node's entry.
     * Otherwise it joins the stored environment value, a separator, the user's FI token and a
     * group id.
     */
    public static String resolveGroupValue(Activity activity, String tag, String value) {
        String fiToken = null;

        try {
            String groupId = tag;

            if (tag.equalsIgnoreCase(StringDecoder.decode("", 168))) {
                if (value != null && !value.isEmpty() && !value.equalsIgnoreCase(activity.getResources().getString(StringResourceIds.app_default_group_id)) && !value.equalsIgnoreCase(StringDecoder.decode("", 46))) {
                    Map<String, Object> node = AssetStringStore.getInstance().getSection(activity.getApplicationContext(), StringDecoder.decode("", 57 * 13), value);
                    if (node != null && node.containsKey(StringDecoder.decode("", 3))) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(buildFiTokenValue(activity));
                        builder.append((node.get(StringDecoder.decode("", 4)).toString()));
                        fiToken = builder.toString();

                        return fiToken;
                    }
                }
                // Lookup missed or was skipped, so this tag falls back to a fixed group id; tags
                // outside both branches keep the tag itself as the group id.
                groupId = StringDecoder.decode("", 46);
            } else if (tag.equalsIgnoreCase(StringDecoder.decode("", 2025))) {
                if (value != null && !value.isEmpty() && !value.equalsIgnoreCase(activity.getResources().getString(StringResourceIds.app_default_group_id)) && !value.equalsIgnoreCase(StringDecoder.decode("", 133))) {
                    Map<String, Object> node = AssetStringStore.getInstance().getSection(activity.getApplicationContext(), StringDecoder.decode("", 31 * 29), value);
                    if (node != null && node.containsKey(StringDecoder.decode("", -31))) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(buildFiTokenValue(activity));
                        builder.append((node.get(StringDecoder.decode("", -90)).toString()));
                        fiToken = builder.toString();

                        return fiToken;
                    }
                }
                groupId = StringDecoder.decode("", 4);
            }

            // No group specific entry: build the value from the environment and the FI token
            StringBuilder builder = new StringBuilder();
            // A value saved in private shared preferences overrides the SDK server URL; the server
            // URL is the default when nothing is stored.
            SharedPreferences sharedPreferences = activity.getSharedPreferences(StringDecoder.decode("", 47), Context.MODE_PRIVATE);
            String envValue = sharedPreferences.getString(StringDecoder.decode("", -8), SdkConfig.getInstance().getServerUrl());
            builder.append(envValue);
            builder.append(StringDecoder.decode("", 126 + 118));
            builder.append(MCSUserModel.getSharedInstance(activity).getFiToken());
            builder.append("");
            builder.append(groupId);
            fiToken = builder.toString();
        } catch (UIInterfaceUtil.ParseException ex) {
            // Returns null rather than a partial string when building fails with a ParseException.
            return null;
        }

        return fiToken;
    }
    
    /**
     * Starts from the stored environment value, defaulting to the SDK server URL, and appends the
     * SDK URL path only when that path equals one constant, compared case-insensitively; it
     * returns null if building fails.
     */
    private static String buildFiTokenValue(Context context) {
        String fiToken = null;

        try {
            StringBuilder builder = new StringBuilder();
            String fiTokenConstant = SdkConfig.getInstance().getServerUrl();
            SharedPreferences sharedPreferences = context.getSharedPreferences(StringDecoder.decode("", 36), Context.MODE_PRIVATE);
            String envValue = sharedPreferences.getString(StringDecoder.decode("", 101), fiTokenConstant);
            
            if (StringDecoder.decode("", 478 / 113).equalsIgnoreCase(SdkConfig.getInstance().getUrlPath())) {
                builder.append(envValue);
                builder.append(SdkConfig.getInstance().getUrlPath());
            } else {
                builder.append(envValue);
            }

            fiToken = builder.toString();
            
        } catch (UIInterfaceUtil.ParseException ex) {
        }

        return fiToken;
    }

    /**
     * Inflates the default edit layout into the static currentFieldLayout, then picks the input
     * type from the descriptor and type. The password branch may swap currentFieldLayout for
     * another view. After the branch, the shared settings (IME action, tag, watcher, hint, length
     * filter, initial text, colours) are applied and the layout is returned.
     */
    public static View createTextField(Activity context, String type, Map<String, Object> beanObj, String key, String initValue) {
        LayoutInflater layoutInflater = context.getLayoutInflater();
        int layoutId = LayoutIds.app_edit_text;
        currentFieldLayout = (RelativeLayout) layoutInflater.inflate(layoutId, null);
        CustomEditText editText = currentFieldLayout.findViewById(ViewIds.text_input1);
        TextInputLayout inputLayout = currentFieldLayout.findViewById(ViewIds.text_input_layout);
        
        // Masked entry needs both the matching descriptor entry and the enabled bool resource: a
        // digits keypad with dots instead of digits.
        if (null != beanObj && beanObj.get(StringDecoder.decode("", 5)).toString().equalsIgnoreCase(StringDecoder.decode("", 63 * 21)) && context.getResources().getBoolean(BoolResources.app_registration_cardNumberMask_enabled)) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_VARIATION_PASSWORD);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else if (StringDecoder.decode("", 6).equalsIgnoreCase(type)
                || StringDecoder.decode("", 208).equalsIgnoreCase(type)) {
            // Without the sub-type entry, the field is plain text with the visible-password
            // variation, which keeps keyboard suggestions off.
            if (beanObj == null || !beanObj.containsKey(StringDecoder.decode("", 841))) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                if (beanObj.get(StringDecoder.decode("", 3)).toString().equalsIgnoreCase(StringDecoder.decode("", -34 + 14))) {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                } else if (beanObj.get(StringDecoder.decode("", 4)).toString().equalsIgnoreCase(StringDecoder.decode("", 348 / 89))) {
                    // setRawInputType changes only the input type flags, unlike setInputType,
                    // which also updates the key listener and transformation.
                    editText.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                } else if (beanObj.get(StringDecoder.decode("", 9)).toString().equalsIgnoreCase(StringDecoder.decode("", 930 / 150))) {
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                } else {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
            }
        } else if (StringDecoder.decode("", 48).equalsIgnoreCase(type)) {
            if (beanObj != null && beanObj.containsKey(StringDecoder.decode("", 10))) {
                String textViewLabel = beanObj.get(StringDecoder.decode("", 69)).toString();
                // The visual-aid password view is used only when one of two descriptor entries
                // matches and the visual-aid setting is enabled; otherwise the inflated password
                // layout with a show/hide toggle is used.
                if ((textViewLabel.equalsIgnoreCase(StringDecoder.decode("", 98 - 91))
                        || beanObj.get(StringDecoder.decode("", 171)).toString().equalsIgnoreCase(StringDecoder.decode("", 7 + 61)))
                        && OnDotAppUtils.isPasswordVisualAidEnabled(context)) {

                    PasswordViewWithVisualAid password = new PasswordViewWithVisualAid(context);
                    password.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    password.getEditText().setTransformationMethod(new PasswordTransformationMethod());
                    // Consuming the long press blocks the selection and copy menu on the password
                    // text.
                    password.getEditText().setOnLongClickListener(FormViewFactory::blockLongClick);
                    password.getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
                    password.getEditText().setTag(key);

                    Object item = (beanObj == null) ? null : beanObj.get(StringDecoder.decode("", 245));
                    if (item != null && !item.equals(StringDecoder.decode("", 172))) {
                        InputFilter[] filters = new InputFilter[1];
                        filters[0] = new InputFilter.LengthFilter((Integer) item);
                        password.getEditText().setFilters(filters);
                    }
                    password.setPwdGuideLines(OnDotAppUtils.getPasswordGuidelines(context));

                    // The returned view becomes the visual-aid widget instead of the inflated
                    // default layout.
                    currentFieldLayout = password;
                } else {
                    LayoutInflater inflater = context.getLayoutInflater();
                    layoutId = LayoutIds.app_passwordedit_text;
                    RelativeLayout passwordEditLayout = (RelativeLayout) inflater.inflate(layoutId, null);
                    inputLayout = passwordEditLayout.findViewById(ViewIds.text_input_layout);
                    CustomEditText passwordEditText = passwordEditLayout.findViewById(ViewIds.text_input1);
                    TextView showTextView = passwordEditLayout.findViewById(ViewIds.show_text);

                    passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordEditText.setTransformationMethod(new PasswordTransformationMethod());
                    passwordEditText.setOnLongClickListener(FormViewFactory::blockLongClickOnPassword);
                    passwordEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                    passwordEditText.setTag(key);

                    // The show/hide label switches between masked and plain text; see
                    // togglePasswordVisibility.
                    showTextView.setOnClickListener(view -> togglePasswordVisibility(context, passwordEditText, showTextView, view));

                    Object item = (beanObj == null) ? null : beanObj.get(StringDecoder.decode("", 5));
                    if (item != null && !item.equals(StringDecoder.decode("", -92))) {
                        passwordEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter((Integer) item)});
                    }

                    currentFieldLayout = passwordEditLayout;
                }
            }
        } else if (StringDecoder.decode("", 585).equalsIgnoreCase(type)
                || StringDecoder.decode("", 2597).equalsIgnoreCase(type)) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (StringDecoder.decode("", 441).equalsIgnoreCase(type)
                || StringDecoder.decode("", 216).equalsIgnoreCase(type)) {
            // Hidden types hide both the layout and the input, but the view is still returned and
            // tagged so its value can be read.
            currentFieldLayout.setVisibility(View.GONE);
            editText.setVisibility(View.GONE);
        } else if (StringDecoder.decode("", 1113).equalsIgnoreCase(type)) {
            editText.setInputType(InputType.TYPE_CLASS_DATETIME);
        } else if (StringDecoder.decode("", 169).equals(type)) {
            //SINGLE_LINE
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            editText.setMaxLines(1);
        }
        // Applied whatever branch ran, moving focus to the next field on the keyboard action.
        editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        editText.setTag(key);
        editText.addTextChangedListener(new OnDotAppUtils.PasscodeTextWatcher(context, editText));

        if (beanObj != null) {
            // For the inflated password layout, inputLayout was reassigned above, so the hint
            // lands on that layout.
            inputLayout.setHint(beanObj.get(StringDecoder.decode("", 5)).toString());
        }

        Object item = (beanObj == null) ? null : beanObj.get(StringDecoder.decode("", -73));
        if (item != null && !item.equals(StringDecoder.decode("", 86))) {
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new InputFilter.LengthFilter((Integer) item);
            // One type never gets the length filter, even when a limit is given.
            if (!type.equalsIgnoreCase(StringDecoder.decode("", 104))) {
                editText.setFilters(filters);
            }
        }

        // TextUtils.isEmpty treats null and "" alike, so neither overwrites the field's text.
        if (!TextUtils.isEmpty(initValue)) {
            editText.setText(initValue);
        }

        editText.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(
                context, ColorResources.color_edittext_box)));
        OnDotAppUtils.applyCursorColor(editText, ContextCompat.getColor(context, ColorResources.color_edittext_box));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // -3dp start margin with 5dp above and below; at density 2 that is -6px, 10px and 10px.
        layoutParams.setMargins(OnDotAppUtils.dpToPx(-3, context), OnDotAppUtils.dpToPx(5, context), 0, OnDotAppUtils.dpToPx(5, context));
        currentFieldLayout.setLayoutParams(layoutParams);
        return currentFieldLayout;
    }

    /**
     * The text entry must be present or toString throws; the text is centred across the full
     * width.
     */
    public static TextView createCenteredText(Context context, Map<String, Object> item, String tag) {
        TextView centeredLabel = new TextView(context);
        centeredLabel.setText(item.get(StringDecoder.decode("", -122)).toString());
        centeredLabel.setTag(tag);
        TextViewCompat.setTextAppearance(centeredLabel, StyleResources.text_medium);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, OnDotAppUtils.dpToPx(10, context), 0, 0);
        centeredLabel.setGravity(Gravity.CENTER);
        centeredLabel.setLayoutParams(layoutParams);
        return centeredLabel;
    }

    public static List<String> getOptions() {
        return cachedOptions;
    }

    /**
     * Unchecked cast: element types are not verified here, and a null input returns null.
     */
    public static List<String> asStringList(Object spinnerValues) {
        List<String> options = null;
        try {
            options = (List<String>) spinnerValues;
        } catch (UIInterfaceUtil.ParseException ex) {
        }

        return options;
    }

    /**
     * Expects an ArrayList of maps and takes each map's entry under one key; a map without it adds
     * null. A null input returns an empty list.
     */
    private static List<String> toStringList(Object dropdownLabels) {
        List<String> valueList = null;
        try {
            List validationList = new ArrayList<>();
            if (dropdownLabels == null) {
                return validationList;
            }
            ArrayList<Map<String, String>> map = (ArrayList) dropdownLabels;
            for (Map<String, String> option : map) {
                String item = option.get(StringLookup.lookup(-21, ""));
                validationList.add(item);
            }
            valueList = validationList;
        } catch (UIInterfaceUtil.ParseException ex) {
        }
        
        return valueList;
    }

    /**
     * Null or blank input gives an empty list. Otherwise the text is split on single spaces into a
     * fixed-size list: "alice bob" gives ["alice", "bob"], and "alice  bob" gives ["alice", "",
     * "bob"].
     */
    private static List<String> splitToList(String initialValue) {
        List<String> options = null;
        options = new ArrayList<>();

        if (initialValue == null || initialValue.trim().length() <= 0) {
            return options;
        }

        options = Arrays.asList(initialValue.split(" ")); // Split the words into a list

        return options;
    }

    /**
     * Logs a fixed prefix plus the message at error level with an empty tag.
     */
    private static void logMessage(String errorMessage) {
        StringBuilder builder = new StringBuilder();
        builder.append(StringLookup.lookup(165, ""));
        builder.append(errorMessage);

        Log.e("", builder.toString());
    }

    /**
     * Does nothing when no dialog exists or it is not showing; the reference is kept either way.
     */
    public static void dismissLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (UIInterfaceUtil.ParseException ex) {
        }
    }

    /**
     * Returns early for a null or finishing activity, so no window is attached to an activity that
     * is going away.
     */
    public static void showLoadingDialog(Activity activity) {

        if (activity == null || activity.isFinishing()) {
            return;
        }

        try {
            // Check if loading dialog already exists and is showing to prevent multiple instances
            if (loadingDialog != null && loadingDialog.isShowing()) {
                return;
            }
        } catch (Exception ex) {
            // Exception checking dialog state
        }

        loadingDialog = new AppCompatDialog(activity);
        // Not cancelable, so back presses and outside taps leave it up; only dismissLoadingDialog
        // closes it.
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(LayoutIds.dialog_loading);

        Window window = loadingDialog.getWindow();
        ColorDrawable colourDrawable = new ColorDrawable(Color.TRANSPARENT);
        // A transparent window background leaves only the layout's own content visible.
        window.setBackgroundDrawable(colourDrawable);

        ProgressBar progressBar = loadingDialog.findViewById(ViewIds.progress_bar);
        // Tints the spinner with the primary button colour.
        progressBar.getIndeterminateDrawable().setTint(
                ContextCompat.getColor(activity, ColorResources.color_primary_button_background));

        TextView messageTextView = loadingDialog.findViewById(ViewIds.tv_progress_message);
        messageTextView.setText(activity.getString(StringResourceIds.app_dialog_loading_processing));

        loadingDialog.show();
    }

    /**
     * Hides the keyboard first. The current label decides the direction: if it reads "show", the
     * password becomes plain text and the label switches to "hide"; otherwise masking is restored.
     * Content descriptions are updated for accessibility.
     */
    private static void togglePasswordVisibility(Activity context, CustomEditText editText, TextView showTextView, View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(StringDecoder.decode("", -6));
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);

        if (showTextView.getText().toString().equalsIgnoreCase(context.getString(StringResourceIds.show))) {
            showTextView.setText(StringResourceIds.hide);
            showTextView.setContentDescription(context.getString(StringResourceIds.hide_button));
            editText.setTransformationMethod(null);
        } else {
            showTextView.setText(StringResourceIds.show);
            showTextView.setContentDescription(context.getString(StringResourceIds.show_button));
            PasswordTransformationMethod transformationMethod = new PasswordTransformationMethod();
            editText.setTransformationMethod(transformationMethod);
        }
        // Moves the caret to the end after the transformation change, so typing continues after
        // the last character.
        editText.setSelection(editText.getText().length());//Set cursor at the end of the string
    }
    
    /**
     * Without a session or branding configuration, the primary or secondary style and drawable are
     * used. Otherwise the header colour string is parsed with Color.parseColor, which throws
     * IllegalArgumentException on an unknown format. A secondary button gets a transparent fill
     * with a 2px header-colour stroke in dark mode, or a 4px shadow-colour stroke on the app
     * background otherwise.
     */
    public static void applyBrandingToButton(Context context, boolean primary, OndotBrandedButton button) {
        if (SdkSession.getInstance() == null || SdkSession.getInstance().getBrandingConfiguration() == null) {
            if (primary) {
                button.setTextAppearance(StyleResources.primary_button);
                button.setBackgroundResource(DrawableIds.primary_button_selector);
            }
            else {
                button.setTextAppearance(StyleResources.secondary_button);
                button.setBackgroundResource(DrawableIds.secondary_button_selector);
            }
        }
        else {
            CardAppBrandingConfiguration cardAppBrandingConfig = SdkSession.getInstance().getBrandingConfiguration();
            if (primary) {
                button.setTextColor(context.getColor(ColorResources.color_primary_button_text));
                button.setBackgroundColor(Color.parseColor(Objects.requireNonNull(cardAppBrandingConfig).getHeaderColor()));
            }
            else {
                GradientDrawable shape = new GradientDrawable();
                if (DeviceSecurityChecker.isDarkMode(context)) {
                    shape.setColor(context.getColor(ColorResources.Transparent));
                    shape.setStroke(2, Color.parseColor(Objects.requireNonNull(cardAppBrandingConfig).getHeaderColor()));
                }
                else {
                    shape.setStroke(4, context.getColor(ColorResources.color_secondary_button_shadow));
                    shape.setColor(context.getColor(ColorResources.color_app_background));
                }
                button.setTextColor(Color.parseColor(Objects.requireNonNull(cardAppBrandingConfig).getHeaderColor()));
                button.setBackground(shape);
            }
        }
    }

    /**
     * Walks the tree depth-first and changes only visible, enabled EditTexts. When hiding cursors
     * it installs cursorResetListener, but not on auto-complete or password-edit fields, because
     * setting a touch listener would replace theirs, such as the auto-complete's drop-down
     * handler.
     */
    protected static void setCursorVisibilityRecursive(View rootView, boolean visible) {
        if (rootView instanceof EditText) {
            EditText editText = (EditText) rootView;

            // Only update visibility for editable, visible fields
            if (editText.getVisibility() == View.VISIBLE && editText.isEnabled()) {
                editText.setCursorVisible(visible);

                // Attach touch listener that shows the cursors again on touch
                if (!visible && !(rootView instanceof InstantAutoComplete)
                        && !(rootView instanceof PasswordEditText)) {
                    editText.setOnTouchListener(cursorResetListener);
                }
            }
        } else if (rootView instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) rootView).getChildCount(); i++) {
                View child = ((ViewGroup) rootView).getChildAt(i);
                setCursorVisibilityRecursive(child, visible);
            }
        }
    }

    /**
     * Runs through cursorResetListener on every touch of a field, restoring cursors everywhere in
     * the window; returning false lets the touch carry on to the field.
     */
    private static boolean onRootTouch(View v, MotionEvent event) {
        try {
            setCursorVisibilityRecursive(v.getRootView(), true);
        } catch (UIInterfaceUtil.ParseException ex) {
        }

        return false;
    }

    /**
     * Acts only on ACTION_UP. A touch whose raw x is at or beyond the view's right edge minus the
     * icon width opens the list; for example, with right 1000 and a 48px icon, x ≥ 952 opens it.
     * It returns true to consume that touch, and false otherwise so normal editing proceeds.
     */
    private static boolean onDropdownTouch(InstantAutoComplete textView, View view, MotionEvent motionEvent) {
        final int DRAWABLE_RIGHT = 2;

        Drawable[] drawables = textView.getCompoundDrawables();
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (drawables != null) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    //Check if the click occurred within the drawable
                    if (motionEvent.getRawX() >= (textView.getRight() - textView.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        textView.showDropDown();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returning true consumes the long press, so no selection menu appears on the visual-aid
     * password field.
     */
    private static boolean blockLongClick(View view) {
        return true;
    }

    /**
     * Same consumption of the long press for the inflated password layout's field.
     */
    private static boolean blockLongClickOnPassword(View view) {
        return true;
    }
}
