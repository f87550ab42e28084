/*
 * Shows one travel plan passed in through the launching intent and lets the user edit or delete
 * it. refreshData inflates the layout, reads the intent extras and the country's time zone, binds
 * the views and then calls populateDetails, so populateDetails depends on refreshData having run
 * first. Edit starts InternationalTravelPlan for a result and closes this screen with RESULT_OK
 * when that screen answers request 101 with code 100. Delete asks for confirmation, sends a
 * request through ProfileActionController and keeps the plan id in travelPlanId. onData then reads
 * the response and, on result code 0, removes the plan's local country rows through
 * SubscriberCountryProvider before finishing, while onCancel or a failure code clears the id.
 */
package com.beltera.mcs.views.travelplan;

import android.app.Activity;
import android.content.Intent;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.ViewIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.controller.ProfileActionController;
import com.beltera.mcs.database.SubscriberCountryProvider;
import com.beltera.mcs.model.OndotSubscriberTravelPlan;
import com.beltera.mcs.utils.CharJoiner;
import com.beltera.mcs.utils.DateFormatUtils;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.views.InternationalTravelPlan;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.views.travelplan.workflow.TravelPlanUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Displays the details of a plan and allows the user to choose to delete the plan or edit it.
 */
public class TravelPlanDetailActivity extends BaseDrawerActivity implements View.OnClickListener {

    private String idExtraKey = StringDecoder.decode("", 45);
    private String planExtraKey = StringDecoder.decode("", 2907);
    private String stringListExtraKey = StringDecoder.decode("", 3);
    private String dateFormat = StringDecoder.decode("", 20);
    private String dateDescriptionFormat = StringDecoder.decode("", 5);
    /**
     * Set in refreshData from a SavedItemsStore feature check; when false, populateDetails shows
     * only the country name and swaps in the country title texts.
     */
    private boolean hasContactPhone = false;
    /**
     * Non-null only while a delete request is pending; onData needs it to be non-empty before it
     * deletes local country rows.
     */
    String travelPlanId = null;
    /**
     * Overwritten with 6 in refreshData before any request is built, so requestDeletePlan always
     * sees 6 once the screen has loaded.
     */
    private int planType = -1;
    private String idExtra = StringDecoder.decode("", 159);
    private int planNumber = -1;
    /**
     * Both time zone fields keep these defaults unless refreshData finds country details for the
     * plan.
     */
    private String timeZoneLabel = StringDecoder.decode("", 140);
    private String timeZoneId = StringDecoder.decode("", 1815);

    LinearLayout timeZoneLayout;
    TextView timeZoneText;
    LinearLayout contactNumberLayout;
    TextView contactNumberText;
    Button editButton;
    Button deleteButton;
    private OndotSubscriberTravelPlan travelPlan;
    private String travelPlanRef;
    private ArrayList<String> stringList;

    TextView pageTitleText;

    LinearLayout countryNameLayout;
    TextView countryNameText;
    LinearLayout endDateLayout;
    TextView endDateText;
    LinearLayout startDateLayout;
    TextView startDateText;
    /**
     * Views are bound in refreshData instead, each time the content is replaced, so nothing is
     * done here.
     */
    @Override
    public void setupViews() {
    }

    /**
     * Builds the where clause by putting the id straight into the selection text, so no selection
     * arguments are passed to the provider.
     */
    private void deleteCountryRecords(String travelPlanId) {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("", 33));
        builder.append(travelPlanId);
        builder.append("");

