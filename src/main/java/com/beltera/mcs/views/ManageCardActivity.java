/*
 * Shows the manage-card screen for one card and sends each option row to its action. Intent extras
 * supply the card id, lost state and group, and can supply click-to-call data; a cursor loader
 * then reads the card's row and fills the card summary and the shared-users row. Option rows
 * either hand off to ClickToCallManager or start a DynamicWorkflow, a status screen or another
 * activity. Server replies arrive through onData and onResponse, which clear the loading dialog
 * and show any error text. A successful command reply requests the shared-user list again and
 * marks the screen so that Back returns RESULT_OK.
 */
package com.beltera.mcs.views;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.app.ActivityCompat;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.beltera.mcs.api.ApiCallbackRelay;
import com.beltera.mcs.api.RequestDispatcher;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.assets.CardDataSource;
import com.beltera.mcs.controller.AccountController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.dynamicworkflow.core.DynamicWorkflow;
import com.beltera.mcs.dynamicworkflow.core.WorkflowListener;
import com.beltera.mcs.dynamicworkflow.core.model.WorkflowConfig;
import com.beltera.mcs.dynamicworkflow.data.model.McsApiResponse;
import com.beltera.mcs.model.clicktocall.ClickToCallModel;
import com.beltera.mcs.sdk.internal.SdkSession;
import com.beltera.mcs.utils.CharJoiner;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.utils.JsonUtils;
import com.beltera.mcs.utils.ListPreferences;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.activatecard.ActivateCardStatusActivity;
import com.beltera.mcs.views.clicktocall.ClickToCallManager;
import com.beltera.mcs.views.reissuance.CardReIssuanceStatusActivity;
import com.beltera.mcs.views.reportloststolen.lostcardstatus.LostCardStatusActivity;
import com.beltera.mcs.views.travelplan.TravelPlanActivity;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the listener for workflow callbacks, row clicks and click-to-call events, so several
 * of its methods are called from outside this class.
 */
public class ManageCardActivity extends BaseDrawerActivity implements WorkflowListener, View.OnClickListener, ClickToCallManager.ClickToCallListener {

    /**
     * Card identifier read from the intent; used as the loader selection argument, the workflow
     * flow id and the request parameter, and it must be decimal digits for requestSharedUsers.
     */
    private String cardId;
    /**
     * Starts from the intent or the default group id, then is replaced by each loaded cursor row;
     * it is used to resolve labels and server messages.
     */
    private String groupId;
    /**
     * Chooses between the lost-card status screen and a new report-lost workflow, and is passed
     * into the reissuance workflow.
     */
    private boolean reportedLost;
    /**
     * Passed to ClickToCallManager on each feature click; set from the loaded row and cleared to
     * false after a successful command reply.
     */
    private boolean sharedUsersEmpty;

    /**
     * Columns asked for by the loader built in onCreateLoader.
     */
    static final String[] cursorProjection = {com.beltera.mcs.u.a("", 1053),
            com.beltera.mcs.u.a("", 243),
            com.beltera.mcs.u.a("", 5),
            com.beltera.mcs.u.a("", -16), com.beltera.mcs.u.a("", 4),
            com.beltera.mcs.u.a("", 161)};

