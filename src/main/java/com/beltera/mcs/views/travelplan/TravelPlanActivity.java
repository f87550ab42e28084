/*
 * Shows one card's international travel-plan screen: a toggle, a country-of-residence row and a
 * list of plan rows. onCreate starts cursor loader 1 for the subscriber's plans, and its result
 * starts loader 0 for the card row. Each card row binds the header, works out from capability
 * bitmaps whether the toggle may be changed, and calls applyCardState, which rebuilds the plan
 * list. User actions open the detail or add activities, or a dynamic workflow in decoupled mode,
 * or send toggle and refresh requests through ProfileActionController, whose answers arrive in
 * onData. The callbacks share decoupledMode, loadingInProgress, travelPlans, countryNames and
 * cardRows, and use the views that refreshData binds.
 */
package com.beltera.mcs.views.travelplan;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.beltera.mcs.BoolResources;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.IntegerResources;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.api.ApiCallbackRelay;
import com.beltera.mcs.api.RequestDispatcher;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.assets.CardDataSource;
import com.beltera.mcs.controller.ProfileActionController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.database.SubscriberCountryProvider;
import com.beltera.mcs.dynamicworkflow.core.DynamicWorkflow;
import com.beltera.mcs.dynamicworkflow.core.WorkflowListener;
import com.beltera.mcs.dynamicworkflow.core.model.WorkflowConfig;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.dynamicworkflow.views.widgets.CollapsibleInfoField;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.model.OndotSubscriberTravelPlan;
import com.beltera.mcs.model.travelplan.TravelPlanDestination;
import com.beltera.mcs.sdk.internal.SdkSession;
import com.beltera.mcs.utils.CharJoiner;
import com.beltera.mcs.utils.CodeBuilder;
import com.beltera.mcs.utils.DateFormatUtils;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.JsonUtils;
import com.beltera.mcs.utils.ListPreferences;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.views.InternationalTravelPlan;
import com.beltera.mcs.views.appraterpompt.AppRatePromptManager;
import com.beltera.mcs.views.appraterpompt.AppRatingPromptEvent;
import com.beltera.mcs.views.travelplan.workflow.TravelPlanUtils;

import androidx.loader.app.LoaderManager;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * The activity is its own click listener for the toggle row, add row, country row, clear button
 * and title-bar icon, and its own workflow listener for dynamic workflows started from
 * startPlanWorkflow.
 */
public class TravelPlanActivity extends BaseDrawerActivity implements WorkflowListener, View.OnClickListener {

    TextView titleText;
    TextView travelPlanLabel;
    LinearLayout travelPlanLayout;
    LinearLayout travelPlanListLayout;
    RelativeLayout addTravelPlanLayout;
    LinearLayout internationalLayout;
    LinearLayout internationalToggleLayout;
    ToggleButton internationalToggle;
    /**
     * Stays false in this class and is only passed on to CountryUtils.loadSharedCards and
     * TravelPlanUtils.loadDestinations.
     */
    boolean sharedFlag = false;
    /**
     * Set to true while reading card rows when the card type code passes OnDotAppUtils.isFlagSet;
     * it is then handed to the country picker.
     */
    boolean hasRatingFlag = false;
    /**
     * Set by onClick just before it flips the toggle, so onInternationalToggled acts only on taps,
     * not on the setChecked calls that revert or restore the toggle.
     */
    boolean userToggling = false;
    /**
     * Feature flag read in refreshData; in non-decoupled mode it decides whether plan rows show
     * formatted start and end dates.
     */
    private boolean isInternational = false;
    /**
     * Rebuilt from loader 1 on every load; its size is checked against the plan limits and it
     * gates the back-navigation confirmation.
     */
    ArrayList<OndotSubscriberTravelPlan> travelPlans = new ArrayList<OndotSubscriberTravelPlan>();
    /**
     * Filled by CountryUtils.loadSharedCards for each card row; when not empty, a toggle change
     * first shows the shared-card impact dialog.
     */
    ArrayList<TravelPlan> sharedCountries = new ArrayList<TravelPlan>();
    /**
     * Created in onCreate, cleared and refilled by refreshCountryList, and de-duplicated before it
     * is passed to the add and detail activities.
     */
    private ArrayList<String> countryNames;
    /**
     * Column projection for loader 0, the card row query on CardsProvider.
     */
    static final String[] cardProjection = new String[]{StringDecoder.decode("", 149), StringDecoder.decode("", 175), StringDecoder.decode("", 108), StringDecoder.decode("", 57), StringDecoder.decode("", 5), StringDecoder.decode("", 693), StringDecoder.decode("", 357), StringDecoder.decode("", 3), StringDecoder.decode("", 775), StringDecoder.decode("", 125), StringDecoder.decode("", 6), StringDecoder.decode("", 315), StringDecoder.decode("", 6), StringDecoder.decode("", 399), StringDecoder.decode("", 212), StringDecoder.decode("", 105), StringDecoder.decode("", 1683)};
    private String cardId;
    /**
     * True only when isCountryAllowed passes for the card's read bitmap and the configured write
     * capability; when false, a tap on the toggle shows an alert and is reverted.
     */
    private boolean toggleEnabled = false;
    /**
     * Busy guard: while true, taps on the add row do nothing and a toggle change sends no request.
     * Request senders set it; onCancel, the failure branch of onData and the end of applyCardState
     * clear it.
     */
    private boolean loadingInProgress = false;
    private CompoundButton.OnCheckedChangeListener toggleCheckListener;
    /**
     * Set when the add-country screen is launched with the rating feature on; consumed when that
     * screen returns result 100 to onResult.
     */
    private boolean ratingPending = false;
    private boolean initialized;
    /**
     * Column projection for loader 1, the travel-plan query on SubscriberCountryProvider.
     */
    static final String[] countryProjection = new String[]{StringDecoder.decode("", 124), StringDecoder.decode("", 192), StringDecoder.decode("", -76), StringDecoder.decode("", 5), StringDecoder.decode("", -8), StringDecoder.decode("", 175), StringDecoder.decode("", 2961), StringDecoder.decode("", 697)};
    /**
     * Decided in refreshData from a feature flag plus a list-preference entry. It switches row
     * layout, the add action (workflow instead of activity) and the loader 1 selection.
     */
    private boolean decoupledMode = false;
    TextView countryNameText;
    ImageButton clearButton;
    RelativeLayout countryLayout;
    /**
     * Set to 6 in refreshData. It is the selection value for loader 1 (replaced by 2 in decoupled
     * mode), an extra for child screens, and the argument to sumPowersOfTwo in saveToggleState.
     */
    private int cardIndex = -1;
    LinearLayout pageInfoLayout;
    LinearLayout internationalRootLayout;
    LinearLayout internationalInfoLayout;
    CollapsibleInfoField internationalInfoField;
    /**
     * Rows from AssetStringStore for the current card, each a Map that pairs a type with a bit
     * index; isCardAllowed and isCountryAllowed scan them.
     */
    List<Object> cardRows;
    /**
     * Read from the card cursor; used as the country lookup key and passed to child screens.
     */
    private int subscriberIndex = -1;
    /**
     * Set in refreshCountryList from the subscriber's country details, with a fallback;
     * buildPlanView uses it as the zone for formatting international dates.
     */
    private String startCountryCode = null;
    /**
     * Replaced from the launch intent in refreshData. Both requests build a BigInteger from it, so
     * it must hold a decimal integer string; it also goes into both loader selections.
     */
    private String travelPlanSubscriberId = StringLookup.decode(6, "");
    private String subscriberIdKey = StringLookup.decode(3, "");
    private String cardIdKey = StringLookup.decode(585, "");
    /**
     * Holds the activity's LoaderManager; it is fetched again if null before loader 0 is
     * restarted.
     */
    private LoaderManager pendingLogger;

