/*
 * Manages the do-not-disturb settings screen: an on/off toggle, a start and end time chosen
 * through time picker dialogs, and a time zone chosen from a spinner. onCreate registers loader 0.
 * The loader's cursor over SubscriberProvider is read in onLoadFinished and handed to
 * applySavedSettings, which fills in the toggle, the times and the zone. refreshData inflates and
 * binds the views, sets the start time to now and the end time a resource offset later, then fills
 * the zone list. The hour and minute fields are shared by the pickers, the loaded settings and
 * saveSettings, which checks them and sends a nested map through HomeController.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.beltera.mcs.ArrayResources;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.IntegerResources;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.controller.HomeController;
import com.beltera.mcs.database.SubscriberProvider;
import com.beltera.mcs.utils.DateFormatUtils;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.widgets.TimePickerFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class DonotDisturbActivity extends BaseDrawerActivity implements View.OnClickListener {
    /**
     * Column list for the loader query, built once in the static block; it stays null if decoding
     * throws.
     */
    static final String[] PROJECTION;
    /**
     * Accessibility text for the toggle's current state; it is copied into the toggle description
     * view and then folded into the title layout's description.
     */
    private String toggleStatus;
    public void onLoaderCancelled(Loader<Cursor> loader) {

    }
    /**
     * Chosen times in 24-hour form, hours 0–23 and minutes 0–59; the pickers and
     * applySavedSettings write them, and the text updaters and saveSettings read them.
     */
    private int startHour, startMinute, endHour, endMinute;
    private String accountName, statusFlag;
    ToggleButton toggle;
    TextView toggleDescriptionView;
    TextView descriptionView;
    TextView titleView;
    TextView startTimeView, endTimeView;
    LinearLayout timeContainer;
    LinearLayout titleLayout, timeZoneInnerLayout;
    /**
     * Backs the spinner adapter in the same order, so a spinner position is also an index into
     * this list, as saveSettings and TimeZoneSelectionListener assume.
     */
    ArrayList<TimeZoneEntry> timeZones = new ArrayList<>();
    CustomSpinner timeZoneSpinner;
    /**
     * Millisecond values read from the provider; -1 means no value has been loaded yet.
     */
    private long startTime = -1;
    private long endTime = -1;

    static
    {
		String[] projection = null;
		try
		{
			projection = new String[] { StringDecoder.decode("", 133), StringDecoder.decode("", -3), StringDecoder.decode("", 3), StringDecoder.decode("", 129), StringDecoder.decode("", 4) };
		} catch (DonotDisturbActivity$ParseException e)
		{
		}
		// The assignment sits after the try so the final field is assigned exactly once whether or
		// not decoding fails.
		PROJECTION = projection;
    }

    /**
     * Forwards the dialog result to onStartTimeSet; onClick hands this listener to
     * TimePickerFactory.
     */
    private TimePickerDialog.OnTimeSetListener startTimeListener = (view, hourOfDay, minute) -> onStartTimeSet(view, hourOfDay, minute);

    /**
     * Returns the default for null or empty text, so an empty column keeps the earlier value; e.g.
     * "" with default -1 gives -1, and "3600000" gives 3600000. Other non-numeric text makes
     * Long.valueOf throw NumberFormatException.
     */
    private long parseLongOrDefault(String value, long defaultValue) {
        long parsed = defaultValue;
        if (value != null && value.length() > 0) {
            parsed = Long.valueOf(value);
        }
        return parsed;
    }



    /**
     * Hides the time rows when the feature is off, then rebuilds the title layout description
     * because it embeds the toggle's description text.
     */
    private void onToggleChanged(CompoundButton button, boolean isChecked) {
        if(isChecked) {
            timeContainer.setVisibility(View.VISIBLE);
            toggleStatus = getString(StringResourceIds.app_dnd_donotDisturb_toggle_status_on);
        } else {
            timeContainer.setVisibility(View.GONE);
            toggleStatus = getString(StringResourceIds.app_dnd_donotDisturb_toggle_status_off);
        }

        toggleDescriptionView.setContentDescription(toggleStatus);
        //update the whole content description of the titlebar
        updateContentDescription();

    }

    /**
     * Forwards the dialog result to onEndTimeSet.
     */
    private TimePickerDialog.OnTimeSetListener endTimeListener = (view, hourOfDay, minute) -> onEndTimeSet(view, hourOfDay, minute);

    /**
     * Stores the picked values before refreshing the text, since updateStartTimeText reads the
     * fields rather than its arguments.
     */
    private void onStartTimeSet(TimePicker view, int hourOfDay, int minute){
        startHour = hourOfDay;
        startMinute = minute;
        updateStartTimeText();
    }

    private void onEndTimeSet(TimePicker view, int hourOfDay, int minute){
        endHour = hourOfDay;
        endMinute = minute;
        updateEndTimeText();
    }

    /**
     * Checks the form and sends the settings; nothing is sent when the toggle is on but a start or
     * end time is missing.
     */
    private void saveSettings() {
        //reset the color to normal as Red is only for error state
        startTimeView.setTextColor(ContextCompat.getColor(this, ColorResources.color_app_text));
        endTimeView.setTextColor(ContextCompat.getColor(this, ColorResources.color_app_text));

        // checking validations before uploading the saved data
        if(toggle.isChecked()) {
            //if start time is empty, display error on the field
            if(TextUtils.isEmpty(startTimeView.getText().toString()) || startTimeView.getText().toString().equalsIgnoreCase(getString(StringResourceIds.app_dnd_pickStartTime_text))){
                // A start time counts as missing when the text is empty or still equals the
                // pick-start prompt, ignoring case; the field turns red, shows its hint and the
                // method returns before building any request.
                startTimeView.setTextColor(ContextCompat.getColor(this, ColorResources.Red));
                startTimeView.setText(startTimeView.getHint().toString());
                return;

                //if the endtime is empty, display error on the field
            }else if(TextUtils.isEmpty(endTimeView.getText().toString()) || endTimeView.getText().toString().equalsIgnoreCase(getString(StringResourceIds.app_dnd_pickEndTime_text))){
                // Same check for the end time, reached only when the start time passed.
                endTimeView.setTextColor(ContextCompat.getColor(this, ColorResources.Red));
                endTimeView.setText(endTimeView.getHint().toString());
                return;
            }
        }

        // Defaults for the disabled case: this toggle value and null start, end and zone, which
        // HashMap accepts as values.
        String toggleValue = StringDecoder.decode("", -38);
        String startTime = null, endTime = null, timeZone = null;

        // Flag value from DeviceInfoUtils.sumPowersOfTwo over {2}; the enabled branch recomputes
        // it over {2, 3}.
        int featureFlagValue = DeviceInfoUtils.sumPowersOfTwo(new int[]{2});

        // finally, validate toggle to ascertain if to turn on or off
        if (toggle.isChecked()) {

            toggleValue = StringDecoder.decode("", 126);

            // Times go out as four 24-hour digits with no separator; e.g. startHour 7 and
            // startMinute 5 give "07" + "" + "05" = "0705", and 21:30 gives "2130".
            startTime = formatTwoDigits(startHour) +
                    "" + formatTwoDigits(startMinute);

            endTime = formatTwoDigits(endHour) +
                    "" + formatTwoDigits(endMinute);

            // getSelectedItemPosition returns -1 when nothing is selected, in which case the first
            // zone is used; this needs timeZones to be non-empty.
            int pos = timeZoneSpinner.getSelectedItemPosition() != -1 ? timeZoneSpinner.getSelectedItemPosition() : 0;
            timeZone = timeZones.get(pos).zoneId;
            featureFlagValue = DeviceInfoUtils.sumPowersOfTwo(new int[]{2, 3});
        }

        Map<String, Object> timeMap = new HashMap<>();
        timeMap.put(StringDecoder.decode("", 259), toggleValue);
        timeMap.put(StringDecoder.decode("", 77), startTime);
        timeMap.put(StringDecoder.decode("", 111), endTime);
        timeMap.put(StringDecoder.decode("", 147), timeZone);

        // the time settings are nested one level below the request payload
        Map<String, Object> settingsMap = new HashMap<>();
        // The time map sits one level inside the settings map, which in turn sits beside the flag
        // value in fullMap.
        settingsMap.put(StringDecoder.decode("", 99), timeMap);

        //encapsulate the feature flag
        Map<String, Object> fullMap = new HashMap<>();
        fullMap.put(StringDecoder.decode("", 15), featureFlagValue);
        fullMap.put(StringDecoder.decode("", -39), settingsMap);

		// Created here if still unset, as in setupViews, so saving never calls a null controller.
		if(controller == null)
		{
			controller = new HomeController(this,this);
		}
        controller.sendRequest(StringDecoder.decode("", 81),fullMap);
    }

    /**
     * Joins the title, a decoded separator, the description, a space and the toggle description
     * into one string, so a screen reader announces the title layout as a whole. It needs
     * titleView, descriptionView, toggleDescriptionView and titleLayout, which refreshData binds.
     */
    private void updateContentDescription() {
        StringBuilder combinedTxt = new StringBuilder(100);
        combinedTxt.append(titleView.getText().toString());
        combinedTxt.append(StringLookup.decode(1333, ""));
        combinedTxt.append(descriptionView.getText().toString());
        combinedTxt.append(" ");
        combinedTxt.append(toggleDescriptionView.getContentDescription().toString());
        titleLayout.setContentDescription(combinedTxt);
    }

    /**
     * Converts endHour to a 12-hour display: hours 12 and above take the second suffix and 13–23
     * lose 12, then 0 becomes 12. E.g. 0:30 gives "1230" with the first suffix, 12:00 gives "1200"
     * with the second, 18:05 gives "0605" with the second.
     */
    private void updateEndTimeText(){
        endTimeView.setTextColor(ContextCompat.getColor(this, ColorResources.color_app_text));

        int hours = endHour;
        String ampm = StringLookup.decode(16, "");
        if (hours >= 12) {
            ampm = StringLookup.decode(49, "");
            if (hours > 12) {
                hours -= 12;
            }
        }

        if (hours == 0) {
            hours = 12;
        }

        endTimeView.setText(formatTwoDigits(hours) + ""
                + formatTwoDigits(endMinute) + " " + ampm);
    }

    /**
     * Same 12-hour conversion as updateEndTimeText for the start fields, using its own lookup keys
     * for the suffixes; e.g. 9:15 gives "0915" followed by the first suffix.
     */
    private void updateStartTimeText(){
        startTimeView.setTextColor(ContextCompat.getColor(this, ColorResources.color_app_text));

        int hours = startHour;
        String ampm = StringLookup.decode(63, "");
        if (hours >= 12) {
            ampm = StringLookup.decode(103, "");
            if (hours > 12) {
                hours -= 12;
            }
        }

        if (hours == 0) {
            hours = 12;
        }

        startTimeView.setText(formatTwoDigits(hours) + ""
                + formatTwoDigits(startMinute) + " " + ampm);
    }

    /**
     * Pads 0–9 with a leading zero, e.g. 7 becomes "07", while 12 stays "12".
     */
    private static String formatTwoDigits(int value) {
        String formatted = String.valueOf(value);
        if (value < 10) {
            StringBuilder ft = new StringBuilder();
            ft.append("0");
            ft.append(formatted);
            formatted = ft.toString();

        }

        return formatted;
    }


    /**
     * Raw-type overload: casts the result to Cursor and forwards to the typed onLoadFinished,
     * which does the actual reading.
     */
    @Override
    public void onLoadFinished(Loader loader, Object object)
    {
        try {
            onLoadFinished(loader,(Cursor)object);
        }catch (DonotDisturbActivity$ParseException e)
        {

        }
    }


    /**
     * Only id 0, the id registered in onCreate, yields a CursorLoader over
     * SubscriberProvider.CONTENT_URI with PROJECTION and no selection or sort order; any other id
     * returns null.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == 0 ) {
            try
            {
                return new CursorLoader(this, SubscriberProvider.CONTENT_URI, PROJECTION, null, null, null);
            }catch (DonotDisturbActivity$ParseException e)
            {

            }

        }
        return null;
    }
    /**
     * Pairs the zone id sent in saveSettings with the name shown to the user; toString returns the
     * name because ArrayAdapter uses toString for each row's text.
     */
    class TimeZoneEntry {
        String zoneId;

        @Override
        public String toString() {

            return displayName;

        }

        String displayName;

        public TimeZoneEntry(String zoneId, String displayName) {
            this.zoneId = zoneId;
            this.displayName = displayName;
        }

    }

    /**
     * Rebuilds the zone list from two parallel string arrays, pairing values[i] with names[i]; the
     * loop is bounded by names, so values must have at least as many items. It then binds a new
     * adapter and preselects an entry.
     */
    public void populateTimeZones() {
        if (timeZones == null) {
            timeZones = new ArrayList<>();
        } else {
            timeZones.clear();
        }

        // The country feeds only the debug log line below; the default zone id is logged and also
        // reused for the preselection match.
        String locale = Locale.getDefault().getCountry();

        String defaultTimeZone = TimeZone.getDefault().getID();

        StringBuilder keys = new StringBuilder();
        keys.append(StringLookup.decode(5, ""));
        keys.append(locale);
        keys.append(StringLookup.decode(-47, ""));
        keys.append(defaultTimeZone);

        logger.d(StringLookup.decode(5, ""), keys.toString());

        String[] values = getResources().getStringArray(
                ArrayResources.app_donotdisturb_timeZoneArray_values);

        String[] names = getResources()
                .getStringArray(ArrayResources.tzone_array_names);

        for (int i = 0; i < names.length; i++) {

            timeZones.add(new TimeZoneEntry(values[i],
                    names[i]));
        }

        // Preselection compares the device's default zone id with each display name, ignoring
        // case, and stops at the first match; with no match the first entry stays selected.
        int position = 0;
        for (int i = 0; i < timeZones.size(); i++) {
            if (defaultTimeZone.equalsIgnoreCase(timeZones.get(i).displayName)) {

                position = i;
                break;
            }
        }
        ArrayAdapter<TimeZoneEntry> zoneAdapter = new ArrayAdapter<>(
                this, LayoutIds.app_dropdown_text, timeZones.toArray(new TimeZoneEntry[timeZones.size()]));
        timeZoneSpinner.setAdapter(zoneAdapter);

        if (position > -1) {
            timeZoneSpinner.setSelection(position);
        }
    }

    /**
     * Ensures a controller exists and sends a request whose map carries one flag value; 2<<0
     * equals 2, so the list is {2}, the same input saveSettings uses for the disabled case.
     */
    @Override
    public void setupViews() {
        if (controller == null) {
            controller = new HomeController(this, this);
        }
		Map<String, Object> data = new HashMap<>();

        int[] pList = new int[1];
        pList[0] = 2<<0;
        data.put(StringLookup.decode(-88, ""), DeviceInfoUtils.sumPowersOfTwo(pList));

        controller.sendRequest(StringLookup.decode(157, ""),
                data);
    }

    /**
     * Builds the whole screen: inflates the layout into the drawer content, sets the title bar,
     * binds views and listeners, sets default times and loads the zone list.
     */
    @SuppressLint("RestrictedApi")
	@Override
    public void refreshData() {
        LayoutInflater inflater = (LayoutInflater)getSystemService(StringLookup.decode(166, ""));
        View contentView = inflater.inflate(LayoutIds.layout_do_not_distrub, null);
        replaceContent(contentView);

        setupTitleBar(true, true, true, getString(StringResourceIds.app_dnd_donotDisturbTitle_text));
        // Focusing the title and sending a focused accessibility event makes screen readers start
        // on the title.
        titleTextView.setFocusable(true);
        titleTextView.requestFocus();
        titleTextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        titleTextView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        toggle = (ToggleButton)contentView.findViewById(ViewIds.toggle);
        toggleDescriptionView = (TextView) contentView.findViewById(ViewIds.toggle_content_description);
        // Reflects the layout's initial checked state; applySavedSettings later overwrites it with
        // the stored value.
        if (toggle.isChecked()) {
            toggleStatus = getString(StringResourceIds.app_dnd_donotDisturb_toggle_status_on);
            toggleDescriptionView.setContentDescription(toggleStatus);
        } else {
            toggleStatus = getString(StringResourceIds.app_dnd_donotDisturb_toggle_status_off);
            toggleDescriptionView.setContentDescription(toggleStatus);
        }

        descriptionView = (TextView) contentView.findViewById(ViewIds.donot_disturb_desc);
        titleView = (TextView) contentView.findViewById(ViewIds.title);
        timeContainer = (LinearLayout) contentView.findViewById(ViewIds.time_container);
        toggle.setOnCheckedChangeListener(this::onToggleChanged);

        final Calendar cal = Calendar.getInstance();
        startHour = cal.get(Calendar.HOUR_OF_DAY);
        startMinute= cal.get(Calendar.MINUTE);

        // The end time defaults to the current hour plus an integer resource offset, wrapped into
        // 0–23; e.g. at 22:40 with an offset of 3, (22 + 3) % 24 = 1, giving 01:40.
        endHour = (cal.get(Calendar.HOUR_OF_DAY) + this.getResources().getInteger(
                IntegerResources.app_dnd_endTimeOffset_value)) % 24;
        endMinute= cal.get(Calendar.MINUTE);
        // These lookups go through the activity rather than contentView, so they find the views
        // only once replaceContent has attached the layout.
        startTimeView = (TextView) findViewById(ViewIds.pick_start_time);
        endTimeView = (TextView) findViewById(ViewIds.pick_end_time);

        titleLayout = (LinearLayout) contentView.findViewById(ViewIds.title_layout);
        contentView.findViewById(ViewIds.layout_from_time).setOnClickListener(this);
        contentView.findViewById(ViewIds.layout_to_time).setOnClickListener(this);
        timeZoneInnerLayout = (LinearLayout) contentView.findViewById(ViewIds.layout_time_zone_inner);
        timeZoneInnerLayout.setOnClickListener(this);
        // Called here because all three text sources and titleLayout are bound by this point.
        updateContentDescription();

        timeZoneSpinner = (CustomSpinner) findViewById(ViewIds.time_zone);
        timeZoneSpinner.setDropDownGravity(Gravity.LEFT);
        timeZoneSpinner.setPrompt(getString(StringResourceIds.app_dnd_timeZone_text));

        actionButton.setVisibility(View.VISIBLE);
        actionButton.setOnClickListener(this);

        // The list and initial selection are in place before the selection listener is attached.
        populateTimeZones();
        timeZoneSpinner.setOnItemSelectedListener(new TimeZoneSelectionListener(this));
        // Makes accessibility traversal visit the left icon after the title text.
        leftIconView.setAccessibilityTraversalAfter(ViewIds.titlebar_text);
    }

    /**
     * Applies stored settings: selects the matching spinner entry, converts the stored millisecond
     * times to hour and minute in the stored zone, refreshes the time text and sets the toggle.
     */
    private void applySavedSettings(String toggleFlag, long startTime, long endTime, String timeZone) {
        //set tha time zone first
        if (startTime != -1 && endTime != -1 && timeZone != null && timeZone.length() > 0) {

            selectTimeZone(timeZones, timeZone);

            // Some stored zone ids are swapped for other decoded ids only after the spinner was
            // set, so the swap affects the time conversion below but not the selected entry.
            if(timeZone.equalsIgnoreCase(StringDecoder.decode("", 3)))
            {
                timeZone = StringDecoder.decode("", 50);
            }
            else if(timeZone.equalsIgnoreCase(StringDecoder.decode("", 224)))
            {
                timeZone = StringDecoder.decode("", 122);
            }
            else if(timeZone.equalsIgnoreCase(StringDecoder.decode("", 2565)))
            {
                timeZone = StringDecoder.decode("", 39);
            }


        if (startTime != -1) {
            // Hour and minute each come from a separate formatMillisInZone call with a decoded
            // pattern; Integer.valueOf then parses the text and throws NumberFormatException if it
            // is not numeric.
            startHour = Integer.valueOf(DateFormatUtils.formatMillisInZone(startTime, StringDecoder.decode("", 5), timeZone));
            startMinute= Integer.valueOf(DateFormatUtils.formatMillisInZone(startTime, StringDecoder.decode("", 109), timeZone));
            updateStartTimeText();
        }

        if (endTime != -1) {
            endHour = Integer.valueOf(DateFormatUtils.formatMillisInZone(endTime, StringDecoder.decode("", 162), timeZone));
            endMinute= Integer.valueOf(DateFormatUtils.formatMillisInZone(endTime, StringDecoder.decode("", 4), timeZone));
            updateEndTimeText();

        }
    }

    // Changing the checked state through setChecked also fires onToggleChanged, which shows or
    // hides the time rows; the status text is set here too so it is right even when the state did
    // not change.
    if (toggleFlag != null && toggleFlag.equals(StringDecoder.decode("", -29))) {
        toggle.setChecked(true);
        toggleStatus = getString(StringResourceIds.app_dnd_donotDisturb_toggle_status_on);

    } else {
        toggle.setChecked(false);
        toggleStatus = getString(StringResourceIds.app_dnd_donotDisturb_toggle_status_off);
    }
    toggleDescriptionView.setContentDescription(toggleStatus);
    updateContentDescription();

}

    /**
     * Scans every entry without stopping, so the last id matching ignoring case wins; with no
     * match position stays 0 and the first zone is selected.
     */
    private void selectTimeZone(ArrayList<TimeZoneEntry> timeZones2, String timeZone) {
        int position = 0;
        for (int i = 0; i < timeZones2.size(); i++) {
            if (timeZones2.get(i).zoneId.equalsIgnoreCase(timeZone)) {
                position = i;
            }
        }
        if (position != -1) {
            timeZoneSpinner.setSelection(position);
        }

    }
    /**
     * Dispatches by view id: the two time rows open pickers set to the current fields, the zone
     * row opens the spinner, and the action button saves.
     */
    @Override
    public void onClick(View v) {
        if(ViewIds.layout_from_time == v.getId()) {
            TimePickerDialog _startTimePickerDialog =
                    TimePickerFactory.create(DonotDisturbActivity.this, (TimePickerDialog.OnTimeSetListener)startTimeListener,
                            startHour, startMinute, false);
            _startTimePickerDialog.show();
        } else if (ViewIds.layout_to_time == v.getId()) {
            TimePickerDialog _endTimePickerDialog =
                    TimePickerFactory.create(DonotDisturbActivity.this, (TimePickerDialog.OnTimeSetListener)endTimeListener,
                            endHour,  endMinute, false);
            _endTimePickerDialog.show();
        } else if (v.getId() == ViewIds.layout_time_zone_inner) {
            // Tapping anywhere on the zone row opens the spinner's dropdown as if the spinner
            // itself were tapped.
            timeZoneSpinner.performClick();
        } else if (v.getId() == ViewIds.action_button) {
            saveSettings();
        }
    }

    /**
     * Registers loader id 0, the only id onCreateLoader serves.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLoaders(new int[]{0});

    }

    @Override
    protected void onPostResume() {
        try
        {
            super.onPostResume();

            // Asks the base class to move focus after a delay of 500.
            super.focusAfterDelay(500L);
        }catch (DonotDisturbActivity$ParseException e)
        {

        }

    }

    /**
     * Lets the base class see the result first, then ignores a null cursor or a different loader
     * id.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {

        super.onLoadFinished(loader,cursor);
        if (cursor == null || loader.getId() != 0) {
            return;
        }
        // Each row overwrites the fields, so the last row wins; the start and end times keep their
        // earlier value when a row's column is null or empty.
        while (cursor.moveToNext()) {

            accountName = cursor
                    .getString(cursor.getColumnIndex(StringLookup.decode(1457, "")));
            startTime = parseLongOrDefault(cursor.getString(cursor.getColumnIndex(StringLookup.decode(46, ""))),
                    startTime);
            String endTimeString = cursor.getString(cursor.getColumnIndex(StringLookup.decode(5, "")));
            if (endTimeString != null && endTimeString.length() > 0) {
                endTime = Long.valueOf(endTimeString);
            }
            statusFlag = cursor.getString(cursor.getColumnIndex(StringLookup.decode(55, "")));

        }

        // Runs once after all rows are read, also for an empty cursor, in which case the fields
        // keep their earlier values, -1 for the times on a first load.
        applySavedSettings(accountName, startTime, endTime, statusFlag);

    }
}
