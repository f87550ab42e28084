/*
 * Screen for creating or editing one travel plan: the user picks a destination country from a
 * filterable dropdown and, when an editing feature is on, start and end dates and an optional
 * contact phone. refreshData inflates the layout, reads intent extras and feature flags and wires
 * the views. loadTravelPlan then fills the fields from a plan passed in the intent, and
 * setupFocusOrder links keyboard and accessibility focus. Submitting validates the country and
 * dates, builds a nested parameter map and sends it through ProfileActionController; the reply
 * comes back through onData and handleResult. Back navigation goes through onRefresh, which offers
 * to save only when an existing plan has unsaved edits. A cursor loader with id 0 rebuilds
 * existingPlans from SubscriberCountryProvider.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.R;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.controller.ProfileActionController;
import com.beltera.mcs.database.SubscriberCountryProvider;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.model.OndotSubscriberTravelPlan;
import com.beltera.mcs.utils.DateFormatUtils;
import com.beltera.mcs.utils.DatePickerDialogUtils;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.views.travelplan.Country;
import com.beltera.mcs.views.travelplan.CountryUtils;
import com.beltera.mcs.views.travelplan.workflow.TravelPlanUtils;
import com.beltera.mcs.widgets.CountryDropdownAdapter;
import com.beltera.mcs.widgets.CustomEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

/**
 * Activity that is its own click listener for the two date rows and the submit and cancel buttons;
 * the rest of its flow runs through BaseDrawerActivity hooks such as refreshData, onData and
 * onRefresh.
 */