    /**
     * The lambdas send row clicks and toggle changes to private methods, so those handlers do not
     * have to be public listener methods.
     */
    public TravelPlanActivity() {
        itemClickListener = view -> onPlanClicked(view);
        toggleCheckListener = (buttonView, isChecked) -> onInternationalToggled(buttonView, isChecked);
    }

    /**
     * Attached to every row that buildPlanView creates; onPlanClicked reads the plan from the
     * row's tag.
     */
    private View.OnClickListener itemClickListener;

    /**
     * Resets any running workflow first, so only one runs at a time. Each builder step returns the
     * type of the next step, so the setter order is fixed by the types. flowId is null when adding
     * from the add row, or the stripped plan id when openTravelPlan edits a plan; it becomes the
     * session id. The loading dialog is hidden later through showLoadError when
     * progressedToNextState reports a state.
     */
    private void startPlanWorkflow(String flowId) {
        if (DynamicWorkflow.isActive()) {
            DynamicWorkflow.reset();
        }

        WorkflowConfig.TitleStep builder = WorkflowConfig.createBuilder(this).start(StringDecoder.decode("", 54));
        WorkflowConfig.BaseUrlStep labelBuilder = builder.setTitle(StringDecoder.decode("", 51));
        WorkflowConfig.LabelStep apiHostBuilder = labelBuilder.setBaseUrl(getString(StringResourceIds.app_default_group_id));
        WorkflowConfig.ApiHostStep buildHostBuilder = apiHostBuilder.setLabel(SdkSession.getInstance().getConfiguration().getAppId());
        WorkflowConfig.ViewClassStep views = buildHostBuilder.setApiHost(SdkSession.getInstance().getConfiguration().getServerUrl());
        WorkflowConfig.ConfigOptions builderViews = views.setViewClass(TravelPlanActivity.class);
        builderViews = builderViews.setFlowId(travelPlanSubscriberId);
        builderViews = builderViews.setSessionId(flowId);
        WorkflowConfig config = builderViews.setPopup(true).build();

        DynamicWorkflow.create(
            getApplication(),
            this,
            config,
            new ApiCallbackRelay(this, RequestDispatcher.getInstance()),
            new CardDataSource(this, AssetStringStore.getInstance()),
            this
            ).start(null);

        showLoadingDialog(this);
    }

    /**
     * Compares country names ignoring case, so "chile" sorts before "Peru". When either name is
     * null it returns 1, which ranks the left plan after the right one.
     */
    private static int compareByCountry(OndotSubscriberTravelPlan left, OndotSubscriberTravelPlan right) {
        return left.getCountryName() != null && right.getCountryName() != null ? left.getCountryName().compareToIgnoreCase(right.getCountryName()) : 1;
    }

    /**
     * Clears userToggling first, so its own setChecked revert cannot run this logic again. Without
     * write capability the change is alerted and undone. With shared cards, the dialog gets the
     * previous state and decides whether to restore it or save the new one. Otherwise, if nothing
     * is loading, the toggle is disabled until the request finishes and the new state is sent.
     * While loading, the new checked state stays on screen and nothing is sent.
     */
    private void onInternationalToggled(CompoundButton buttonView, boolean isChecked) {
        if (userToggling) {
            userToggling = false;
            if (!toggleEnabled) {
                showAlert(getString(StringResourceIds.app_location_noWriteCapability_text), false);
                internationalToggle.setChecked(!isChecked);
                return;
            } else if (!sharedCountries.isEmpty()) {
                showSharedCardDialog(getString(StringResourceIds.app_location_sharedCardImpact_text), !isChecked);
                return;
            } else if (!loadingInProgress) {
                internationalToggle.setEnabled(false);
                loadingInProgress = true;
                saveToggleState(isChecked);
            }
        }
    }

    /**
     * Builds the header for one card row. With a null number, only the title goes into the content
     * description and the number text is left as it was.
     */
    private void bindCardRow(String cardNumber, String title, String label, String value) {
        TextView cardNumberText = (TextView) findViewById(ViewIds.txtCardNumber);
        String cardText = title;
        if (cardNumber != null) {
            // Only the last four digits are shown
            String lastDigits = cardNumber.replace(" ", "");
            // Example: "4111 1111 1111 1234" loses its spaces, is 16 characters long and becomes
            // "1234"; a value of five characters or fewer is shown whole.
            if (lastDigits != null && lastDigits.length() > 5) {
                lastDigits = lastDigits.substring(lastDigits.length() - 4, lastDigits.length());
            }

            cardNumberText.setText(AssetStringStore.findLocalizedValue(
                getApplicationContext(),
                label,
                value
                ) + getString(StringResourceIds.app_card_number_prefix_text) + lastDigits);
            // The spoken description repeats the title and localized label, then adds the
            // ending-in text and the digits passed through CharJoiner.joinWithCommas.
            cardText = new StringBuilder()
                    .append(title)
                    .append(StringDecoder.decode("", 8))
                    .append(AssetStringStore.findLocalizedValue(getApplicationContext(), label, value))
                    .append(getString(StringResourceIds.app_global_placeholderEndingIn_text))
                    .append(CharJoiner.joinWithCommas(lastDigits))
                    .toString();
        }

        OnDotAppUtils.showUserNames(
            this,
            title,
            (ViewFlipper) findViewById(ViewIds.vfUserNames),
            null,
            true
            );
        findViewById(ViewIds.vfData).setContentDescription(getString(StringResourceIds.app_cardrow_content_description) + cardText);
    }

    /**
     * Takes the bit index from the first row in cardRows whose type matches case-insensitively.
     * The card is allowed only if that bit is set in both the card bitmap and the feature bitmap.
     * Null or empty rows, or no matching row (index stays -1), give false.
     */
    private boolean isCardAllowed(int cardBitmap, int featureBitmap, String type) {
        boolean cardAllowed = false;
        if (cardRows != null && !cardRows.isEmpty()) {
            int capabilityBitmap = -1;
            Iterator<Object> rows = cardRows.iterator();

            while (rows.hasNext()) {
                Map row = (Map) rows.next();
                if (row.get(StringDecoder.decode("", 53)).toString().equalsIgnoreCase(type)) {
                    capabilityBitmap = Integer.valueOf(row.get(StringDecoder.decode("", 80)).toString());
                    break;
                }
            }

            if (capabilityBitmap != -1 && DeviceInfoUtils.isBitSet(cardBitmap, capabilityBitmap) && DeviceInfoUtils.isBitSet(featureBitmap, capabilityBitmap)) {
                cardAllowed = true;
            }
        }

        return cardAllowed;
    }