        this.getContentResolver().delete(SubscriberCountryProvider.CONTENT_URI, builder.toString(), null);
    }

    /**
     * The extras mirror what refreshData read when this screen opened, plus a false flag and the
     * plan object. Request code 101 is the one onResult checks for.
     */
    private void openEditPlan(OndotSubscriberTravelPlan plan) {
        Intent intent = new Intent(this, InternationalTravelPlan.class);
        intent.putExtra(StringLookup.lookup(227, ""), planType);
        intent.putExtra(idExtraKey, idExtra);
        intent.putExtra(StringLookup.lookup(103, ""), planNumber);
        intent.putExtra(StringLookup.lookup(1537, ""), false);
        intent.putExtra(StringLookup.lookup(-55, ""), travelPlanRef);
        intent.putStringArrayListExtra(stringListExtraKey, stringList);
        intent.putExtra(planExtraKey, plan);
        getDrawerHelper().launch(intent, 101, TravelPlanDetailActivity.this);
    }

    private void showDeleteConfirmation() {
        // Falls back to an empty name so String.format still gets an argument when no plan was
        // passed in.
        final String countryName = travelPlan != null ? travelPlan.getCountryName() : "";

        // Only onStart does any work here: it sends the delete request. The negative and dismiss
        // callbacks leave the screen as it is.
        EmptyListenerAdapter listener = new EmptyListenerAdapter() {
            @Override
            public void onStart() {
                requestDeletePlan();
            }

            @Override
            public void onNegative() {
            }

            @Override
            public void onDismiss() {
            }
        };
        showDialog(
                listener,
                getString(StringResourceIds.app_appName_value),
                String.format(getString(StringResourceIds.app_region_confirmDelete_text), countryName),
                getString(StringResourceIds.app_global_yes_text),
                getString(StringResourceIds.app_global_no_text),
                null);
    }

    /**
     * Hides every optional row first, so each call starts from a known state. Rows are shown again
     * only when the plan has data for them. The focus chain starts as country name to edit button
     * and is rerouted through the date rows when dates exist.
     */
    private void populateDetails() {
        endDateLayout.setVisibility(View.GONE);
        startDateLayout.setVisibility(View.GONE);
        timeZoneLayout.setVisibility(View.GONE);
        contactNumberLayout.setVisibility(View.GONE);
        countryNameText.setNextFocusForwardId(editButton.getId());

        if (travelPlan != null) {
            // The first destination supplies the name, so the plan must have at least one
            // destination; an empty list throws.
            countryNameText.setText(travelPlan
                    .getDestinations()
                    .get(0)
                    .getCountryName());

            if (travelPlan.getEndDate() != null) {
                countryNameText.setNextFocusForwardId(startDateLayout.getId());

                endDateLayout.setVisibility(View.VISIBLE);
                timeZoneLayout.setVisibility(View.VISIBLE);

                // Dates are held as strings and parsed as decimal longs. A non-numeric value
                // throws NumberFormatException. The visible text and the spoken description use
                // two different formats, both in the plan country's time zone.
                endDateText.setText(DateFormatUtils.formatMillisInZone(Long.parseLong(travelPlan.getEndDate()), dateFormat, timeZoneId));
                endDateText.setContentDescription(DateFormatUtils.formatMillisInZone(Long.parseLong(travelPlan.getEndDate()), dateDescriptionFormat, timeZoneId));
            }

            if (travelPlan.getStartDate() != null) {
                // With a start date present, focus runs start date, end date, time zone, edit
                // button.
                startDateLayout.setNextFocusForwardId(endDateLayout.getId());
                endDateLayout.setNextFocusForwardId(timeZoneLayout.getId());
                timeZoneLayout.setNextFocusForwardId(editButton.getId());

                startDateLayout.setVisibility(View.VISIBLE);
                timeZoneLayout.setVisibility(View.VISIBLE);

                startDateText.setText(DateFormatUtils.formatMillisInZone(Long.parseLong(travelPlan.getStartDate()), dateFormat, timeZoneId));
                startDateText.setContentDescription(DateFormatUtils.formatMillisInZone(Long.parseLong(travelPlan.getStartDate()), dateDescriptionFormat, timeZoneId));
            }

            timeZoneText.setText(timeZoneLabel);

            // The contact row needs three things at once: the readPrefFlagTwo preference, a
            // supported feature and a non-null phone number.
            if (TravelPlanUtils.readPrefFlagTwo(this)) {
                if (SavedItemsStore.getInstance(getApplicationContext()).isFeatureSupported(StringLookup.lookup(6, "")) && travelPlan.getContactPhonenumber() != null) {
                    contactNumberLayout.setVisibility(View.VISIBLE);
                    contactNumberText.setText(OnDotAppUtils.formatPhoneNumber(travelPlan.getContactPhonenumber(), false));
                    // The description is built from the formatted number already on screen.
                    // Matches of the looked-up regex are removed before the text goes to
                    // CharJoiner.joinWithCommas.
                    contactNumberText.setContentDescription(CharJoiner.joinWithCommas(contactNumberText.getText().toString().replaceAll(StringLookup.lookup(8, ""), "")));
                }
            }
        }

        // Runs after the plan rows are filled, so when the flag is false it hides rows the code
        // above may have shown.
        if (!hasContactPhone) {
            setupTitleBar(true, true, false, getString(StringResourceIds.app_travelplan_country));
            pageTitleText.setText(getString(StringResourceIds.app_travelplan_details_country_label));
            pageTitleText.setContentDescription(getString(StringResourceIds.app_travelplan_country_details_heading_description));
            endDateLayout.setVisibility(View.GONE);
            startDateLayout.setVisibility(View.GONE);
            timeZoneLayout.setVisibility(View.GONE);
            contactNumberLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Sends the delete as a nested map. The top level holds the plan id as a BigInteger and a
     * value derived from planType. A subscriber map holds one country entry with the country id,
     * plus the plan id when that id is non-empty. idExtra must be a decimal integer string, or new
     * BigInteger throws. travelPlan must be set, because it is dereferenced without a check.
     */
    public void requestDeletePlan() {
        // The controller is created on first use and reused for later requests.
        if (controller == null) {
            controller = new ProfileActionController(this, this);
        }

        Map<String, Object> params = new HashMap<String, Object>();
        params.put(idExtraKey, new BigInteger(idExtra));
        params.put(StringLookup.lookup(58, ""), DeviceInfoUtils.sumPowersOfTwo(planType));

        Map<String, Object> subscriber = new HashMap<String, Object>();

        // With the 6 set in refreshData, the else branches here and below pick the subscriber keys
        // and the outer key.
        if (planType == 5) {
            subscriber.put(StringLookup.lookup(825, ""), DeviceInfoUtils.sumPowersOfTwo(7));
            subscriber.put(StringLookup.lookup(45, ""), DeviceInfoUtils.sumPowersOfTwo(7));
        } else {
            subscriber.put(StringLookup.lookup(4, ""), DeviceInfoUtils.sumPowersOfTwo(7));
            subscriber.put(StringLookup.lookup(69, ""), DeviceInfoUtils.sumPowersOfTwo(7));
        }

        List<Map<String, Object>> countries = new ArrayList<Map<String, Object>>();
        Map<String, Object> country = new HashMap<String, Object>();

        country.put(StringLookup.lookup(3, ""), StringLookup.lookup(-7, ""));
        country.put(StringLookup.lookup(205, ""), travelPlan.getCountryId());

        if (!StringUtils.isEmpty(travelPlan.getTravelPlanId())) {
            country.put(StringLookup.lookup(58, ""), travelPlan.getTravelPlanId());
        }

        countries.add(country);
        subscriber.put(StringLookup.lookup(3, ""), countries);

        if (planType == 5) {
            params.put(StringLookup.lookup(63, ""), subscriber);
        } else {
            params.put(StringLookup.lookup(5, ""), subscriber);
        }

        // Remembered so the local country records can be removed once the server confirms
        travelPlanId = travelPlan.getTravelPlanId();
        controller.sendRequest(StringLookup.lookup(171, ""), params);
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent intent) {
        super.onResult(requestCode, resultCode, intent);
        // Only a return from the edit screen (request 101) carrying code 100 closes this screen.
        // Any other result leaves it open.
        if (requestCode == 101 && resultCode == 100) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();
        // Clearing the id means a response that arrives later cannot remove local country rows for
        // a cancelled delete.
        travelPlanId = null;
    }

    /**
     * Called to build the screen. It must call replaceContent before any findViewById, because the
     * views are looked up in the newly inflated layout.
     */
    @Override
    public void refreshData() {
        View view = ((LayoutInflater)
                getSystemService(StringLookup.lookup(169, ""))).inflate(
                LayoutIds.layout_travelplan_details, null);
        replaceContent(view);
        setupTitleBar(true, true, false, getString(StringResourceIds.text_travel_plan));
        leftIconView.setAccessibilityTraversalAfter(ViewIds.titlebar_text);
        leftIconView.setNextFocusForwardId(ViewIds.text_travel_plan_page_title);
        planType = 6;

        if (getIntent().getExtras() != null) {
            idExtra = getIntent().getExtras().getString(idExtraKey);
            travelPlanRef = getIntent().getExtras().getString(StringLookup.lookup(975, ""));
            // Without extras, idExtra, travelPlanRef and planNumber keep their defaults, and the
            // country lookup below uses those.
            planNumber = getIntent().getExtras().getInt(StringLookup.lookup(1701, ""));
        }

        // Country details are looked up by plan number (as text) and reference. A null map keeps
        // the default time zone id and label.
        Map<String, Object> map = OnDotAppUtils.getCountryDetails(this, String.valueOf(planNumber), travelPlanRef);

        if (map != null) {
            Object timeZoneIdObject = map.get(StringLookup.lookup(1421, ""));

            // When the map is non-null, both entries must be present; a missing one throws on
            // toString.
            timeZoneId = timeZoneIdObject.toString();

            timeZoneLabel = map.get(StringLookup.lookup(-31, "")).toString();
        }

        if (getIntent().getExtras() != null && getIntent().getExtras().getSerializable(planExtraKey) != null) {
            travelPlan = (OndotSubscriberTravelPlan) getIntent().getExtras().getSerializable(planExtraKey);
        }

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(stringListExtraKey)) {
            stringList = new ArrayList<String>();
            stringList = getIntent().getStringArrayListExtra(stringListExtraKey);
        }

        pageTitleText = (TextView) findViewById(ViewIds.text_travel_plan_page_title);
        pageTitleText.setNextFocusForwardId(ViewIds.layout_country_name);
        countryNameLayout = (LinearLayout) findViewById(ViewIds.layout_country_name);
        countryNameText = (TextView) findViewById(ViewIds.text_country_name);
        endDateLayout = (LinearLayout) findViewById(ViewIds.layout_end_date);
        endDateText = (TextView) findViewById(ViewIds.text_end_date);
        startDateLayout = (LinearLayout) findViewById(ViewIds.layout_start_date);
        startDateText = (TextView) findViewById(ViewIds.text_start_date);
        timeZoneLayout = (LinearLayout) findViewById(ViewIds.layout_time_zone);
        timeZoneText = (TextView) findViewById(ViewIds.text_timezone);
        contactNumberLayout = (LinearLayout) findViewById(ViewIds.layout_contact_number);
        contactNumberText = (TextView) findViewById(ViewIds.text_contact_number);
        // The watcher reformats the contact number whenever populateDetails sets its text.
        contactNumberText.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        editButton = (Button) findViewById(ViewIds.button_edit_travel_plan);
        editButton.setOnClickListener(TravelPlanDetailActivity.this);
        deleteButton = (Button) findViewById(ViewIds.button_delete_travel_plan);
        deleteButton.setOnClickListener(TravelPlanDetailActivity.this);

        // Must be set before populateDetails, which reads it to choose between the full and the
        // country-only layout.
        hasContactPhone = SavedItemsStore.getInstance(getApplicationContext())
                .isFeatureSupported(StringLookup.lookup(3, ""));
        populateDetails();
    }

    @Override
    public void onClick(View v) {
        if (editButton == v) {
            openEditPlan(travelPlan);
        } else if (deleteButton == v) {
            showDeleteConfirmation();
        }
    }

    /**
     * Handles server responses. The action stays empty unless the response carries it, and some
     * actions cause an early return (one after refreshing the server config). For the delete
     * action, result code -1 or 2 clears the pending id and shows the message. Code 0 removes
     * local rows and finishes. Any other code does nothing.
     */
    @Override
    public void onData(Map<String, Object> object) {
        if (object == null) {
            return;
        }

        String action = "";

        if (object.containsKey(StringDecoder.decode("", 4))) {
            action = (String) object.get(StringDecoder.decode("", 38));
        }

        if (action.equalsIgnoreCase(StringDecoder.decode("", -22))) {
            fetchServerConfig(false);
            return;
        }

        if (action.equalsIgnoreCase(StringDecoder.decode("", -25)) ||
                action.equalsIgnoreCase(StringDecoder.decode("", 1815))
                ) {
            return;
        }

        Map fields = null;
        int resultCode = 0;
        String msg = "";

        if (object.containsKey(StringDecoder.decode("", 126))) {
            fields = (Map) object.get(StringDecoder.decode("", 83));

            if (fields == null) {
                return;
            }

            // The result code is parsed from the text of the field, so a missing or non-numeric
            // value throws.
            resultCode = Integer.parseInt(fields.get(StringDecoder.decode("", 5)).toString());

            if (fields.containsKey(StringDecoder.decode("", 70)) && fields.get(StringDecoder.decode("", -2)) != null) {
                // A message key is resolved through AssetStringStore using travelPlanRef. If the
                // text holds a placeholder marker, it is filled from another response field.
                // Otherwise a raw message field is used as it is.
                msg = AssetStringStore.getInstance().getFirstAvailable(getApplicationContext(), fields.get(StringDecoder.decode("", 30)).toString(), travelPlanRef);

                if (fields.containsKey(StringDecoder.decode("", 3)) && msg.contains(StringDecoder.decode("", 1209))) {
                    msg = AssetStringStore.replacePlaceholders(msg, fields.get(StringDecoder.decode("", 5)));
                }
            } else if (fields.containsKey(StringDecoder.decode("", 113)) && fields.get(StringDecoder.decode("", 3)) != null) {
                msg = fields.get(StringDecoder.decode("", 297)).toString();
            }
        }

        if (action.equalsIgnoreCase(StringDecoder.decode("", 3))) {
            if (resultCode == -1 ||
                    resultCode == 2) {
                travelPlanId = null;
                showAlert(msg, false);
            } else if (resultCode == 0) {
                // Local rows are removed only when a delete is still pending; after onCancel the
                // id is null and this step is skipped.
                if (action.equals(StringDecoder.decode("", 3)) && !StringUtils.isEmpty(travelPlanId)) {
                    logger.d(StringDecoder.decode("", 765), StringDecoder.decode("", 30));
                    deleteCountryRecords(travelPlanId);
                    travelPlanId = null;
                }

                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }
}