    LinearLayout reportLostRow;
    LinearLayout sharedUsersRow;
    LinearLayout activateCardRow;
    LinearLayout reissuanceRow;
    LinearLayout travelPlanRow;
    LinearLayout setPinRow;
    private ClickToCallModel clickToCallModel;
    /**
     * Once true, onBackPressed reports RESULT_OK to the calling activity.
     */
    private boolean shouldSetResult = false;

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        super.onLoadFinished(loader, data);
        // Only loader 0 is created (see onCreate), so any other id is ignored; getColumnIndex
        // gives -1 for an absent column, which the shared-user count check relies on.
        if (data != null && loader.getId() == 0) {
            // Every row overwrites groupId and sharedUsersEmpty and rebinds the same views, so
            // with several matching rows the last one decides what is shown.
            while (data.moveToNext()) {
                String lastFour = data.getString(data.getColumnIndex(com.beltera.mcs.u.a("", -6)));
                String cardName = data.getString(data.getColumnIndex(com.beltera.mcs.u.a("", 57)));
                groupId = data.getString(data.getColumnIndex(com.beltera.mcs.u.a("", 5)));
                String type = data.getString(data.getColumnIndex(com.beltera.mcs.u.a("", 3)));
                int authenticationMeasureId = data.getInt(data.getColumnIndex(com.beltera.mcs.u.a("", 180)));
                String shareCardUsers = data.getString(data.getColumnIndex(com.beltera.mcs.u.a("", 5)));
                sharedUsersEmpty = shareCardUsers.equals("");
                // When the checked column is absent the count defaults to 0, which leaves the
                // shared-user count text unset.
                int shareCardUser = data.getColumnIndex(com.beltera.mcs.u.a("", 1517)) > -1
                        ? data.getInt(data.getColumnIndex(com.beltera.mcs.u.a("", -91))) : 0;
                bindCardRow(lastFour, cardName, type, authenticationMeasureId, shareCardUser);
            }
        }

    }

    private void bindCardRow(String lastFour, String cardName, String type, int authenticationMeasureId, int shareCardUser) {

        // Runs before the card texts are bound and needs sharedUsersRow, which initViews assigns.
        updateSharedUsers(authenticationMeasureId, shareCardUser);

        TextView cardNumberTextView = null;

        cardNumberTextView = (TextView) findViewById(ViewIds.txtCardNumber);

        // Spoken description of the card row; extended with the card number when one is known
        String contentDescription = cardName;
        // Without a card number the text view keeps its layout value and the spoken description is
        // only the card name.
        if (lastFour != null) {
            // Trims the value to its last 4 characters before it is shown and spoken.
            lastFour = OnDotAppUtils.lastDigits(lastFour, 4);
            String cardTypeLabel = AssetStringStore.findLocalizedValue(getApplicationContext(), type, groupId);
            String formattedCardNumber = cardTypeLabel +
                    getString(StringResourceIds.app_card_number_prefix_text) +
                    lastFour;
            cardNumberTextView.setText(formattedCardNumber);
            contentDescription = new StringBuilder()
                    .append(cardName)
                    .append(com.beltera.mcs.u.a("", 10))
                    .append(cardTypeLabel)
                    .append(getString(StringResourceIds.app_global_placeholderEndingIn_text))
                    .append(CharJoiner.joinWithCommas(lastFour))
                    .toString();
        }


        ViewFlipper vfUserNames = (ViewFlipper) findViewById(ViewIds.vfUserNames);
        OnDotAppUtils.showUserNames(this, cardName, vfUserNames, null, true);
        View vfData = findViewById(ViewIds.vfData);

        // The description is set on the container, so the row is announced as one item.
        vfData.setContentDescription(new StringBuilder()
                .append(getString(StringResourceIds.app_cardrow_content_description))
                .append(contentDescription)
                .toString());
    }

    private void updateSharedUsers(int cardAuthenticationMeasureId, int count) {
        TextView txtSharedCardUser = (TextView) sharedUsersRow.findViewById(ViewIds.txt_shares_card_user);
        TextView txtSharedCardUserCount = (TextView) sharedUsersRow.findViewById(ViewIds.txt_shared_user_count);
        // The row is shown only when the feature flag is supported and the authentication measure
        // id is 0 or 1; in every other case it falls through to GONE. For example, id 1 with count
        // 3 shows the row with the formatted count, and id 2 hides it.
        if (SavedItemsStore.getInstance(getApplicationContext()).isFeatureSupported(com.beltera.mcs.v.a(2079, ""))) {

            if ((cardAuthenticationMeasureId == 0 || cardAuthenticationMeasureId == 1)) {
                txtSharedCardUser.setText(getResources().getString(StringResourceIds.app_cards_sharedCardUsers_text));
                // A count of 0 leaves the count text as it already is; only the label is set.
                if (count > 0) {
                    txtSharedCardUserCount
                            .setText(String.format(getString(StringResourceIds.app_cards_sharedUserCounts_text), "" + count));
                    if (count > 1) {
                        txtSharedCardUserCount.append("");
                    }
                }
                sharedUsersRow.setVisibility(View.VISIBLE);
                return;
            }


        }

        sharedUsersRow.setVisibility(View.GONE);

    }

    /**
     * Unlike requestCardDetails, this does not create controller, so it must already be set when
     * it runs.
     */
    protected void requestSharedUsers() {
        Map<String, Object> body = new HashMap<>();
        body.put(com.beltera.mcs.u.a("", 36), buildChecksum());
        ArrayList<BigInteger> arrayList = new ArrayList<>();
        // The id goes in as a one-element list of BigInteger; a non-numeric cardId makes the
        // BigInteger constructor throw NumberFormatException.
        arrayList.add(new BigInteger(cardId));
        body.put(com.beltera.mcs.u.a("", 54), arrayList);
        controller.sendRequest(com.beltera.mcs.u.a("", -35),
                body);

    }

    /**
     * The inner body map is put into urlParams, so the request carries one nested map. The loading
     * dialog shown here is closed by onData, onResponse or onCancel.
     */
    public void requestCardDetails() {
        int type = 2;
        Map<String, Object> urlParams = new HashMap<String, Object>();
        Map<String, Object> body = new HashMap<String, Object>();
        // Creates the controller on first use, so requestSharedUsers can then use it.
        if (this.controller == null)
            this.controller = new AccountController(this, this);
        body.put(com.beltera.mcs.u.a("", 21), 0);

        urlParams.put(com.beltera.mcs.u.a("", 3), cardId);
        urlParams.put(com.beltera.mcs.u.a("", 38), DeviceInfoUtils.sumPowersOfTwo(6));
        body.put(com.beltera.mcs.u.a("", -3), DeviceInfoUtils.sumPowersOfTwo(1));
        body.put(com.beltera.mcs.u.a("", 37), type);
        urlParams.put(com.beltera.mcs.u.a("", 225), body);
        controller.sendRequest(com.beltera.mcs.u.a("", 5), urlParams);
        showLoadingDialog(this);
    }

    /**
     * The two bit lists differ only by index 7, which is added when the feature flag is supported.
     */
    private int buildChecksum() {
        return (SavedItemsStore.getInstance(getApplicationContext()).isFeatureSupported(com.beltera.mcs.u.a("", -61))) ?
                DeviceInfoUtils.sumPowersOfTwo(new int[]{0, 1, 2, 3, 5, 6, 4, 7}) :
                DeviceInfoUtils.sumPowersOfTwo(new int[]{0, 1, 2, 3, 5, 6, 4});
    }

    private void startActivateCard() {
        startActivateCardFlow();
    }

    /**
     * An active workflow is reset first, because DynamicWorkflow keeps its active state at class
     * level and a new one would otherwise start while the old one is still active.
     */
    public void startActivateCardFlow() {
        if (DynamicWorkflow.isActive()) {
            DynamicWorkflow.reset();
        }
        WorkflowConfig.ConfigStart builder = WorkflowConfig.createBuilder(this);

        WorkflowConfig.ConfigOptions configOptions = builder
                .start(com.beltera.mcs.u.a("", 3))
                .setTitle(com.beltera.mcs.u.a("", 3))
                .setBaseUrl(getString(StringResourceIds.app_default_group_id))
                .setLabel(SdkSession.getInstance().getConfiguration().getAppId())
                .setApiHost(SdkSession.getInstance().getConfiguration().getServerUrl())
                .setViewClass(ActivateCardStatusActivity.class)
                .setFlowId(cardId);


        WorkflowConfig workflowConfig = configOptions.build();

        // This activity is passed in as the workflow listener, so progressedToNextState and
        // onError receive its callbacks and close the dialog shown below.
        DynamicWorkflow dynamicWorkflow = DynamicWorkflow.create(getApplication(), this, workflowConfig,
                new ApiCallbackRelay(this, RequestDispatcher.getInstance()), new CardDataSource(this, AssetStringStore.getInstance()),
                this);
        dynamicWorkflow.start(null);
        showLoadingDialog(this);

    }

    /**
     * Built like the activation workflow, but it uses CardReIssuanceStatusActivity and also passes
     * reportedLost into the config.
     */
    private void startReissuance() {
        if (DynamicWorkflow.isActive()) {
            DynamicWorkflow.reset();
        }
        WorkflowConfig.ConfigStart builder = WorkflowConfig.createBuilder(this);
        WorkflowConfig.ConfigOptions configOptions = builder
                .start(com.beltera.mcs.v.a(158, ""))
                .setTitle(com.beltera.mcs.v.a(16, ""))
                .setBaseUrl(getString(StringResourceIds.app_default_group_id))
                .setLabel(SdkSession.getInstance().getConfiguration().getAppId())
                .setApiHost(SdkSession.getInstance().getConfiguration().getServerUrl())
                .setViewClass(CardReIssuanceStatusActivity.class)
                .setFlowId(cardId)
                .reportedLost(reportedLost);

        WorkflowConfig workflowConfig = configOptions.build();

        DynamicWorkflow dynamicWorkflow = DynamicWorkflow.create(getApplication(), this, workflowConfig,
                new ApiCallbackRelay(this, RequestDispatcher.getInstance()), new CardDataSource(this, AssetStringStore.getInstance()),
                this);
        dynamicWorkflow.start(null);
        showLoadingDialog(this);

    }

    private void startReportLost() {
        try {
            // A card already marked lost goes straight to its status screen with the card id as an
            // extra; otherwise a new report-lost workflow starts.
            if (reportedLost) {
                Intent intent = new Intent(this, LostCardStatusActivity.class);
                intent.putExtra(com.beltera.mcs.u.a("", 1485), cardId);
                startActivity(intent);
            } else
                startReportLostFlow();
        } catch (NullPointerException e) {
        }

    }

    /**
     * Built like the activation workflow, with LostCardStatusActivity as the workflow view.
     */
    public void startReportLostFlow() {
        if (DynamicWorkflow.isActive()) {
            DynamicWorkflow.reset();
        }
        WorkflowConfig.ConfigStart builder = WorkflowConfig.createBuilder(this);
        WorkflowConfig.ConfigOptions configOptions = builder
                .start(com.beltera.mcs.v.a(275, ""))
                .setTitle(com.beltera.mcs.v.a(185, ""))
                .setBaseUrl(getString(StringResourceIds.app_default_group_id))
                .setLabel(SdkSession.getInstance().getConfiguration().getAppId())
                .setApiHost(SdkSession.getInstance().getConfiguration().getServerUrl())
                .setViewClass(LostCardStatusActivity.class)
                .setFlowId(cardId);


        WorkflowConfig workflowConfig = configOptions.build();

        DynamicWorkflow dynamicWorkflow = DynamicWorkflow.create(getApplication(), this, workflowConfig,
                new ApiCallbackRelay(this, RequestDispatcher.getInstance()), new CardDataSource(this, AssetStringStore.getInstance()),
                this);
        dynamicWorkflow.start(null);
        showLoadingDialog(this);

    }


    @Override
    public void onResponse(Map<String, Object> result) {
        try {
            // The dialog is closed before parsing, so it is gone even if an early return follows.
            dismissDialog();
            Map<String, Object> response = extractMap(result);
            int statusCode = parseStatusCode(response);
            // A close command returns before any error is shown, whatever the status code.
            boolean closeResult = handleCloseCommand(getOptionalString(result));
            if (closeResult == true) {
                return;
            }
            // A non-zero status shows an alert only when the resolved message is non-empty.
            if (statusCode != 0) {
                String output = extractErrorMessage(response);
                if (output.length() > 0) {
                    showAlert(output, false);
                }
            }
        } catch (NullPointerException e) {
        }
    }

    private String extractErrorMessage(Map<String, Object> dataMap) {
        try {
            // Resolves with a null group id, unlike onData, which passes groupId.
            return resolveServerMessage(dataMap, null);
        } catch (NullPointerException e) {
            return null;
        }
    }


    @Override
    public void onData(Map<String, Object> result) {

        dismissDialog();
        // A null result or a result without a data map ends here after the dialog is closed.
        if(result == null)
            return;

        Map<String, Object> data = extractMap(result);

        if(data == null)
            return;

        int statusCode = parseStatusCode(data);
        String command = getOptionalString(result);
        // A close command takes priority over the status code, as in onResponse.
        boolean closeResult = handleCloseCommand(command);
        if (closeResult == true) {
            return;
        }

        if (statusCode != 0) {

            // A failure for this one command does not show an alert; it resets the progress view
            // and tells ClickToCallManager that the command was handled.
            if (command != null && command.equalsIgnoreCase(com.beltera.mcs.u.a("", 63))) {
                setProgressState(0, 8, 0, null);
                ClickToCallManager.getInstance().onCommandHandled();
            } else {
                // Starts empty, so a ClassCastException while resolving leaves nothing to show and
                // no alert appears.
                String output = "";
                try {
                    output = resolveServerMessage(data, groupId);
                } catch (ClassCastException e) {
                    logger.error(com.beltera.mcs.u.a("", -98), e.getMessage());
                }
                if (output.length() > 0) {
                    showAlert(output, false);
                }
            }
        } else if (result.containsKey(com.beltera.mcs.u.a("", 20)) && com.beltera.mcs.u.a("", 81)
                .equalsIgnoreCase((String) result.get(com.beltera.mcs.u.a("", 1769)))) {
            sharedUsersEmpty = false;
            requestSharedUsers();
            setProgressState(0, 8, 0, null);
            ClickToCallManager.getInstance().onRequestCompleted();
            shouldSetResult = true;
        }
    }


    /**
     * Left empty because the views are built in initViews, which refreshData calls.
     */
    @Override
    public void setupViews() {

    }


    private void readIntentExtras() {
        // A missing lost flag reads as false.
        reportedLost = getIntent().getBooleanExtra(com.beltera.mcs.u.a("", 5), false);
        cardId = getIntent().getStringExtra(com.beltera.mcs.u.a("", 783));

        if (getIntent().hasExtra(com.beltera.mcs.u.a("", 4))) {
            Bundle extras = getIntent().getExtras();
            if (extras.get(com.beltera.mcs.u.a("", 123)) != null) {
                groupId = getIntent().getExtras().get(com.beltera.mcs.u.a("", 5)).toString();
            }
        }
        // Makes sure groupId is never null after this method, using the app's default group id as
        // the fallback.
        if (groupId == null) {
            groupId = getApplicationContext().getString(StringResourceIds.app_default_group_id);
        }
        // Optional JSON extra; a parse failure leaves results null, so nothing is saved.
        String clickToCallDtls = getIntent().getStringExtra(com.beltera.mcs.u.a("", 1575));
        if (clickToCallDtls != null) {
            Map<String, Object> results = null;
            try {
                results = JsonUtils.toMap(clickToCallDtls);
            } catch (IOException e) {

            }
            if (results != null && results.containsKey(com.beltera.mcs.u.a("", 5))) {

                ArrayList reportLostDetails = (ArrayList) results.get(com.beltera.mcs.u.a("", 4));
                // Saves the list to ListPreferences before updateRowVisibility runs, because that
                // method's hasEntryFor checks read the saved list.
                ListPreferences.getInstance(this).saveList(reportLostDetails);
            }
        }
        // May be null when the extra is absent; ClickToCallManager.getFeature receives it as is.
        clickToCallModel = (ClickToCallModel) getIntent().getSerializableExtra(com.beltera.mcs.u.a("", 4));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loader id 0 is the one handled by onCreateLoader and onLoadFinished.
        initLoaders(new int[]{0});
    }

    @Override
    public void refreshData() {

        // Rebuilds the whole layout, so the row views and their listeners are created again.
        initViews();

    }

    public void initViews() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(com.beltera.mcs.u.a("", 4));
        View layout = inflater.inflate(LayoutIds.app_manage_card_options, null);
        // Replaces the drawer content, so the findViewById calls below look up rows in the newly
        // inflated layout.
        replaceContent(layout);
        showTitleBar();
        // Sets the accessibility and focus order so that focus moves from the title bar's left
        // icon to the card summary row.
        leftIconView.setNextFocusForwardId(ViewIds.row_card_summary);
        leftIconView.setAccessibilityTraversalAfter(ViewIds.titlebar_text);
        // Must run before updateRowVisibility, which needs clickToCallModel and the saved list
        // from the intent.
        readIntentExtras();
        reportLostRow = (LinearLayout) findViewById(ViewIds.manage_card_option_report_lost);
        reportLostRow.setOnClickListener(this);
        activateCardRow = (LinearLayout) findViewById(ViewIds.manage_card_option_activate_card);
        activateCardRow.setOnClickListener(this);
        sharedUsersRow = (LinearLayout) findViewById(ViewIds.manage_card_option_shared_card_users);
        sharedUsersRow.setOnClickListener(this);
        reissuanceRow = (LinearLayout) findViewById(ViewIds.manage_card_reissuance);
        reissuanceRow.setOnClickListener(this);
        travelPlanRow = (LinearLayout) findViewById(ViewIds.manage_card_option_travel_plan);
        travelPlanRow.setOnClickListener(this);
        setPinRow = (LinearLayout) findViewById(ViewIds.manage_card_option_set_pin);
        setPinRow.setOnClickListener(this);

        // Must come after every row field is assigned, because it sets their visibility directly.
        updateRowVisibility();
    }

    /**
     * Only makes rows VISIBLE and never hides them, so rows whose conditions fail keep their
     * layout visibility.
     */
    private void updateRowVisibility() {
        boolean activateCardEnabled = ClickToCallManager.getInstance().isFeatureEnabled(this,
                ClickToCallManager.FEATURE_TYPE.ACTIVATE_CARD);
        // With click-to-call enabled, the row depends on the model offering the feature; with it
        // disabled, it depends on isSharedCardAllowed. For example, enabled with no matching
        // feature hides the row even when sharing is allowed.
        if (activateCardEnabled
                && ClickToCallManager.getInstance().getFeature(clickToCallModel, ClickToCallManager.FEATURE_TYPE.ACTIVATE_CARD) != null
                || !activateCardEnabled && isSharedCardAllowed()) {
            activateCardRow.setVisibility(View.VISIBLE);
        }
        boolean reportLostEnabled = ClickToCallManager.getInstance().isFeatureEnabled(this,
                ClickToCallManager.FEATURE_TYPE.REPORT_LOST);
        // Uses the same pattern, with isSetPinEnabled as the fallback when click-to-call is
        // disabled.
        if (reportLostEnabled
                && ClickToCallManager.getInstance().getFeature(clickToCallModel, ClickToCallManager.FEATURE_TYPE.REPORT_LOST) != null
                || !reportLostEnabled && isSetPinEnabled()) {
            reportLostRow.setVisibility(View.VISIBLE);
        }
        // The PIN row has no non-click-to-call path, which matches onClick, where it always goes
        // through ClickToCallManager.
        if (ClickToCallManager.getInstance().isFeatureEnabled(this,
                ClickToCallManager.FEATURE_TYPE.SET_PIN)
                && ClickToCallManager.getInstance().getFeature(clickToCallModel, ClickToCallManager.FEATURE_TYPE.SET_PIN) != null) {
            setPinRow.setVisibility(View.VISIBLE);
        }
        if (ListPreferences.getInstance(this).hasEntryFor(com.beltera.mcs.v.a(493, ""))) {
            reissuanceRow.setVisibility(View.VISIBLE);
        }

        // Needs both the feature flag and a saved list entry.
        if (SavedItemsStore.getInstance(this).isFeatureSupported(com.beltera.mcs.v.a(5, ""))
                && ListPreferences.getInstance(this).hasEntryFor(com.beltera.mcs.v.a(-59, ""))) {
            travelPlanRow.setVisibility(View.VISIBLE);
        }
    }

    private boolean isSharedCardAllowed() {
        return ListPreferences.getInstance(this).hasEntryFor(com.beltera.mcs.u.a("", 231)) &&
                SavedItemsStore.getInstance(getApplicationContext()).isFeatureSupported(com.beltera.mcs.u.a("", 108));
    }

    private boolean isSetPinEnabled() {
        return ListPreferences.getInstance(this).hasEntryFor(com.beltera.mcs.v.a(3, ""));
    }

    @Override
    public void progressedToNextState(String currentState) {
        // A workflow moving to its next state means it has loaded, so the loading dialog from its
        // start method is closed.
        dismissDialog();
    }

    @Override
    public void onError(McsApiResponse<?> error) {
        // Both error callbacks route to onCancel, which closes the dialog and then runs the base
        // cancel handling.
        onCancel();
    }

    private void showTitleBar() {
        setupTitleBar(true, true, false, getString(StringResourceIds.app_cards_manage_card_text));
    }

    /**
     * Raw overload that casts the data to Cursor and forwards it to the typed handler.
     */
    @Override
    public void onLoadFinished(Loader loader, Object data) {
        try {
            onLoadFinished(loader, (Cursor) data);
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    @Override
    public Loader<Cursor> onCreateLoader(int loaderId, Bundle bundle) {
        // Queries CardsProvider with the selection bound to cardId, so the cursor holds only this
        // card's rows; any other loader id returns null.
        if (loaderId == 0) {
            StringBuilder builder = new StringBuilder();
            builder.append(CardsProvider.CONTENT_URI).append(com.beltera.mcs.u.a("", 4));
            Uri uri = Uri.parse(builder.toString());
            return (new CursorLoader(this, uri,
                    cursorProjection, com.beltera.mcs.u.a("", 78), new String[]{cardId},
                    null));
        }
        return null;
    }

    @Override
    public void onCancel() {
        try {
            dismissDialog();
            super.onCancel();
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void onBackPressed() {
        // setResult has to come before super.onBackPressed finishes the activity, or the caller
        // would not receive it.
        if (shouldSetResult) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public void onError(int httpCode, String errorMessage) {
        onCancel();
    }

    @Override
    public void onClick(View v) {
        try {
            // Rows are matched by identity against the fields set in initViews.
            if (v == reportLostRow) {

                // Report-lost and activate-card use ClickToCallManager when it has the feature
                // enabled and the local flow otherwise, matching the conditions in
                // updateRowVisibility.
                if (ClickToCallManager.getInstance().isFeatureEnabled(this,
                        ClickToCallManager.FEATURE_TYPE.REPORT_LOST)) {
                    ClickToCallManager.getInstance().handleFeature(this, ClickToCallManager.FEATURE_TYPE.REPORT_LOST,
                            sharedUsersEmpty, clickToCallModel, this);
                } else
                    startReportLost();

            } else if (v == sharedUsersRow) {
                openShareCardUsers();
            } else if (v == activateCardRow) {

                if (ClickToCallManager.getInstance().isFeatureEnabled(this,
                        ClickToCallManager.FEATURE_TYPE.ACTIVATE_CARD)) {
                    ClickToCallManager.getInstance().handleFeature(this, ClickToCallManager.FEATURE_TYPE.ACTIVATE_CARD,
                            sharedUsersEmpty, clickToCallModel, this);
                } else
                    startActivateCard();
            } else if (v == reissuanceRow) {
                startReissuance();
            } else if (v == travelPlanRow) {
                openTravelPlan();
            } else if (v == setPinRow) {
                ClickToCallManager.getInstance().handleFeature(this, ClickToCallManager.FEATURE_TYPE.SET_PIN,
                        sharedUsersEmpty, clickToCallModel, this);

            }
        } catch (NullPointerException e) {
        }
    }

    private void openTravelPlan() {
        try {
            Intent intent = new Intent(getApplicationContext(), TravelPlanActivity.class);
            intent.putExtra(com.beltera.mcs.u.a("", 44), cardId);
            intent.putExtra(com.beltera.mcs.u.a("", 49), groupId);
            startActivity(intent);
        } catch (NullPointerException e) {
        }
    }

    private void openShareCardUsers() {
        Intent intent = new Intent(getApplicationContext(), ShareCardUsersListActivity.class);
        intent.putExtra(com.beltera.mcs.u.a("", 25), cardId);
        intent.putExtra(com.beltera.mcs.u.a("", 285), groupId);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request code 1 is the code used by requestLocationPermissions.
            case 1:

                // An empty result array, which can happen if the request is interrupted, is
                // handled as a denial.
                if (grantResults.length > 0
                        && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {
                    ClickToCallManager.getInstance().onPermissionGranted();
                } else {
                    // The rationale check is false when the user has chosen not to be asked again,
                    // which is handled as a permanent denial; true means the permission can be
                    // requested again.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, com.beltera.mcs.u.a("", -69))) {
                        ClickToCallManager.getInstance().onPermissionDenied();
                    } else {
                        ClickToCallManager.getInstance().onPermissionPermanentlyDenied();
                    }
                }
                break;

        }
    }

    @Override
    public void requestLocationPermissions() {
        String[] LOCATION_PERMISSIONS = {
                com.beltera.mcs.v.a(39, "")
        };
        // Uses request code 1 so the answer reaches the case handled in
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, LOCATION_PERMISSIONS,
                1);

    }

    @Override
    public void onRefresh() {
        // A refresh sends the card-details request again and shows the loading dialog.
        requestCardDetails();
    }
}