    /**
     * Runs once per card row. cardRows is reloaded first because both capability checks read it.
     * loadingInProgress stays true for the whole rebuild, so add taps are ignored until it ends.
     */
    private void applyCardState(int authWriteBitmap, int authReadBitmap, int travelPlanBitmap, String type) {
        loadingInProgress = true;
        loadTravelPlans();
        int authReadCapability = getResources().getInteger(IntegerResources.app_supportedfeature_AuthReadCapabilityBitmap_value);
        int authWriteCapability = getResources().getInteger(IntegerResources.app_supportedfeature_AuthWriteCapabilityBitmap_value);
        boolean cardAllowed = isCardAllowed(travelPlanBitmap, authReadCapability, StringLookup.decode(-18, ""));
        // In non-decoupled mode a card without the travel-plan capability closes the screen at
        // once.
        if (!decoupledMode && !cardAllowed) {
            finish();
        } else {
            internationalLayout.setVisibility(View.VISIBLE);
            // The add row stays hidden until refreshCountryList decides whether the plan limit
            // allows it.
            addTravelPlanLayout.setVisibility(View.GONE);
            updateCountryRow();
            // Bit 7 of the write bitmap marks travel-plan support; saveToggleState writes the same
            // bit position through sumPowersOfTwo(7).
            boolean travelPlanSupported = DeviceInfoUtils.isBitSet(authWriteBitmap, 7);
            boolean countryListAllowed = isCountryAllowed(authReadBitmap, authWriteCapability, StringLookup.decode(2655, ""));
            if (!countryListAllowed) {
                OnDotAppUtils.setVisible(false, internationalRootLayout);
            }

            // Decoupled mode lists plans whatever bit 7 says; otherwise the list is rebuilt only
            // when the card supports travel plans.
            if (decoupledMode || travelPlanSupported) {
                refreshCountryList();
            }

            updateToggleDescriptions(travelPlanSupported);
            loadingInProgress = false;
        }
    }

    /**
     * Decoupled plans open only when the id starts with the expected prefix; a second decoded
     * string is then removed and the rest resumes the workflow as its session id. Other plans open
     * the detail screen with request code 4300, which onResult matches.
     */
    private void openTravelPlan(OndotSubscriberTravelPlan entry) {
        if (decoupledMode) {
            String id = entry.getTravelPlanId();
            if (!StringUtils.isEmpty(id) && id.startsWith(StringLookup.decode(4, ""))) {
                id = id.replace(StringLookup.decode(5, ""), "");
                startPlanWorkflow(id);
            }

        } else {
            Intent intent = new Intent(this, TravelPlanDetailActivity.class);

            intent.putExtra(StringLookup.decode(1421, ""), cardIndex);
            intent.putExtra(subscriberIdKey, travelPlanSubscriberId);
            intent.putExtra(StringLookup.decode(3, ""), subscriberIndex);
            intent.putExtra(StringLookup.decode(56, ""), false);
            intent.putExtra(cardIdKey, cardId);
            // The returned list is the same object, de-duplicated in place.
            countryNames = removeDuplicates(countryNames);
            intent.putStringArrayListExtra(StringLookup.decode(176, ""), countryNames);
            intent.putExtra(StringLookup.decode(49, ""), entry);
            getDrawerHelper().launch(intent, 4300, this);
        }
    }

    /**
     * Same lookup as isCardAllowed, but with its own keys in the row maps. It decides both whether
     * the toggle can be changed and whether the international section stays visible.
     */
    private boolean isCountryAllowed(int cardBitmap, int featureBitmap, String type) {
        boolean countryAllowed = false;
        if (cardRows != null && !cardRows.isEmpty()) {
            int tpBitmap = -1;
            Iterator<Object> rows = cardRows.iterator();

            while (rows.hasNext()) {
                Map row = (Map) rows.next();
                if (row.get(StringDecoder.decode("", 88)).toString().equalsIgnoreCase(type)) {
                    tpBitmap = Integer.valueOf(row.get(StringDecoder.decode("", 5)).toString());
                    break;
                }
            }

            if (tpBitmap != -1 && DeviceInfoUtils.isBitSet(cardBitmap, tpBitmap) && DeviceInfoUtils.isBitSet(featureBitmap, tpBitmap)) {
                countryAllowed = true;
            }
        }

        return countryAllowed;
    }