public class InternationalTravelPlan extends BaseDrawerActivity implements
		View.OnClickListener {

	/**
	 * Hold the chosen start and end dates. They are created in refreshData, moved to the stored
	 * plan's instants and zone by loadTravelPlan, set to midnight of a picked day by
	 * updateDateDisplay, and handed to the picker dialog.
	 */
	private Calendar startCalendar;
	private Calendar endCalendar;

	private TextView endDateTitle;

	private TextView endDateValue;

	private TextView startDateTitle;

	private TextView startDateValue;

	private LinearLayout endDateLayout;

	private LinearLayout startDateLayout;

	/**
	 * Pattern for every date formatted or parsed here; the date value texts must match it for
	 * parseDisplayDate to read them back at submit.
	 */
	private String datePattern = StringDecoder.decode("", 3);
	/**
	 * Backs the country dropdown; onCountrySelected reads the prefix of the entry at the clicked
	 * position.
	 */
	private List<Country> destinations = new ArrayList<Country>();
	/**
	 * Country of the plan loaded from the intent, or null for a new plan; isCountryChanged and
	 * hasUnsavedChanges compare the typed name with it, ignoring case.
	 */
	private String countryName = null;
	/**
	 * Key under which a country's name sits in the asset country maps, used by findCountryId and
	 * CountryUtils.getCountries.
	 */
	private String countryNameKey = StringDecoder.decode("", 4);
	/**
	 * Identifier of the loaded plan; when empty, onRefresh leaves without offering to save and
	 * submitTravelPlan puts no plan id in the item.
	 */
	private String travelPlanId = null;

	/**
	 * Name of the country whose id arrives as an int extra; when the country field has changed,
	 * typing this same name is rejected in onClick.
	 */
	private String resolvedCountry = null;

	/**
	 * Zone id from that country's details, used to format stored dates and to parse typed dates
	 * into millis, so a date means that day in the destination zone.
	 */
	private String timeZoneId = null;

	/**
	 * Country code from the same details, shown in the timezone note; a decoded default is used
	 * when it is empty.
	 */
	private String countryCode = null;

	/**
	 * Set from a feature flag in refreshData; while false only the country field is shown, and no
	 * dates or phone are validated or sent.
	 */
	boolean isEditable = false;

	AppCompatAutoCompleteTextView countryInput;

	/**
	 * Plan-level id from the intent; sent as the first request parameter and appended to the
	 * loader's selection.
	 */
	private String extraTravelPlanId;

	/**
	 * Plan read from the intent extras; hasUnsavedChanges reads its phone and dates when
	 * isEditable is true.
	 */
	private OndotSubscriberTravelPlan travelPlan;

	private LinearLayout phoneNumberLayout;

	boolean hasCardAccess = false;

	private CustomEditText contactPhone;

	TextInputLayout countryInputLayout;

	ImageButton clearButton;

	/**
	 * Int extra; the value 5 switches submitTravelPlan to a different set of request keys.
	 */
	private int planType;

	private String subscriberCountry;

	private TextView timezoneText;

	/**
	 * True only when a preference flag and a feature are both on; it decides whether the phone row
	 * is shown and whether focus passes through it.
	 */
	boolean hasContactField = false;

	/**
	 * Five column names for the cursor loader. If any lookup in the static block throws
	 * NullPointerException, the array is never built and this stays null.
	 */
	static final String[] projection;
	private ArrayList<String> stringExtras;

	static {
		String[] str = null;
		try {
			int key = 99;
			String seq = "";
			String text = StringLookup.decode(key, seq);

			key = -44;
			seq = "";
			String text1 = StringLookup.decode(key, seq);

			key = 11 - 5;
			seq = "";
			String text2 = StringLookup.decode(key, seq);

			key = 1591;
			seq = "";
			String text3 = StringLookup.decode(key, seq);

			key = 202;
			seq = "";
			String text4 = StringLookup.decode(key, seq);

			str = new String[] { text, text1, text2, text3, text4 };

			key = 169 + 56;
			seq = "";
			StringLookup.decode(key, seq);

			key = 4;
			seq = "";
			StringLookup.decode(key, seq);

			key = 63 >> 1;
			seq = "";
			StringLookup.decode(key, seq);

		} catch (NullPointerException ignored) {
		}
		projection = str;
	}

	/**
	 * Rebuilt from the cursor each time the loader finishes.
	 */
	private ArrayList<OndotSubscriberTravelPlan> existingPlans = new ArrayList<OndotSubscriberTravelPlan>();
	/**
	 * Read from the intent. When true, a start date before today is refused, the add title is
	 * shown, and the date picker is told about it.
	 */
	private boolean isAddingPlan = false;

	// Reads out the country name without its prefix, or the hint when the field is empty
	View.AccessibilityDelegate accessibilityDelegate = new View.AccessibilityDelegate() {
		@Override
		public void onInitializeAccessibilityNodeInfo(final View host, final AccessibilityNodeInfo info) {
			super.onInitializeAccessibilityNodeInfo(host, info);
			if (countryInput.getText().length() > 0) {
				info.setText(CountryUtils.extractCountryName(countryInput.getText().toString()));
			} else {
				info.setText(CountryUtils.extractCountryName(getString(R.string.enter_country_name)));
			}
		}
	};

	/**
	 * Assigned in the constructor so a dropdown click goes to onCountrySelected.
	 */
	AdapterView.OnItemClickListener onItemClickListener;

	public InternationalTravelPlan() {
		onItemClickListener = (parent, view, position, id) -> onCountrySelected(parent, view, position, id);
	}

	/**
	 * Rewrites the field as the chosen entry's prefix, a decoded separator and the text the field
	 * holds when the click arrives, so the prefix comes first.
	 */
	private void onCountrySelected(final AdapterView<?> parent,
								   final View view, final int position, final long id) {

		// Integer.parseInt("0") is 0, so this and every similar ternary in the class always takes
		// the right-hand branch; the null branch is never reached.
		final String prefix = Integer.parseInt("0") != 0 ? null : destinations.get(position).getPrefix();

		countryInput.setText(new StringBuilder().append(prefix).append(StringDecoder.decode("", 25))
				.append(Integer.parseInt("0") != 0 ? null : countryInput.getText().toString()).toString());
	}

	/**
	 * Callback from the date picker dialog. A NullPointerException during the update is swallowed,
	 * leaving the display as far as the update got.
	 */
	private void onDatePicked(final boolean isStart, final DatePicker view,
							  final int year, final int monthOfYear,
							  final int dayOfMonth) {
		try {
			updateDateDisplay(isStart, year, monthOfYear, dayOfMonth);
		} catch (NullPointerException ignored) {
		}
	}

	/**
	 * Status 0 is success; -1 and 2 show the message in an alert when it is non-empty; any other
	 * status is ignored.
	 */
	private void handleResult(final int statusCode, final String message) {
		if ((statusCode != -1) && (statusCode != 2)) {
			if (statusCode == 0) {
				// isRecreating comes from the base class; when set, handleBack is called with true
				// instead of finishing here.
				final boolean handled = isRecreating;

				if (handled) {
					handleBack(handled);
				} else {
					// Result code 100 is returned to the caller before finishing.
					setResult(100);
					// Reads a stored count, passing the size of stringExtras (or 0 when it is
					// null) as the second argument, and stores one more; for example, a read of 2
					// stores 3.
					int val = Integer.parseInt("0") != 0 ? 1 : TravelPlanUtils.getIntPreference(this, stringExtras == null ? 0 : stringExtras.size());
					TravelPlanUtils.storeIntPreference(this, val + 1);
					finish();
				}
			}
		} else if (message.length() > 0) {
			showAlert(message, false);
		}
	}

	/**
	 * Fills the form from the intent. Read-only mode first hides every date, timezone and phone
	 * view and sets the keyboard action to Done, since the country is then the only field;
	 * editable mode uses Next to move on to the dates.
	 */
	private void loadTravelPlan() {
		if (!isEditable) {
			timezoneText.setVisibility(View.GONE);
			startDateTitle.setVisibility(View.GONE);
			findViewById(R.id.bottom_line_start_date).setVisibility(View.GONE);
			findViewById(R.id.bottom_line_end_date).setVisibility(View.GONE);
			findViewById(R.id.lable_travel_dates).setVisibility(View.GONE);
			startDateLayout.setVisibility(View.GONE);
			endDateTitle.setVisibility(View.GONE);
			endDateLayout.setVisibility(View.GONE);
			phoneNumberLayout.setVisibility(View.GONE);
			countryInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
		} else {
			countryInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		}

		// isAddingPlan stays false unless the extras contain the checked key.
		if (getIntent().getExtras() != null) {
			isAddingPlan = (getIntent().getExtras().containsKey(StringDecoder.decode("", 4))) ? (getIntent()
					.getBooleanExtra(StringDecoder.decode("", 106), false)) : false;
		}

		if (getIntent().getExtras().getSerializable(StringDecoder.decode("", 70)) != null) {
			travelPlan = (OndotSubscriberTravelPlan) getIntent().getExtras().getSerializable(StringDecoder.decode("", 3));
			// A null plan returns at once, so the timezone note at the end is not set either.
			if (travelPlan == null) {
				return;
			}
			travelPlanId = Integer.parseInt("0") != 0 ? null : travelPlan.getTravelPlanId();

			// Local code used only to build the country field text; the timezone note further down
			// reads the field countryCode instead.
			String countryCode = null;

			// The name comes from the plan itself, or else from its first destination when that
			// destination has a non-empty name.
			if (!TextUtils.isEmpty(travelPlan.getCountryName())) {
				countryName = travelPlan.getCountryName();
			} else if (travelPlan.getDestinations() != null) {
				if (!TextUtils.isEmpty((Integer.parseInt("0") != 0 ? null : travelPlan
						.getDestinations().get(0)).getCountryName())) {
					countryName = (Integer.parseInt("0") != 0 ? null : travelPlan
							.getDestinations().get(0)).getCountryName();
				}
			}

			// The code also falls back to the first destination, whose country id OnDotAppUtils
			// turns into a code using subscriberCountry.
			if (!TextUtils.isEmpty(travelPlan.getCountryCode())) {
				countryCode = travelPlan.getCountryCode();
			} else if (travelPlan.getDestinations() != null) {
				if (!TextUtils.isEmpty((Integer.parseInt("0") != 0 ? null : travelPlan
						.getDestinations().get(0)).getCountryId())) {
					final String countryId = (Integer.parseInt("0") != 0 ? null
							: travelPlan.getDestinations().get(0)).getCountryId();
					countryCode = OnDotAppUtils.getCountryCode(this,
							countryId,
							subscriberCountry);
				}
			}

			// The country field is filled only when both name and code are known, as the icon text
			// for the code, a space and the name.
			if ((!TextUtils.isEmpty(countryName))
					&& (!TextUtils.isEmpty(countryCode))) {
				countryInput.setText(new StringBuilder().append(
						OnDotAppUtils.getIconText(countryCode)).append(" ").append(countryName).toString());
			}
			if(travelPlan.getContactPhonenumber() != null){
				contactPhone.setText(travelPlan.getContactPhonenumber());
			}

			// Stored dates are text holding epoch millis, read through Double.parseDouble and
			// truncated, so "1700000000000.0" gives 1700000000000.
			if (travelPlan.getStartDate() != null) {
				long startLong = Integer.parseInt("0") != 0 ? 0L : (long) Double
						.parseDouble(travelPlan.getStartDate());
				if (isEditable) {
					startDateTitle
							.setVisibility(View.VISIBLE);
				}

                // Formatted in the destination zone, so the text matches what parseDisplayDate
                // later reads with the same zone. The calendar is moved to the same instant and
                // zone so the picker starts from it.
                String display = DateFormatUtils.formatMillisInZone(startLong, Integer.parseInt("0") != 0 ? null : datePattern, Integer.parseInt("0") != 0 ? null : timeZoneId);
                startDateValue.setText(Integer.parseInt("0") != 0 ? null : display);
                String startDateDescription = Integer.parseInt("0") != 0 ? null : String.format(getString(R.string.app_travelplan_stardate_content_description), new Object[] { display } );
                startDateLayout.setContentDescription(Integer.parseInt("0") != 0 ? null : startDateDescription);
                startDateValue.setTextColor(androidx.core.content.ContextCompat.getColor(this, ColorResources.Black));

				startCalendar
						.setTimeZone(TimeZone
								.getTimeZone(Integer.parseInt("0") != 0 ? null : timeZoneId));
				startCalendar.setTime(new Date(startLong));
			}
			// The end date follows the same steps as the start date.
			if (travelPlan.getEndDate() != null) {
				long endLong = Integer.parseInt("0") != 0 ? 0L : (long) Double
						.parseDouble(travelPlan.getEndDate());
				if (isEditable) {
					endDateTitle
							.setVisibility(View.VISIBLE);
				}
                String display = DateFormatUtils.formatMillisInZone(endLong, Integer.parseInt("0") != 0 ? null : datePattern, Integer.parseInt("0") != 0 ? null : timeZoneId);
                endDateValue.setText(Integer.parseInt("0") != 0 ? null : display);
                String endDateDescription =  String.format(getString(R.string.app_travelplan_enddate_content_description), new Object[] { display } );
                endDateLayout.setContentDescription(Integer.parseInt("0") != 0 ? null : endDateDescription);
                endDateValue.setTextColor(androidx.core.content.ContextCompat.getColor(this, ColorResources.Black));

				endCalendar
						.setTimeZone(TimeZone
								.getTimeZone(Integer.parseInt("0") != 0 ? null : timeZoneId));
				endCalendar.setTime(new Date(endLong));
			}
		}

        // The note's format is filled with the field countryCode, or with a decoded default when
        // that code is empty.
        String timeZoneInfo = Integer.parseInt("0") != 0 ? null : getResources().getString(R.string.app_travelplan_timezone_text);
        String code = Integer.parseInt("0") != 0 ? null : StringDecoder.decode("", 47 - 9);
        code = StringUtils.isEmpty(countryCode) ? code : countryCode;
        timezoneText.setText(String.format(timeZoneInfo, code));
	}

    /**
     * Click handler of the clear button; empties the country field.
     */
    private void clearCountry(final View view) {
		try {
			countryInput.setText("");
		} catch (NullPointerException ignored) {
		}
	}

	/**
	 * Chains focus so keyboard and accessibility navigation run title, heading, country and then,
	 * in editable mode, the dates label, start, end, timezone note, the phone group when present,
	 * submit and cancel. In read-only mode the country goes straight to submit.
	 */
	private void setupFocusOrder() {
		leftIconView
				.setAccessibilityTraversalAfter(R.id.titlebar_text);
        leftIconView.setNextFocusForwardId(R.id.text_heading_traveling_to);
		if (isEditable) {
			countryInput
					.setNextFocusDownId(R.id.lable_travel_dates);
            findViewById(R.id.lable_travel_dates).setNextFocusDownId(startDateLayout.getId());
			startDateLayout.setNextFocusDownId(endDateLayout.getId());
			endDateLayout
					.setNextFocusDownId(R.id.travel_plan_edit_info);
			if(hasContactField) {
				findViewById(R.id.travel_plan_edit_info).setNextFocusDownId(R.id.lable_contact_number);
				findViewById(R.id.lable_contact_number).setNextFocusDownId(R.id.phone_help);
				findViewById(R.id.phone_help).setNextFocusDownId(R.id.contact_phone);
				findViewById(R.id.contact_phone).setNextFocusForwardId(R.id.button_submit);
				findViewById(R.id.contact_phone).setNextFocusDownId(R.id.button_submit);
			}else{
				findViewById(R.id.travel_plan_edit_info).setNextFocusDownId(R.id.button_submit);
			}

            findViewById(R.id.button_submit).setNextFocusDownId(R.id.button_cancel);
		} else {
			countryInput
					.setNextFocusDownId(R.id.button_submit);
            findViewById(R.id.button_submit).setNextFocusDownId(R.id.button_cancel);
		}
	}

	/**
	 * Method to extract Message from response map
	 *
	 * @param map
	 *            of response
	 * @return Message
	 */
	private String extractMessage(final Map<String, Object> map) {
		// Delegates to the base class's resolveServerMessage with null as its second argument; a
		// NullPointerException there gives null.
		try {
			return resolveServerMessage(map, null);

		} catch (NullPointerException ignored) {
			return null;
		}
	}

    /**
     * Searches the asset country list for the app's default group, comparing each map's
     * countryNameKey value with the name ignoring case. It returns the int parsed from another key
     * of the first match. Entries that are not HashMaps are skipped, and no match gives -1.
     */
    protected int findCountryId(final String countryName) {
        String groupId = Integer.parseInt("0") != 0 ? null : this.getApplicationContext().getString(R.string.app_default_group_id);
        AssetStringStore assetStringStore = Integer.parseInt("0") != 0 ? null : AssetStringStore.getInstance();
        Context context = Integer.parseInt("0") != 0 ? null : getApplicationContext();

        String id0 = Integer.parseInt("0") != 0 ? null : StringLookup.decode(94 - 56, "");

        String id1 = Integer.parseInt("0") != 0 ? null : StringLookup.decode(5 + 28, "");

        for (Object obj : assetStringStore.getList(context, id0, id1, groupId)) {
            if (obj instanceof HashMap) {
                HashMap<?, ?> map = (HashMap<?, ?>) obj;
                Object countryName0 = Integer.parseInt("0") != 0 ? null : map.get(countryNameKey);
                if (countryName0.toString().equalsIgnoreCase(countryName)) {
                    return Integer.parseInt(map.get(StringLookup.decode(-96, "")).toString());
                }
            }
        }

        return -1;
    }

	/**
	 * Parses the text with datePattern in the default zone and formats it back, so the same date
	 * comes out in the pattern's own form; unparseable text throws ParseException.
	 */
	String formatDisplayDate(final String date) throws ParseException {
		final SimpleDateFormat format = new SimpleDateFormat(datePattern,
				Locale.getDefault());
		return format.format(Integer.parseInt("0") != 0 ? null : format.parse(date));
	}

	/**
	 * Reads a date text as the instant it names in timeZoneId; for instance, if the pattern holds
	 * only a date, the result is that day's midnight in the destination zone.
	 */
	protected long parseDisplayDate(final String date) throws ParseException {
		final SimpleDateFormat format = new SimpleDateFormat(datePattern,
				Locale.getDefault());
		format.setTimeZone(TimeZone
				.getTimeZone(Integer.parseInt("0") != 0 ? null : timeZoneId));
		return format.parse(date).getTime();
	}

	/**
	 * Sets the matching calendar to midnight of the picked day, formats it in the calendar's zone
	 * and normalises the text through formatDisplayDate. It then shows the text in black,
	 * replacing the red of a missing-date prompt, with a matching content description. monthOfYear
	 * is zero-based, as both DatePicker and Calendar.set use it.
	 */
	protected void updateDateDisplay(final boolean isStart, final int year,
			final int monthOfYear, final int dayOfMonth) {
		if (isStart) {
			try {
                startCalendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
                final SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern);
                dateFormat.setTimeZone(startCalendar.getTimeZone());
                final String date = dateFormat.format(Integer.parseInt("0") != 0 ? null : startCalendar.getTime());
                final String displayDate = formatDisplayDate(date);

                startDateTitle.setVisibility(View.VISIBLE);
                startDateValue.setText(Integer.parseInt("0") != 0 ? null : displayDate);
                startDateValue.setTextColor(androidx.core.content.ContextCompat.getColor(this, ColorResources.Black));

				String startDateDescription = Integer.parseInt("0") != 0 ? null : String.format(getString(R.string.app_travelplan_stardate_content_description), new Object[] { displayDate } );
                startDateLayout.setContentDescription(Integer.parseInt("0") != 0 ? null : startDateDescription);
			} catch (final ParseException e) {
				// A parse failure is only logged and leaves the previous date text in place.
				logger.d(StringDecoder.decode("", -54 - 41), e.getMessage());
			}
		} else {
			try {
                endCalendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
				final SimpleDateFormat format = new SimpleDateFormat(
						datePattern);
				format.setTimeZone(endCalendar.getTimeZone());
				final String date = format.format(Integer.parseInt("0") != 0 ? null
						: endCalendar.getTime());
				final String displayDate = formatDisplayDate(date);

				endDateTitle
						.setVisibility(View.VISIBLE);
				endDateValue.setText(Integer.parseInt("0") != 0 ? null : displayDate);
				String endDateDescription = Integer.parseInt("0") != 0 ? null : String.format(getString(R.string.app_travelplan_enddate_content_description), new Object[] { displayDate } );
				endDateValue.setTextColor(androidx.core.content.ContextCompat.getColor(this, ColorResources.Black));
				endDateLayout.setContentDescription(Integer.parseInt("0") != 0 ? null : endDateDescription);
			} catch (final ParseException e) {
				logger.d(StringDecoder.decode("", -64 - 33), e.getMessage());
			}
		}
	}

	/**
	 * Formats the current moment with datePattern in the device's zone and reads that text back in
	 * the destination zone, so today compares with start and end times parsed the same way.
	 */
	@SuppressLint("SimpleDateFormat")
	public long getTodayMillis() throws ParseException {
		Calendar currCal = Calendar.getInstance();
		final SimpleDateFormat format = new SimpleDateFormat(
				datePattern);
		final String date = format.format(Integer.parseInt("0") != 0 ? null
				: currCal.getTime());
		return parseDisplayDate(date);
	}

	/**
	 * The stored name, or an empty string for a new plan, is compared ignoring case with the typed
	 * name stripped of its prefix.
	 */
	boolean isCountryChanged() {
		String name = countryName == null ? "" : countryName;
		return !name.equalsIgnoreCase(Integer.parseInt("0") != 0 ? null
				: CountryUtils.extractCountryName(countryInput.getText().toString()));
	}

	/**
	 * Reports edits only for fields the screen shows. In editable mode it checks the phone against
	 * the stored number as OnDotAppUtils formats it, and both dates as display texts; then it
	 * checks the country. A date with no stored value counts as changed once its text is
	 * non-empty.
	 */
	boolean hasUnsavedChanges() {
		if (isEditable) {

			if (travelPlan.getContactPhonenumber() != null) {

				if (!((Integer.parseInt("0") != 0 ? null : OnDotAppUtils.formatPhoneNumber(
						travelPlan.getContactPhonenumber(), true)))
						.equalsIgnoreCase(contactPhone.getText().toString())) {
					return true;
				}
			}
			if (travelPlan.getContactPhonenumber() == null
					&& contactPhone.getText().toString().length() > 0) {
				return true;
			}
			if (travelPlan.getStartDate() != null) {

				long startDate = Integer.parseInt("0") != 0 ? 0L : (long) Double.parseDouble(travelPlan.getStartDate());
				if (!(new StringBuilder().append("").append(DateFormatUtils.formatMillisInZone(startDate, datePattern, timeZoneId)).toString())
						.equalsIgnoreCase(startDateValue.getText().toString())) {
					return true;
				}
			} else if (travelPlan.getStartDate() == null
					&& startDateValue.getText().toString().length() > 0) {

				return true;
			}
			if (travelPlan.getEndDate() != null) {

				long endDate = Integer.parseInt("0") != 0 ? 0L : (long) Double.parseDouble(travelPlan.getEndDate());
				if (!(new StringBuilder().append("").append(DateFormatUtils.formatMillisInZone(endDate, datePattern, timeZoneId)).toString())
						.equalsIgnoreCase(endDateValue.getText().toString())) {
					return true;
				}
			} else if (travelPlan.getEndDate() == null
					&& endDateValue.getText().toString().length() > 0) {

				return true;
			}
		}
		// A plan whose countryName is null never counts as changed by its country.
		String country = Integer.parseInt("0") != 0 ? null : CountryUtils
				.extractCountryName(countryInput.getText().toString());

        String value = countryName;
        if (value != null && !countryName.equalsIgnoreCase(country)) {
            return true;
        }

		return false;
	}

	/**
	 * Validates in order the country, start date, end date, past dates and date order, stopping at
	 * the first failure with a highlight or alert. It then sends one plan item through the
	 * controller, which is created here if setupViews has not done so.
	 */
	@SuppressLint("StringFormatInvalid")
	public void submitTravelPlan() {
		if (controller == null) {
			controller = new ProfileActionController(this, this);
		}

		// Clears any earlier highlight before checking again.
		OnDotAppUtils.highlightField(this, countryInput, false);

		String country = Integer.parseInt("0") != 0 ? null : CountryUtils
				.extractCountryName(countryInput.getText().toString());

        if (country.length() <= 0) {
			OnDotAppUtils.highlightField(this, countryInput, true);
			return;
		}

        // Find the country id
		final int countryId = findCountryId(country);

		if (countryId == -1) {
			OnDotAppUtils.showFieldError(this, countryInput,
					getString(R.string.invalid_country), true);
			return;
		}
		// Both stay 0 in read-only mode, and the request then holds no times.
		long startTime = 0;
		long endTime = 0;
		if (isEditable) {
			// A blank start, or one still showing the placeholder, gets the placeholder in red,
			// takes focus and is announced for accessibility.
			if (!startDateValue.getText().toString().equalsIgnoreCase("")
					&& !startDateValue.getText().toString().equalsIgnoreCase(getString(R.string.app_travelevent_labelDateOfDeparture_text))) {
				if (!endDateValue.getText().toString().equalsIgnoreCase("")
						&& !endDateValue.getText().toString()
						.equalsIgnoreCase(getString(R.string.app_travelevent_labelDateOfReturn_text))) {

					try {
						startTime = parseDisplayDate(startDateValue
								.getText().toString());
					} catch (ParseException e) {
						logger.error(StringDecoder.decode("", 11 + 91), e.getMessage(), e);
						// A failed parse leaves 0. When isAddingPlan is true, the next check then
						// sees today after 0 and shows the past-date alert; an end of 0 always
						// triggers it.
						startTime = 0;
					}

					try {
						endTime = parseDisplayDate(endDateValue
								.getText().toString());
					} catch (ParseException e) {
						logger.error(StringDecoder.decode("", 39 * 23), e.getMessage(), e);
						endTime = 0;
					}

					try {
						// Only new plans must start no earlier than today; every plan must end
						// today or later.
						if (this.isAddingPlan && getTodayMillis() > startTime) {
							String errorMsg = Integer.parseInt("0") != 0 ? null : getResources().getString(R.string.past_date);
							String msg = String.format(errorMsg, new Object[] { startDateTitle
									.getText() });
							showAlert(msg, false);
							return;
						}
					} catch (ParseException e) {
						logger.error(StringDecoder.decode("", -20 - 46), e.getMessage(), e);
					}

					try {
						if (getTodayMillis() > endTime) {
							String errorMsg = Integer.parseInt("0") != 0 ? null : getResources().getString(R.string.past_date);
							String msg = String.format(errorMsg, new Object[] { endDateTitle.getText() });
							showAlert(msg, false);
							return;
						}
					} catch (ParseException e) {
						logger.error(StringDecoder.decode("", -50 + 31), e.getMessage(), e);
					}

					// An end before the start is refused; for example, start 10 June and end 9
					// June in the same zone gives endTime < startTime and the invalid-date alert
					// naming both titles.
					if (endTime != 0
							&& startTime != 0
							&& endTime < startTime) {

						String errorMsg = Integer.parseInt("0") != 0 ? null : getResources()
								.getString(R.string.invalid_date);
						String msg = String
								.format(errorMsg, startDateTitle
										.getText(), endDateTitle.getText());
						showAlert(msg, false);
						return;
					}
				} else {
					// End missing while the start is set: the end row gets the same placeholder
					// treatment.
					endDateValue.setText(getString(R.string.app_travelevent_labelDateOfReturn_text));
					endDateValue
							.setTextColor(androidx.core.content.ContextCompat.getColor(this, ColorResources.Red));
					endDateLayout
							.setContentDescription(getString(R.string.app_travelevent_labelDateOfReturn_text));
					endDateLayout.requestFocus();
					endDateLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
					return;
				}
			} else {
				startDateValue
						.setText(getString(R.string.app_travelevent_labelDateOfDeparture_text));
				startDateValue
						.setTextColor(androidx.core.content.ContextCompat.getColor(this, ColorResources.Red));
				startDateLayout
						.setContentDescription(getString(R.string.app_travelevent_labelDateOfDeparture_text));
				startDateLayout.requestFocus();
				startDateLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
				return;
			}
		}

		// Read every time, but sent only in editable mode.
		String phoneNo =contactPhone.getEditableText().toString();

		// Removes every match of a decoded regular expression from a typed number before sending.
		if (isEditable && phoneNo.length() > 0) {
			phoneNo = phoneNo.replaceAll(StringDecoder.decode("", 175), "");
		}
		final Map<String, Object> params = new HashMap<String, Object>();

		// The body holds a top-level id and plan type, plus a preference map whose keys depend on
		// whether planType is 5 and which carries a one-element list with the plan item.
		params.put(StringDecoder.decode("", 6), extraTravelPlanId);
		params.put(StringDecoder.decode("", 3), DeviceInfoUtils.sumPowersOfTwo(planType));

		final Map<String, Object> planPreferenceJSon = new HashMap<String, Object>();
		if(planType == 5) {
			planPreferenceJSon.put(StringDecoder.decode("", 5), DeviceInfoUtils.sumPowersOfTwo(7));
			planPreferenceJSon.put(StringDecoder.decode("", 315), DeviceInfoUtils.sumPowersOfTwo(7));
		}else{
			planPreferenceJSon.put(StringDecoder.decode("", 275), DeviceInfoUtils.sumPowersOfTwo(7));
			planPreferenceJSon.put(StringDecoder.decode("", 65), DeviceInfoUtils.sumPowersOfTwo(7));
		}

		final List<Map<String, Object>> travelPlanList = new ArrayList<Map<String, Object>>();

		final Map<String, Object> planItem = new HashMap<String, Object>();
		planItem.put(StringDecoder.decode("", 123), countryId);
		planItem.put(StringDecoder.decode("", -16), StringDecoder.decode("", 124));
		if (isEditable) {
			planItem.put(StringDecoder.decode("", -73), startTime);
			// Moves the end to the last second of its day: a parsed midnight plus 86,400,000 ms
			// minus 1,000 ms gives 23:59:59 of that day.
			endTime = endTime + DateUtils.DAY_IN_MILLIS - 1000;
			planItem.put(StringDecoder.decode("", 120), endTime);
			planItem.put(StringDecoder.decode("", 110), phoneNo);
		}

		// The plan id is added only when a plan with an id was loaded.
		if (!StringUtils.isEmpty(travelPlanId)) {
			planItem.put(StringDecoder.decode("", 153), travelPlanId);
		}

		travelPlanList.add(planItem);
		if(Integer.parseInt("0") == 0) {
			planPreferenceJSon.put(StringDecoder.decode("", 68), travelPlanList);
		}
		if(planType == 5){
			params.put(StringDecoder.decode("", 975), planPreferenceJSon);
		}else {
			params.put(StringDecoder.decode("", 43), planPreferenceJSon);
		}
		// The reply arrives later through onData.
		controller.sendRequest(StringDecoder.decode("", 93 + 81), params);
	}

	/**
	 * Only loader id 0, the one onCreate registers, gets a CursorLoader, whose selection is a
	 * decoded prefix followed by extraTravelPlanId; any other id gives null.
	 */
	@Override
	public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
		switch (id) {
		case 0: {
			try {
				return new CursorLoader(this,
						SubscriberCountryProvider.CONTENT_URI, projection,
						StringDecoder.decode("", 5) + extraTravelPlanId, null,
						null);
			} catch (NullPointerException ignored) {
				return null;
			}
		}
		}
		return null;
	}

	/**
	 * Makes sure the controller exists before any request.
	 */
	@Override
	public void setupViews() {
		if (controller == null) {
			controller = new ProfileActionController(this, this);
		}
	}

	// start date / end date picker dialog
	public void showDatePicker(final boolean isStart) {
		// The title depends on which row was tapped; the picked date returns through onDatePicked
		// with the same isStart flag.
		String title = getString(R.string.app_travelevent_titleDateOfDeparture_text);
		if (!isStart) {
			title = getString(R.string.app_travelevent_titleDateOfReturn_text);
		}

		final InternationalTravelPlan plan = InternationalTravelPlan.this;

		// The dialog helper receives both calendars and isAddingPlan.
		DatePickerDialogUtils.create(this,
				(view, year, monthOfYear, dayOfMonth) -> plan.onDatePicked(isStart, view, year, monthOfYear, dayOfMonth),
				title, isStart, startCalendar, endCalendar, isAddingPlan).show();
	}

	/**
	 * Builds the whole screen: installs the layout, reads flags and extras before touching views,
	 * then wires views and adapter, loads the plan and sets focus and titles. loadTravelPlan runs
	 * inside a catch-all, so its exceptions are logged and setupFocusOrder still runs.
	 */
	@SuppressLint("RestrictedApi")
	@Override
	public void refreshData() {
		final View activityView = ((LayoutInflater) getSystemService(StringDecoder.decode("", -25)))
				.inflate(R.layout.layout_travel_plan, null);
		replaceContent(activityView);
		TextInputLayout layout = findViewById(R.id.contact_phone_text);
		SavedItemsStore savedItemsStore = SavedItemsStore.getInstance(getApplicationContext());

		// isEditable is only ever set to true here, never back to false.
		if (savedItemsStore.isFeatureSupported(StringDecoder.decode("", -36))) {
			isEditable = true;
		}

		// Both the preference flag and the feature must be on.
		hasContactField = (TravelPlanUtils.readPrefFlagTwo(this)) ? (SavedItemsStore.getInstance(
				getApplicationContext()).isFeatureSupported(StringDecoder.decode("", 654 / 98)) ? true : false) : false;

		extraTravelPlanId = getIntent().getStringExtra(StringDecoder.decode("", 170));

		if (getIntent().hasExtra(StringDecoder.decode("", 21 * 17))) {
			if (getIntent().getStringExtra(StringDecoder.decode("", 35 * 9)) != null) {
				subscriberCountry = getIntent()
						.getStringExtra(StringDecoder.decode("", 167 / 38));
			}
		}

		planType = getIntent().getExtras().getInt(StringDecoder.decode("", -66));
        // A positive shared country id resolves its name, zone and code; when no details are
        // found, decoded defaults fill in the zone and code.
        int sharedCountryId = getIntent().getExtras().getInt(StringDecoder.decode("", 4 + 51));
        if (sharedCountryId > 0) {
            // Save the shared country name.
			resolvedCountry = OnDotAppUtils.getCountryName(this, String.valueOf(sharedCountryId), subscriberCountry);
			Map<?, ?> mapValue = OnDotAppUtils.getCountryDetails(this, String.valueOf(sharedCountryId), subscriberCountry);
			if (mapValue != null) {
				timeZoneId = mapValue.get(StringDecoder.decode("", 71)).toString();
				countryCode = mapValue.get(StringDecoder.decode("", 6)).toString();
			} else {
				timeZoneId = StringDecoder.decode("", 3);
				countryCode = StringDecoder.decode("", 276 / 52);
			}
        }

		// New calendars start at the current time until loadTravelPlan moves them to stored dates.
		startCalendar = Calendar.getInstance();
		endCalendar = Calendar.getInstance();
		TextView headingView = findViewById(R.id.text_heading_traveling_to);
		countryInput = findViewById(R.id.country_name);
		countryInputLayout = findViewById(R.id.text_input1);
		clearButton = findViewById(R.id.clear_text);
		clearButton.setContentDescription(getString(R.string.app_global_clear_text));
		clearButton.setOnClickListener(v -> clearCountry(v));

		phoneNumberLayout = findViewById(R.id.layout_phone_number);

		contactPhone = findViewById(R.id.contact_phone);

		startDateValue = findViewById(R.id.value_start_time);
		startDateLayout = findViewById(R.id.layout_start_date);
        startDateLayout.setContentDescription(getString(R.string.app_travelevent_titleDateOfDeparture_text_desc));
        startDateLayout.setOnClickListener(this);
		endDateValue = findViewById(R.id.value_end_time);
		endDateLayout = findViewById(R.id.layout_end_date);
		startDateTitle = findViewById(R.id.travelevent_titletext_startdate);
		endDateTitle = findViewById(R.id.travelevent_titletext_enddate);
		endDateLayout.setOnClickListener(this);
		endDateLayout.setContentDescription(getString(R.string.app_travelevent_titleDateOfReturn_text_desc));
		Button submit = findViewById(R.id.button_submit);
		submit.setOnClickListener(this);
		Button cancel = findViewById(R.id.button_cancel);
		cancel.setOnClickListener(this);

		timezoneText = findViewById(R.id.travel_plan_edit_info);

		List<Country> countries = CountryUtils.getCountries(this, countryNameKey, sharedCountryId);
		destinations = countries;
		CountryDropdownAdapter adapter = new CountryDropdownAdapter(
                this, R.layout.app_dropdown_text,
                R.id.text1, destinations, true);

		// Suggestions appear from the first typed character.
		countryInput.setThreshold(1);
		countryInput.setAdapter(adapter);
		// TravelPlanTextWatcher receives this activity.
		countryInput.addTextChangedListener(new TravelPlanTextWatcher(this));
		countryInput.setOnItemClickListener(onItemClickListener);
		countryInput.setAccessibilityDelegate(accessibilityDelegate);
		// show the clear button when the country field already has text
		if (countryInput.getText().toString().length() > 0) {
			clearButton.setVisibility(View.VISIBLE);
		}

		// Formats the phone as it is typed; hasUnsavedChanges compares this formatted text with
		// the stored number.
		contactPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        Bundle bundle = getIntent().getExtras();

		// stringExtras stays null when the key is absent, and handleResult then passes 0.
		if (bundle.containsKey(StringDecoder.decode("", 19 * 5))) {
			stringExtras = new ArrayList<String>();
			stringExtras = getIntent().getStringArrayListExtra(
					StringDecoder.decode("", 3127));
		}

		try {
			loadTravelPlan();
		} catch (Exception e) {
			logger.error(StringDecoder.decode("", 7 * 9), e.getMessage(), e);
		}

		setupFocusOrder();

		// The title depends on editable mode and on whether a plan is being added.
		if (isEditable) {
			if (isAddingPlan) {
				setupTitleBar(true, true, false,
						getString(R.string.tap_to_add_travel_plan));
			} else {
				setupTitleBar(true, true, false,
						getString(R.string.app_travelplan_edit_screen_title));
			}

		} else {
            headingView.setText(getString(R.string.app_travelplan_country));
            headingView.setContentDescription(getString(R.string.app_country_heading_content_desc));

			if (isAddingPlan) {
                setupTitleBar(true, true, false,
                        getString(R.string.title_travel_plane));
			} else {
				setupTitleBar(true, true, false,
						getString(R.string.app_travelevent_edit_screen_title));
			}
			// 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO, so screen readers skip the phone input
			// layout in read-only mode.
			layout.setImportantForAccessibility(2);
			startDateValue.setFocusable(true);
			endDateValue.setFocusable(true);
			layout.setFocusable(false);
			findViewById(R.id.country_layout)
					.setNextFocusForwardId(R.id.action_button);
		}

        countryInput.setSupportBackgroundTintList(ColorStateList.valueOf(
                androidx.core.content.ContextCompat.getColor(this, ColorResources.color_edittext_box)));
        OnDotAppUtils.applyTint(countryInput, androidx.core.content.ContextCompat.getColor(this, ColorResources.color_edittext_box));

        // Hidden last, overriding any visibility set above.
        if(!hasContactField){
			phoneNumberLayout.setVisibility(View.GONE);
		}

	}

	/**
	 * Back goes through onRefresh so unsaved edits can be offered for saving, with false passed on
	 * to handleBack.
	 */
	@Override
	public void onBackPressed() {
		try {
			onRefresh(false);
		} catch (NullPointerException ignored) {
		}
	}

	/**
	 * Hides the keyboard first so it does not cover the date dialog or an alert.
	 */
	@Override
	public void onClick(final View target) {
        InputMethodManager imm = (InputMethodManager) getSystemService(StringLookup.decode(182, ""));
        if(Integer.parseInt("0") == 0) {
			imm.hideSoftInputFromWindow(countryInput.getWindowToken(), 0);
		}

		if (target.getId() == R.id.layout_start_date) {
			showDatePicker(true);

		} else if (target.getId() == R.id.layout_end_date) {
			showDatePicker(false);

		} else if (target.getId() == R.id.button_submit) {
			// A changed country is rejected when it equals resolvedCountry or has no positive id;
			// an empty name passes here and is highlighted by submitTravelPlan.
			String countryName = Integer.parseInt("0") == 0 ? CountryUtils.extractCountryName(countryInput.getText().toString()) : null;
			if (isCountryChanged()) {
				if (countryName.length() > 0 && countryName.equalsIgnoreCase(resolvedCountry)) {
					showAlert(getString(R.string.invalid_country), false);
					return;
				}
				if (countryName.length() > 0 && (findCountryId(countryName)) <= 0) {
                    showAlert(getString(R.string.invalid_country), false);
					return;
				}
			}
			submitTravelPlan();

		} else if (target.getId() == R.id.button_cancel) {
			finish();
		}
	}

	/**
	 * Marks the base activity for refresh and registers loader id 0.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate((savedInstanceState));

		needsRefresh = true;

		extraTravelPlanId = (Integer.parseInt("0") != 0 ? null : getIntent().getStringExtra(StringDecoder.decode("", 31 * 59)));
		// Initializing the Loader Map
		initLoaders(Integer.parseInt("0") != 0 ? null : new int[] {0});
	}

	@Override
	protected void onPostResume() {
		try {
			super.onPostResume();
			focusAfterDelay(500L);
		} catch (NullPointerException ignored) {
		}
	}

	/**
	 * Focuses focusView and announces it, then calls onPostResume, which schedules another focus
	 * after 500 ms.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		focusView.requestFocus();
		focusView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
		onPostResume();
	}

	/**
	 * Each row becomes a plan with card id, plan id, preference type and both dates, and
	 * TravelPlanUtils fills its destinations. The list is cleared first so that reloads do not
	 * duplicate rows.
	 */
	@Override
	public void onLoadFinished(final Loader<Cursor> loader, final Cursor data) {
        super.onLoadFinished(loader, data);
		if (existingPlans == null) {
			existingPlans = new ArrayList<OndotSubscriberTravelPlan>();
		}
		existingPlans.clear();
		if (data != null) {
			while (data.moveToNext()) {
				OndotSubscriberTravelPlan plan = new OndotSubscriberTravelPlan();
				plan.setCardId(data.getString(data.getColumnIndex(StringLookup.decode(30, ""))));
				plan.setTravelPlanId(data.getString(data.getColumnIndex(StringLookup.decode(34, ""))));
				plan.setPreferenceType(data.getString(data.getColumnIndex(StringLookup.decode(513, ""))));
				plan.setStartDate(data.getString(data.getColumnIndex(StringLookup.decode(37, ""))));
				plan.setEndDate(data.getString(data.getColumnIndex(StringLookup.decode(32, ""))));
				if(Integer.parseInt("0") == 0) {
					TravelPlanUtils.loadDestinations(this, plan, hasCardAccess);
				}
				existingPlans.add(plan);
			}
		}
	}

	@Override
	public void onLoaderReset(final Loader loader) {
	}

	/**
	 * Leaves at once for a plan without an id or when nothing changed. Otherwise it shows a dialog
	 * where one choice submits the plan and the other calls handleBack with exitAfterSave.
	 */
	@Override
    public void onRefresh(final boolean exitAfterSave) {

		final EmptyListenerAdapter listener = new EmptyListenerAdapter() {
			@Override
			public void onStart() {
				try {
					submitTravelPlan();
				} catch (NullPointerException ignored) {
				}
			}

			@Override
			public void onStop() {
				try {
					handleBack(exitAfterSave);
				} catch (NullPointerException ignored) {
				}
			}
		};

		if (StringUtils.isEmpty(travelPlanId)
				|| !(hasUnsavedChanges())) {
			handleBack(exitAfterSave);
			return;
		}

		OnDotDialogUtils.showDialog(this, listener,
				getString(R.string.app_appName_value),
				getString(R.string.confirm_changes_save),
				getString(R.string.app_global_yes_text),
				getString(R.string.app_global_no_text), null);
	}

	/**
	 * A null response, one handled as a close command, or one without a result map is dropped;
	 * otherwise its status and message go to handleResult.
	 */
	@Override
	public void onData(final Map<String, Object> response) {

		if (response == null) {
			return;
		}
        if (handleCloseCommand(getOptionalString(response))) {
            return;
        }
        Map<String, Object> result = extractMap(response);
        if (result == null) {
            return;
        }

        int statusCode = parseStatusCode(result);
		handleResult(statusCode, Integer.parseInt("0") != 0 ? null : extractMessage(result));
	}
}