    /**
     * Works in place and keeps the first occurrence order: ["France", "Italy", "France"] becomes
     * ["France", "Italy"]. The list must not be null, which is why onCreate creates countryNames.
     */
    private ArrayList<String> removeDuplicates(ArrayList<String> list) {
        LinkedHashSet<String> set = new LinkedHashSet<>(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    /**
     * Despite its name, every caller uses this to end a pending operation: it logs and hides the
     * loading indicator.
     */
    private void showLoadError() {
        logger.d(StringDecoder.decode("", 6), StringDecoder.decode("", 495));
        hideLoading();
    }

    /**
     * Nothing to release, because no cursor is kept past onCursorLoaded.
     */
    public void onLoaderCancelled(Loader<Cursor> loader) {
    }

    /**
     * The feature code sent with each refresh request.
     */
    private int getCardLimit() {
        return CodeBuilder.buildFeatureCode(this);
    }

    /**
     * Only rows tagged with a plan by buildPlanView react; any other tag is ignored.
     */
    private void onPlanClicked(View view) {
        if (view.getTag() instanceof OndotSubscriberTravelPlan) {
            openTravelPlan((OndotSubscriberTravelPlan) view.getTag());
        }

    }

    /**
     * The limit is stored as a string. An empty or non-numeric value makes parseInt throw, which
     * is logged and gives 0, so addCountry then refuses every addition because size >= 0.
     */
    private int readStoredPlanCount() {
        String storedCount = getSharedPreferences(StringLookup.decode(3, ""), MODE_PRIVATE)
                .getString(StringLookup.decode(17, ""), "");
        int count = 0;

        try {
            count = Integer.parseInt(storedCount);
        } catch (Exception e) {
            logger.d(StringLookup.decode(5, ""), e.getMessage());
        }

        return count;
    }

    /**
     * Plan limit for decoupled mode, read through TravelPlanUtils.
     */
    private int getDecoupledPlanCount() {
        return TravelPlanUtils.readIntPreferenceSafely(this, StringLookup.decode(5, ""));
    }

    /**
     * Country limit shown next to the plan limit in the decoupled info text.
     */
    private int getCountryCount() {
        return TravelPlanUtils.readIntPreferenceSafely(this, StringLookup.decode(186, ""));
    }

    /**
     * Despite its name, this fills cardRows for the current cardId rather than travel plans. It
     * must run after refreshData sets cardId and before either capability check.
     */
    private void loadTravelPlans() {
        AssetStringStore store = AssetStringStore.getInstance();
        Context context = getApplicationContext();
        cardRows = store.getList(context, StringLookup.decode(-31, ""), StringLookup.decode(-9, ""), cardId);
    }

    /**
     * The row is made visible only when the preference flag is set, but its listeners and text are
     * always refreshed. The accessibility format expects the country name as its single argument.
     */
    private void updateCountryRow() {
        if (TravelPlanUtils.readPrefFlagOne(this)) {
            countryLayout.setVisibility(View.VISIBLE);
        }

        countryLayout.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        String subscriberId = String.valueOf(subscriberIndex);
        String countryName = OnDotAppUtils.getCountryName(this, subscriberId, cardId);
        countryNameText.setText(countryName);
        String accessibilityText = getString(StringResourceIds.app_country_of_resident_layout_content_description);
        accessibilityText = String.format(accessibilityText, countryName);
        countryLayout.setContentDescription(accessibilityText);
    }

    /**
     * openDrawer is true from the title-bar icon and false from back navigation. When the dialog
     * reports onStart, the drawer opens; otherwise the screen goes back if recreating or finishes.
     */
    private void showConfirmDialog(final boolean openDrawer) {
        EmptyListenerAdapter listenerAdapter = new EmptyListenerAdapter() {
            @Override
            public void onStart() {
                if (openDrawer) {
                    toggleDrawer();
                } else if (isRecreating) {
                    handleBack(isRecreating);
                } else {
                    finish();
                }

            }

            @Override
            public void onStop() {
            }

            @Override
            public void onFinish() {
            }
        };
        String title = getString(StringResourceIds.app_appName_value);
        String message = getString(StringResourceIds.app_travelevent_atleastOneTravelEvent_text);
        String applyText = getString(StringResourceIds.app_global_continue_text);
        String okText = getString(StringResourceIds.app_global_ok_text);
        OnDotDialogUtils.showDialog(
            this,
            listenerAdapter,
            title,
            message,
            applyText,
            okText,
            null
            );
    }

    /**
     * Decoupled mode skips all of this because refreshData hides the toggle row there.
     */
    private void updateToggleDescriptions(boolean international) {
        if (!decoupledMode) {
            StringBuilder builder = new StringBuilder();
            String intString = getString(StringResourceIds.international);
            builder.append(intString);
            String descriptionString = StringLookup.decode(3, "");
            builder.append(descriptionString).append(getString(StringResourceIds.control_international_description));
            String description = builder.toString();
            String stateText;
            if (international) {
                stateText = description + getString(StringResourceIds.app_accessibility_switch_on);
            } else {
                stateText = description + getString(StringResourceIds.app_accessibility_switch_off);
            }

            internationalToggleLayout.setContentDescription(stateText);
            internationalToggle.setEnabled(toggleEnabled);
            // The listener is removed around setChecked, so syncing the toggle to the server state
            // does not count as a user change.
            internationalToggle.setOnCheckedChangeListener(null);
            internationalToggle.setChecked(international);
            // Both plan layouts are shown only while the toggle is on.
            travelPlanLayout.setVisibility(international ? View.VISIBLE : View.GONE);
            travelPlanListLayout.setVisibility(international ? View.VISIBLE : View.GONE);
            internationalToggle.setOnCheckedChangeListener(toggleCheckListener);

        }
    }

    /**
     * Raw-typed loader callback; it casts the data to Cursor and passes it on.
     */
    @Override
    public void onLoadFinished(Loader loader, Object data) {
        onCursorLoaded(loader, (Cursor) data);
    }

    /**
     * Maps a status code to display text through the asset section for the app group. A missing
     * section gives "", while a missing code gives null; buildPlanView checks for both before
     * showing a status.
     */
    public String getStatusText(String code) {
        String group = getApplicationContext().getString(StringResourceIds.app_default_group_id);
        Map statusMap = AssetStringStore.getInstance().getSection(this, StringDecoder.decode("", 169), group);
        if (statusMap == null) {
            return "";
        }

        return statusMap.get(code) != null ? statusMap.get(code).toString() : null;
    }

    /**
     * Inflates one list row for a plan and tags it, so the click handler can find the plan again.
     */
    public View buildPlanView(OndotSubscriberTravelPlan travelPlan) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.decode("", 459));
        View contentRoot = inflater.inflate(LayoutIds.item_travel_plan, null);
        TextView titleText = (TextView) contentRoot.findViewById(ViewIds.txtTitle);
        if (!decoupledMode) {
            // Non-decoupled rows title themselves with the first destination's country, so the
            // plan needs at least one destination.
            titleText.setText(travelPlan.getDestinations().get(0).getCountryName());
        } else {
            // Example: 3 destinations use the plural format with 3; exactly 1 switches to the
            // singular string; null destinations count as 0.
            int totalDestinations = travelPlan.getDestinations() != null ? travelPlan.getDestinations().size() : 0;
            String destinationsText = String.format(getString(StringResourceIds.decoupled_travel_plan_list_item_total_destinations), totalDestinations);

            if (totalDestinations == 1) {
                destinationsText = String.format(getString(StringResourceIds.decoupled_travel_plan_list_item_total_destination), totalDestinations);
            }

            titleText.setText(destinationsText);
        }

        TextView subtitleText = (TextView) contentRoot.findViewById(ViewIds.txt_subtitle);
        subtitleText.setVisibility(View.GONE);
        if (decoupledMode) {
            // Each state name, or the country name when there is no state, is appended with a
            // separator; destinations with neither add nothing.
            StringBuilder stateBuilder = new StringBuilder();
            if (travelPlan.getDestinations() != null && !travelPlan.getDestinations().isEmpty()) {
                for (TravelPlanDestination destination : travelPlan.getDestinations()) {
                    if (!TextUtils.isEmpty(destination.getStateName())) {
                        stateBuilder.append(destination.getStateName() + StringDecoder.decode("", 1015));
                    } else if (!TextUtils.isEmpty(destination.getCountryName())) {
                        stateBuilder.append(destination.getCountryName() + StringDecoder.decode("", -2));
                    }
                }
            }

            if (stateBuilder.length() > 0) {
                // Removes text from the last occurrence of the separator up to, but not including,
                // the final character.
                int lastSeparator = stateBuilder.lastIndexOf(StringDecoder.decode("", 6));
                stateBuilder.delete(lastSeparator, stateBuilder.length() - 1);
            }

            subtitleText.setText(stateBuilder);
            subtitleText.setVisibility(View.VISIBLE);
        }

        TextView dateText = (TextView) contentRoot.findViewById(ViewIds.travel_date);
        TextView countryIconText = (TextView) contentRoot.findViewById(ViewIds.textCountryIcon);
        if (decoupledMode) {
            countryIconText.setVisibility(View.GONE);
        } else {
            TravelPlanDestination firstDestination = travelPlan.getDestinations().get(0);
            countryIconText.setText(OnDotAppUtils.getIconText(OnDotAppUtils.getCountryCode(this, firstDestination.getCountryId(), cardId)));
        }

        // Display texts go on the date row, the spoken ones into the content description
        String startDisplay = "";
        String endDisplay = "";
        String startSpoken = "";
        String endSpoken = "";
        String dateDescription = "";

        if (decoupledMode) {
            // Any parse failure leaves the strings empty, so the date row stays hidden. The inner
            // try means a bad end date keeps the start date value.
            try {
                startDisplay = DateFormatUtils.reformatDate(travelPlan.getStartDate(), StringDecoder.decode("", 12), StringDecoder.decode("", 3));
                try {
                    endSpoken = DateFormatUtils.reformatDate(travelPlan.getEndDate(), StringDecoder.decode("", 31), StringDecoder.decode("", -36));
                    endDisplay = endSpoken;
                } catch (Exception e) {
                }
                startSpoken = startDisplay;
            } catch (Exception e) {
            }
        } else if (isInternational) {
            if (travelPlan.getStartDate() != null) {
                // Dates are numeric strings, parsed as double and truncated, so "1234.0" gives
                // 1234 milliseconds. They are then formatted in the zone of startCountryCode.
                long startMillis = (long) Double.parseDouble(travelPlan.getStartDate());
                startDisplay = DateFormatUtils.formatMillisInZone(startMillis, StringDecoder.decode("", 47), startCountryCode);
                startSpoken = DateFormatUtils.formatMillisInZone(startMillis, StringDecoder.decode("", -27), startCountryCode);
            }

            if (travelPlan.getEndDate() != null) {
                long endMillis = (long) Double.parseDouble(travelPlan.getEndDate());
                endDisplay = DateFormatUtils.formatMillisInZone(endMillis, StringDecoder.decode("", 1369), startCountryCode);
                endSpoken = DateFormatUtils.formatMillisInZone(endMillis, StringDecoder.decode("", 5), startCountryCode);
            }
        }

        // The date row and its spoken description appear only when both ends formatted; otherwise
        // dateDescription stays empty in the row description.
        if (!StringUtils.isEmpty(startDisplay) && !StringUtils.isEmpty(endDisplay)) {
            dateText.setText(startDisplay + StringDecoder.decode("", 5) + endDisplay);
            dateDescription = new StringBuilder()
                    .append(startSpoken)
                    .append(StringDecoder.decode("", 5))
                    .append(endSpoken)
                    .toString();
            dateText.setVisibility(View.VISIBLE);
        }

        // In non-decoupled mode a resolved status replaces the hidden subtitle, but only if the
        // resource flag enables it.
        if (!decoupledMode && travelPlan.getStatus() != null && travelPlan.getStatus().length() > 0 && getResources().getBoolean(BoolResources.app_travelPlanStatusShouldShow_enabled)) {
            subtitleText.setText(travelPlan.getStatus());
            subtitleText.setVisibility(View.VISIBLE);
        }

        contentRoot.setTag(travelPlan);
        contentRoot.setOnClickListener(itemClickListener);

        String descriptionFormat = getString(StringResourceIds.app_travel_plan_item_content_description);
        // The row is read aloud as title, subtitle and dates in the order the format string sets.
        contentRoot.setContentDescription(String.format(descriptionFormat, titleText.getText(), subtitleText.getText(), dateDescription));

        return contentRoot;
    }

    /**
     * Every branch that refreshes calls saveTravelPlans, which asks the server again instead of
     * changing the list locally.
     */
    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        super.onResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                // Only result 100 from the add screen refreshes and may show the rating prompt;
                // ratingPending is cleared only on this path.
                if (resultCode == 100) {
                    saveTravelPlans();
                    if (ratingPending) {
                        AppRatePromptManager.getInstance(this).trigger(AppRatingPromptEvent.TRAVEL_PLAN_ADDED, true);
                    }

                    ratingPending = false;
                }
                break;
            case 102:
                saveTravelPlans();
                break;
            case 4300:
                // -1 is Activity.RESULT_OK from the detail screen.
                if (resultCode == -1) {
                    saveTravelPlans();
                }
                break;
            default:
                break;
        }

    }

    /**
     * checked is the state before the tap. onFinish puts the toggle back to it, while onStop sends
     * the opposite, which is the state the user chose.
     */
    public void showSharedCardDialog(String message, final boolean checked) {
        EmptyListenerAdapter listenerAdapter = new EmptyListenerAdapter() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                internationalToggle.setChecked(checked);
            }

            @Override
            public void onStop() {
                saveToggleState(!checked);
            }
        };
        String title = getString(StringResourceIds.app_appName_value);
        String okText = getString(StringResourceIds.app_global_ok_text);
        String cancelText = getString(StringResourceIds.app_global_cancel_text);
        OnDotDialogUtils.showDialog(this, listenerAdapter, title, message, null, okText, cancelText);
    }

    /**
     * Example: with a limit of 5 and 5 plans, the threshold error is shown with 5 formatted in.
     * With 4 plans, the add screen opens with request code 101, which onResult handles.
     */
    public void addCountry() {
        int limit = readStoredPlanCount();
        if (travelPlans.size() >= limit) {
            String message = getString(StringResourceIds.app_location_addCountryErrorOnthreshold_text);
            // With the feature on, the error speaks of travel plans rather than countries.
            if (SavedItemsStore.getInstance(getApplicationContext()).isFeatureSupported(StringLookup.decode(833, ""))) {
                message = getString(StringResourceIds.app_location_addTravelPlanErrorOnthreshold_text);
            }

            String title = getString(StringResourceIds.app_appName_value);
            String bodyText = String.format(message, limit);
            String okText = getString(StringResourceIds.app_global_ok_text);
            showDialog(null, title, bodyText, okText, (String) null, (String) null);
        } else {
            Intent intent = new Intent(this, InternationalTravelPlan.class);
            intent.putExtra(StringLookup.decode(23, ""), cardIndex);
            intent.putExtra(subscriberIdKey, travelPlanSubscriberId);
            intent.putExtra(StringLookup.decode(123, ""), subscriberIndex);
            if (SavedItemsStore.getInstance(getApplicationContext()).isFeatureSupported(StringLookup.decode(14, ""))) {
                ratingPending = true;
            }

            intent.putExtra(StringLookup.decode(-37, ""), true);
            intent.putExtra(cardIdKey, cardId);
            countryNames = removeDuplicates(countryNames);
            intent.putStringArrayListExtra(StringLookup.decode(49, ""), countryNames);
            getDrawerHelper().launch(intent, 101, this);
        }

    }

    /**
     * Loader 0 selects the card row for the subscriber. Loader 1 selects that subscriber's plans
     * for selectedId, in the given sort order. Any other id gives null.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case 0:
                return new CursorLoader(this, CardsProvider.CONTENT_URI, cardProjection, StringDecoder.decode("", 5) + travelPlanSubscriberId + "", (String[]) null, (String) null);
            case 1:
                int selectedId = cardIndex;
                // Decoupled plans are stored under a different selection value than the card
                // index.
                if (decoupledMode) {
                    selectedId = 2;
                }

                String where = new StringBuilder()
                        .append(StringDecoder.decode("", 78))
                        .append(travelPlanSubscriberId)
                        .append(StringDecoder.decode("", 3599))
                        .append(StringDecoder.decode("", 65))
                        .append("")
                        .append(selectedId)
                        .toString();
                return new CursorLoader(this, SubscriberCountryProvider.CONTENT_URI, countryProjection, where, (String[]) null, StringDecoder.decode("", 166));
            default:
                return null;
        }
    }

    /**
     * Despite its name, this only asks the server for fresh data. It sends the feature code and a
     * one-element list holding the subscriber id as a BigInteger; the answer arrives in onData.
     * The controller is created lazily and shared with saveToggleState.
     */
    protected void saveTravelPlans() {
        loadingInProgress = true;
        if (controller == null) {
            controller = new ProfileActionController(this, this);
        }

        Map<String, Object> request = new HashMap<>();
        request.put(StringDecoder.decode("", 1595), getCardLimit());
        ArrayList<BigInteger> subscriberIds = new ArrayList<>();
        subscriberIds.add(new BigInteger(travelPlanSubscriberId));
        request.put(StringDecoder.decode("", 6), subscriberIds);
        controller.sendRequest(StringDecoder.decode("", 124), request);
    }

    /**
     * Skipped entirely for one API version. Otherwise the rows and countryNames are rebuilt from
     * travelPlans. A plan with null destinations still counts and adds its country name, but gets
     * no row.
     */
    public void refreshCountryList() {
        if (cbesApiVersion.equalsIgnoreCase(StringDecoder.decode("", 5))) {
            return;
        }

        Map subscriberData = OnDotAppUtils.getCountryDetails(this, String.valueOf(subscriberIndex), cardId);
        if (subscriberData != null) {
            // Falls back to a fixed code when the subscriber has no country details.
            startCountryCode = subscriberData.get(StringDecoder.decode("", 36)).toString();
        } else {
            startCountryCode = StringDecoder.decode("", 999);
        }

        travelPlanListLayout.removeAllViews();
        countryNames.clear();
        String addText = getString(StringResourceIds.tap_to_add_travel_plan);
        if (!decoupledMode) {
            SavedItemsStore store = SavedItemsStore.getInstance(getApplicationContext());
            if (!store.isFeatureSupported(StringDecoder.decode("", 135))) {
                addText = getString(StringResourceIds.tap_to_add_country);
            }
        }

        titleText.setText(addText);
        addTravelPlanLayout.setContentDescription(titleText.getText());
        addTravelPlanLayout.setOnClickListener(this);
        // Hidden first, so the branches below decide on their own whether the add row shows.
        addTravelPlanLayout.setVisibility(View.GONE);
        int travelPlanCount = 0;
        if (travelPlans != null && !travelPlans.isEmpty()) {
            travelPlanCount = travelPlans.size();

            for (OndotSubscriberTravelPlan travelPlan : travelPlans) {
                countryNames.add(travelPlan.getCountryName());
                if (travelPlan.getDestinations() != null) {
                    travelPlanListLayout.addView(buildPlanView(travelPlan));
                }
            }
        }

        if (decoupledMode) {
            // Example: a limit of 3 with 3 plans shows the delete hint and keeps the add row
            // hidden. With 2 plans the add row appears, and the info text shows the plan limit and
            // the country limit.
            if (getDecoupledPlanCount() <= travelPlanCount) {
                String deleteInfo = getString(StringResourceIds.decoupled_travel_plan_list_bottom_delete_info);
                internationalInfoField.setValue(String.format(deleteInfo, getDecoupledPlanCount()));
            } else {
                addTravelPlanLayout.setVisibility(View.VISIBLE);
                String infoText = getString(StringResourceIds.decoupled_travel_plan_list_bottom_info);
                Object[] args = new Object[2];
                args[0] = getDecoupledPlanCount();
                args[1] = getCountryCount();
                internationalInfoField.setValue(String.format(infoText, args));
            }
        } else {
            addTravelPlanLayout.setVisibility(View.VISIBLE);
            // Without that list-preference entry, neither adding nor listing is offered in
            // non-decoupled mode.
            if (!ListPreferences.getInstance(this).hasEntryFor(StringDecoder.decode("", 21))) {
                OnDotAppUtils.setVisible(false, addTravelPlanLayout);
                OnDotAppUtils.setVisible(false, travelPlanListLayout);
            }
        }
    }

    /**
     * Shared end of every failure path: both onError overloads come here, so the toggle is
     * re-enabled to its allowed state and the busy guard is cleared.
     */
    @Override
    public void onCancel() {
        super.onCancel();
        hideLoading();
        internationalToggle.setEnabled(toggleEnabled);
        loadingInProgress = false;
    }

    /**
     * Instead of binding views, this starts a server refresh; view binding happens in refreshData.
     */
    @Override
    public void setupViews() {
        saveTravelPlans();
    }

    /**
     * Inflates and binds the whole screen. decoupledMode is settled before any visibility is
     * chosen. The launch intent must carry extras with the subscriber id and card id, because both
     * are read without null checks.
     */
    @Override
    public void refreshData() {
        View contentView = ((LayoutInflater) getSystemService(StringDecoder.decode("", 645))).inflate(LayoutIds.layout_travelplan_activity, null);
        replaceContent(contentView);
        boolean enabled = SavedItemsStore.getInstance(this).isFeatureSupported(StringDecoder.decode("", 75));
        if (enabled) {
            enabled = ListPreferences.getInstance(this).hasEntryFor(StringDecoder.decode("", 72));
        }

        decoupledMode = enabled;
        String title = getString(StringResourceIds.app_manage_card_option_travel_plan_text);
        setupTitleBar(true, true, false, title);
        leftIconView.setNextFocusForwardId(ViewIds.row_card_summary);
        leftIconView.setAccessibilityTraversalAfter(ViewIds.titlebar_text);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        travelPlanSubscriberId = extras.getString(subscriberIdKey);
        extras = getIntent().getExtras();
        cardId = extras.getString(cardIdKey);
        // The card index is fixed here, not read from the intent.
        cardIndex = 6;
        loadTravelPlans();
        pageInfoLayout = (LinearLayout) findViewById(ViewIds.layout_dtp_page_info);
        if (decoupledMode) {
            pageInfoLayout.setVisibility(View.VISIBLE);
        }

        internationalRootLayout = (LinearLayout) findViewById(ViewIds.layout_international_root);
        internationalLayout = (LinearLayout) findViewById(ViewIds.international_layout);
        internationalToggleLayout = (LinearLayout) findViewById(ViewIds.layout_international_toggle);
        internationalToggleLayout.setOnClickListener(this);
        internationalToggle = (ToggleButton) findViewById(ViewIds.toggle_international);
        countryLayout = (RelativeLayout) findViewById(ViewIds.country_layout);
        countryLayout.setOnClickListener(this);
        countryNameText = (TextView) findViewById(ViewIds.textCountryName);
        clearButton = (ImageButton) findViewById(ViewIds.clear_text);
        clearButton.setOnClickListener(this);
        travelPlanLayout = (LinearLayout) findViewById(ViewIds.layout_travel_plan);
        travelPlanListLayout = (LinearLayout) findViewById(ViewIds.layout_travel_plan_list);
        addTravelPlanLayout = (RelativeLayout) findViewById(ViewIds.layout_add_travelplan);
        addTravelPlanLayout.setVisibility(View.GONE);
        addTravelPlanLayout.setOnClickListener(this);
        titleText = (TextView) findViewById(ViewIds.txtTitle);
        travelPlanLabel = (TextView) findViewById(ViewIds.label_travel_plan);
        internationalInfoLayout = (LinearLayout) findViewById(ViewIds.layout_international_info);
        internationalInfoField = (CollapsibleInfoField) findViewById(ViewIds.txtInternationalInfo);
        // Together with decoupledMode, this picks one of three label setups: a countries list,
        // decoupled info text, or the default travel-plan labels.
        isInternational = SavedItemsStore.getInstance(getApplicationContext()).isFeatureSupported(StringDecoder.decode("", 427));
        if (!decoupledMode && !isInternational) {
            travelPlanLabel.setText(getString(StringResourceIds.text_countries));
            travelPlanLabel.setContentDescription(getString(StringResourceIds.app_countries_heading_content_desc));
            titleText.setText(getString(StringResourceIds.menu_add_country));
        } else if (decoupledMode) {
            internationalInfoLayout.setVisibility(View.VISIBLE);
            internationalToggleLayout.setVisibility(View.GONE);
            String infoText = getString(StringResourceIds.decoupled_travel_plan_list_bottom_info);
            Object[] args = new Object[2];
            args[0] = getDecoupledPlanCount();
            args[1] = getCountryCount();
            internationalInfoField.setValue(String.format(infoText, args));
        }

        // Routes the layout's left icon to onClick, where the title-bar id check may show the
        // confirmation before the drawer opens.
        leftIconView = (ImageView) findViewById(ViewIds.titlebar_icon_left);
        leftIconView.setOnClickListener(this);
        if (OnDotAppUtils.isCustomThemeEnabled() && findViewById(ViewIds.box_lower_line) != null) {
            findViewById(ViewIds.box_lower_line).setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, ColorResources.color_edittext_box));
        }
    }

    /**
     * Sends the toggle change. The card is given as sumPowersOfTwo(cardIndex). The flags map
     * always includes a mask for bit 7, plus the same value when turning on or 0 when turning off.
     * The result returns through onData.
     */
    public void saveToggleState(boolean checked) {
        if (controller == null) {
            controller = new ProfileActionController(this, this);
        }

        Map<String, Object> request = new HashMap<>();
        request.put(subscriberIdKey, new BigInteger(travelPlanSubscriberId));
        request.put(StringDecoder.decode("", 113), DeviceInfoUtils.sumPowersOfTwo(cardIndex));
        Map<String, Object> flags = new HashMap<>();
        flags.put(StringDecoder.decode("", 3591), DeviceInfoUtils.sumPowersOfTwo(7));
        if (checked) {
            flags.put(StringDecoder.decode("", -45), DeviceInfoUtils.sumPowersOfTwo(7));
        } else {
            flags.put(StringDecoder.decode("", -105), 0);
        }

        request.put(StringDecoder.decode("", 5), flags);
        controller.sendRequest(StringDecoder.decode("", 225), request);
    }

    /**
     * Back goes through onRefresh, so leaving with the toggle on and no plans can ask for
     * confirmation first.
     */
    @Override
    public void onBackPressed() {
        onRefresh(false);
    }

    @Override
    public void onClick(View view) {
        if (view == internationalToggleLayout) {
            // Must be set before setChecked, because the change listener runs synchronously and
            // reads it.
            userToggling = true;
            internationalToggle.setChecked(!internationalToggle.isChecked());
        } else if (view == addTravelPlanLayout) {
            // Ignored while a load or request is running, so the same add screen or workflow is
            // not started twice.
            if (!loadingInProgress) {
                if (decoupledMode) {
                    startPlanWorkflow(null);
                } else {
                    addCountry();
                }
            }
        } else if (view != countryLayout && view != clearButton) {
            if (view.getId() == ViewIds.titlebar_icon_left) {
                // Warns only when the toggle is on, no plan exists, the toggle may be changed and
                // the preference entry exists; otherwise the drawer opens at once.
                if (!decoupledMode && internationalToggle.isChecked() && travelPlans.isEmpty() && toggleEnabled
                        && ListPreferences.getInstance(this).hasEntryFor(StringLookup.decode(-11, ""))) {
                    showConfirmDialog(true);
                } else {
                    toggleDrawer();
                }
            }
        } else {
            // Both the country row and its clear button open the country picker.
            CountryUtils.openCountryPicker(this, travelPlanSubscriberId, hasRatingFlag);
        }

    }

    /**
     * countryNames must exist before any loader callback. Only loader 1 starts here; loader 0
     * follows once the plans are loaded, so applyCardState and refreshCountryList always see the
     * current travelPlans.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countryNames = new ArrayList<>();
        pendingLogger = LoaderManager.getInstance(this);
        initialized = true;
        initLoaders(new int[]{1});
    }

    @Override
    public void onError(McsApiResponse<?> mcsApiResponse) {
        onCancel();
    }

    /**
     * A successful workflow API response just ends the loading state.
     */
    @Override
    public void onResponse(Map<String, Object> map) {
        showLoadError();
    }

    /**
     * Loader 0 produces one card row per subscriber record and runs the whole card setup for each
     * row. Loader 1 rebuilds the plan list and then starts loader 0.
     */
    @Override
    public void onCursorLoaded(Loader<Cursor> loader, Cursor data) {
        super.onCursorLoaded(loader, data);
        if (data != null && !data.isClosed()) {
            loadingInProgress = true;
            int loaderId = loader.getId();
            if (loaderId == 0) {
                while (data.moveToNext()) {
                    String sharedCardsKey = data.getString(data.getColumnIndex(StringDecoder.decode("", 4)));
                    String cardNumber = data.getString(data.getColumnIndex(StringDecoder.decode("", -68)));
                    String title = data.getString(data.getColumnIndex(StringDecoder.decode("", 5)));
                    subscriberIndex = data.getInt(data.getColumnIndex(StringDecoder.decode("", 80)));
                    int authWriteBitmap = data.getInt(data.getColumnIndex(StringDecoder.decode("", -43)));
                    int authReadBitmap = data.getInt(data.getColumnIndex(StringDecoder.decode("", -56)));
                    int travelPlanBitmap = data.getInt(data.getColumnIndex(StringDecoder.decode("", 305)));
                    String countryList = data.getString(data.getColumnIndex(StringDecoder.decode("", 5)));
                    if (countryList != null) {
                        new ArrayList<>();
                        try {
                            // The country list column holds JSON; one list from it is saved to
                            // ListPreferences. A parse failure is logged and the row is still
                            // processed.
                            Map countries = JsonUtils.toMap(countryList);
                            ArrayList countryValues = (ArrayList) countries.get(StringDecoder.decode("", 6));
                            ListPreferences.getInstance(this).saveList(countryValues);
                        } catch (IOException e) {
                            logger.d(StringDecoder.decode("", 6), e.getMessage());
                        }
                    }

                    String cardTypeCode = data.getString(data.getColumnIndex(StringDecoder.decode("", 2255)));
                    // The card type code is numeric text; an empty code leaves hasRatingFlag as it
                    // was.
                    if (!TextUtils.isEmpty(cardTypeCode) && OnDotAppUtils.isFlagSet(Integer.valueOf(cardTypeCode))) {
                        hasRatingFlag = true;
                    }

                    int authWriteCapability = getResources().getInteger(IntegerResources.app_supportedfeature_AuthWriteCapabilityBitmap_value);
                    // Must be set before applyCardState, which passes it to
                    // updateToggleDescriptions.
                    toggleEnabled = isCountryAllowed(authReadBitmap, authWriteCapability, StringDecoder.decode("", 969));
                    CountryUtils.loadSharedCards(this, sharedCardsKey, sharedCountries, sharedFlag);
                    String cardLabel = data.getString(data.getColumnIndex(StringDecoder.decode("", -61)));
                    String cardValue = data.getString(data.getColumnIndex(StringDecoder.decode("", 187)));
                    bindCardRow(cardNumber, title, cardLabel, cardValue);
                    applyCardState(authWriteBitmap, authReadBitmap, travelPlanBitmap, cardValue);
                }
            } else if (loaderId == 1) {
                if (data != null) {
                    if (travelPlans == null) {
                        travelPlans = new ArrayList<>();
                    }

                    // Cleared rather than appended to, so a reload does not duplicate plans.
                    travelPlans.clear();
                    while (data.moveToNext()) {
                        OndotSubscriberTravelPlan travelPlan = new OndotSubscriberTravelPlan();
                        travelPlan.setCardId(data.getString(data.getColumnIndex(StringDecoder.decode("", 885))));
                        travelPlan.setTravelPlanId(data.getString(data.getColumnIndex(StringDecoder.decode("", -50))));
                        // The stored status code is turned into display text here, so the rows
                        // show the text.
                        travelPlan.setStatus(getStatusText(data.getString(data.getColumnIndex(StringDecoder.decode("", 765)))));
                        travelPlan.setStartDate(data.getString(data.getColumnIndex(StringDecoder.decode("", 81))));
                        travelPlan.setEndDate(data.getString(data.getColumnIndex(StringDecoder.decode("", 4))));
                        travelPlan.setContactPhonenumber(data.getString(data.getColumnIndex(StringDecoder.decode("", 147))));
                        travelPlan.setMessageCode(data.getString(data.getColumnIndex(StringDecoder.decode("", -82))));
                        TravelPlanUtils.loadDestinations(this, travelPlan, sharedFlag);
                        travelPlans.add(travelPlan);
                    }

                    if (!decoupledMode) {
                        SavedItemsStore store = SavedItemsStore.getInstance(getApplicationContext());
                        // Sorting by country applies only in non-decoupled mode and when that
                        // feature flag is off; otherwise the loader's order is kept.
                        if (!store.isFeatureSupported(StringDecoder.decode("", 5))) {
                            Collections.sort(travelPlans, (p1, p2) -> compareByCountry(p1, p2));
                        }
                    }
                }

                try {
                    if (pendingLogger == null) {
                        pendingLogger = LoaderManager.getInstance(this);
                    }

                    // Starts the card query only now that the plans are ready; a failure is logged
                    // and the card section is not rebuilt.
                    initLoaders(new int[]{0});
                } catch (Exception e) {
                    logger.d(StringDecoder.decode("", -49), e.getMessage());
                }
            }
        }
    }

    /**
     * Every workflow state except one ends the loading dialog shown by startPlanWorkflow.
     */
    public void progressedToNextState(String state) {
        if (!StringDecoder.decode("", 6).equalsIgnoreCase(state)) {
            showLoadError();
        }
    }

    /**
     * Shows the confirmation instead of leaving only when the toggle is on, no plan exists, the
     * toggle may be changed, the preference entry exists and the API version is not the excluded
     * one.
     */
    @Override
    public void onRefresh(final boolean recreating) {
        isRecreating = recreating;
        if (!decoupledMode && internationalToggle.isChecked() && travelPlans.isEmpty() && toggleEnabled) {
            ListPreferences prefs = ListPreferences.getInstance(this);
            if (prefs.hasEntryFor(StringDecoder.decode("", 3))) {
                if (!cbesApiVersion.equalsIgnoreCase(StringDecoder.decode("", 5))) {
                    showConfirmDialog(false);
                    return;
                }
            }
        }

        handleBack(recreating);
    }

    /**
     * Handles controller responses. One action code goes straight back, two are ignored, and the
     * rest are read for a card status code and message before one action code is acted on.
     */
    @Override
    public void onData(Map<String, Object> data) {
        if (data != null) {
            String message = "";
            String actionCode = "";
            if (data.containsKey(StringLookup.decode(1591, ""))) {
                actionCode = (String) data.get(StringLookup.decode(2501, ""));
            }

            if (StringLookup.decode(52, "").equalsIgnoreCase(actionCode)) {
                handleBack(false);
                return;
            }

            if (!actionCode.equalsIgnoreCase(StringLookup.decode(3, "")) && !actionCode.equalsIgnoreCase(StringLookup.decode(-19, ""))) {
                int cardActionCode;
                if (data.containsKey(StringLookup.decode(45, ""))) {
                    Map cbesStatus = (Map) data.get(StringLookup.decode(165, ""));
                    if (cbesStatus == null) {
                        return;
                    }

                    // The status code is parsed from text. A message comes either from the asset
                    // store by error key, with placeholders filled when present, or straight from
                    // the status map.
                    cardActionCode = Integer.parseInt(cbesStatus.get(StringLookup.decode(2537, "")).toString());
                    if (cbesStatus.containsKey(StringLookup.decode(29, "")) && cbesStatus.get(StringLookup.decode(315, "")) != null) {
                        String errorNameKey = cbesStatus.get(StringLookup.decode(3355, "")).toString();
                        message = AssetStringStore.getInstance().getFirstAvailable(getApplicationContext(), errorNameKey, cardId);
                        if (cbesStatus.containsKey(StringLookup.decode(775, "")) && message.contains(StringLookup.decode(195, ""))) {
                            message = AssetStringStore.replacePlaceholders(message, cbesStatus.get(StringLookup.decode(3, "")));
                        }
                    } else if (cbesStatus.containsKey(StringLookup.decode(3213, "")) && cbesStatus.get(StringLookup.decode(-25, "")) != null) {
                        message = cbesStatus.get(StringLookup.decode(4, "")).toString();
                    }
                } else {
                    // With no status block, the code counts as 0, the success case below.
                    cardActionCode = 0;
                }

                if (actionCode.equalsIgnoreCase(StringLookup.decode(59, ""))) {
                    // Example: status -1 or 2 alerts the message and reloads the card row through
                    // loader 0; status 0 triggers a fresh server refresh; any other status does
                    // nothing.
                    if (cardActionCode != -1 && cardActionCode != 2) {
                        if (cardActionCode == 0) {
                            saveTravelPlans();
                        }
                    } else {
                        showAlert(message, false);
                        loadingInProgress = false;
                        if (pendingLogger == null) {
                            pendingLogger = LoaderManager.getInstance(this);
                        }

                        initLoaders(new int[]{0});
                    }
                }
            }
        }
    }

    /**
     * Same cleanup as the workflow error overload.
     */
    @Override
    public void onError(int errorCode, String errorMessage) {
        onCancel();
    }

}
