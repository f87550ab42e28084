package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.beltera.mcs.adapters.MerchantTransactionAdapter;
import com.beltera.mcs.adapters.TransactionItem;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.controller.DispatchController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.IntegerResources;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.model.Help;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.CharJoiner;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity dedicated to handle transaction alert and controls preferences.
 * <p>
 * This activity has two ways of purposes the user can be at.
 * 1.user at transaction alert preferences screen.
 * 2.user at transaction control preferences screen.
 */
public class TransactionAlertActivity extends BaseDrawerActivity implements View.OnClickListener {
    /**
     * value for the transaction control type.means we are dealing with control transactions.
     */
    final private static int TRANSACTION_TYPE_CONTROL = 6;
    /**
     * value for the transaction alert type.means we are dealing with alert transactions.
     */
    final private static int TRANSACTION_TYPE_ALERT = 5;
    /**
     * The selected card id for which we are updating the preferences.
     */
    private String cardId;
    /**
     * the generic adapter used to display the transaction items in the list view.
     */
    private MerchantTransactionAdapter adapter;

    /**
     * The list of transaction alerts or control items to be displayed in the list view.
     */
    private ArrayList<TransactionItem> transactionItems = new ArrayList<TransactionItem>();
    /**
     * The title of the activity.
     */
    private TextView transactionStatusTitle;
    /**
     * The text description of the transaction alert or control preferences.
     */
    private TextView transactionAlertDesc;
    /**
     * layout display the card info
     */
    private RelativeLayout rootLayout2;
    /**
     * the name of the user set the preferences for the specific card.
     */
    private String userName2;
    /**
     * The intro message for users without control access permission that
     * tells them they can only view selected transactions preferences.
     */
    protected TextView restrictedAccessIntro;
    /**
     * The list view that contains the available transactions items ALERTS/CONTROLS.
     */
    protected ListView transactionList;

    /**
     * The text view to display the card number.
     */
    protected TextView cardNumberText;
    /**
     * holds the transaction type.either TRANSACTION_TYPE_CONTROL or TRANSACTION_TYPE_ALERT.
     */
    private int transactionType = 0;
    /**
     * boolean flag has value true means the current preferences display the user have
     * permission to do it.otherwise the current preferences displayed are read only.
     */
    protected boolean actionEnabled = false;
    /**
     * the toggle used to controls the ON/OFF of the activitiy features.
     */
    protected ToggleButton transactionToggle;
    /**
     * holds the rows the transaction items are built from
     */
    private List<Object> rawTransactions;
    /**
     * holds the rows used to check the write permission
     */
    private List<Object> controlRows;

    /**
     * The toggle state as loaded from the card data.
     */
    boolean savedChecked = false;
    /**
     * The selected transaction types bitmap as loaded from the card data.
     */
    int savedType = 0;

    /**
     * Listener for the ON/OFF toggle.
     */
    @SuppressLint("RestrictedApi")
    CompoundButton.OnCheckedChangeListener checkedListener = (button, isChecked) -> onToggleChanged(button, isChecked);

    /**
     * The callback of the dialog asking the user to save his/her changes.
     */
    EmptyListenerAdapter callback = new EmptyListenerAdapter() {
        @Override
        public void onStart() {
            // call the save method to submit the preferences to the server
            submitPreferences(true);
            if (isRecreating) {
                handleBack(isRecreating);
            }
        }

        @Override
        public void onStop() {
            handleBack(isRecreating);
        }
    };

    /**
     * all fields to be used in the query to obtain the card from the cards provider.
     */
    final static String[] projectionColumns = new String[]{StringDecoder.decode("", 110),
            StringDecoder.decode("", 4),
            StringDecoder.decode("", -38),
            StringDecoder.decode("", 4),
            StringDecoder.decode("", 4),
            StringDecoder.decode("", -74),
            StringDecoder.decode("", 3233),
            StringDecoder.decode("", 2021),
            StringDecoder.decode("", 30),
            StringDecoder.decode("", 3),
            StringDecoder.decode("", -91),
            StringDecoder.decode("", 6)};

    /**
     * Compare two transaction item objects using their order property.
     *
     * @param firstObject  The first object to be compared.
     * @param secondObject The second object to be compared.
     * @return The difference between the order of the first and the second object.
     */
    private static int compareItems(TransactionItem firstObject, TransactionItem secondObject) {
        return (firstObject.getOrder()) - (secondObject.getOrder());
    }

    /**
     * This method is responsible for process the result of card data getting from the server.
     *
     * @param commandData The actual server returned data.
     * @param status      The status integer of the command execution.
     */
    private String processCardResult(Map<String, Object> commandData, int status) {
        String message = resolveServerMessage(commandData, userName2);

        // Failure or Server Busy.show the Alert
        if (status == -1 || status == 2) {
            if (message.length() > 0) {
                showAlert(message, false);
            }
        } else if (status == 0) {
            if (isRecreating) {
                handleBack(isRecreating);
            } else {
                setResult(111);
                finish();
            }
        }

        return message;
    }

    /**
     * Action that will be run after the toggle state was changed
     * which means from ON to OFF or vice versa.
     *
     * @param view      The toggle whose state changed.
     * @param isChecked Tells if the toggle is checked now.
     */
    private void onToggleChanged(CompoundButton view, boolean isChecked) {
        if (isChecked) {
            // mark all the rows as editable
            setAllItemsChecked(true);

            actionButton.setVisibility(View.VISIBLE);
            transactionList.setAccessibilityTraversalAfter(ViewIds.transactionStatus);
            transactionList.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            transactionList.setFocusable(true);
            rootLayout2.setContentDescription(transactionStatusTitle.getText().toString() + transactionAlertDesc.getText().toString() + getString(StringResourceIds.toggle_checked));
        } else {
            // mark all items as read only.
            setAllItemsChecked(false);

            actionButton.setVisibility(View.VISIBLE);
            actionButton.setAccessibilityTraversalAfter(ViewIds.transactionStatus);
            transactionList.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            transactionList.setFocusable(false);
            rootLayout2.setContentDescription(transactionStatusTitle.getText().toString() + transactionAlertDesc.getText().toString() + getString(StringResourceIds.toggle_unchecked));
        }
    }

    /**
     * Shows up the card details in the top of this activity.
     *
     * @param cardNumber      The card number to be shown.
     * @param countrySiteCode The country site code of the card to be shown.
     * @param brandName       The brnad name of the card to be shown.
     * @param cardAlias       The card's alias to be shown.
     */
    private void showCardInfo(String cardNumber, String brandName, String countrySiteCode, String cardAlias) {
        if (brandName != null) {
            String splittedBrandName = brandName.replace(" ", "");

            if (splittedBrandName.length() > 5)
                splittedBrandName = splittedBrandName.substring(splittedBrandName.length() - 4, splittedBrandName.length());
            cardNumberText.setContentDescription(new StringBuilder().append(AssetStringStore.findLocalizedValue(getApplicationContext(), countrySiteCode, cardNumber)).append(getString(StringResourceIds.app_global_placeholderEndingIn_text)).append(CharJoiner.joinWithCommas(splittedBrandName)).toString());
            cardNumberText.setText(new StringBuilder().append(AssetStringStore.findLocalizedValue(getApplicationContext(), countrySiteCode, cardNumber)).append(getString(StringResourceIds.app_card_number_prefix_text)).append(splittedBrandName).toString());
        }
        // the user names
        OnDotAppUtils.showUserNames(this, cardAlias, (ViewFlipper) findViewById(ViewIds.vfUserNames), null, true);
    }

    /**
     * Detect if the transaction action is available by searching the response.
     *
     * @param responseKey          The key in cache that contians the specific control.
     * @param responseCommandCode  The command code that is used to control.
     * @param responseControlIdent The data type used for the command to execute.
     * @return True if the preferences the user seeing is enabled. false otherwise.
     */
    private boolean hasMatchingRow(int responseKey, int responseCommandCode, String responseControlIdent) {
        return containsEntry(controlRows, responseKey, responseCommandCode, responseControlIdent);
    }

    /**
     * Build the transaction items shown in the list from the loaded rows.
     */
    private void buildTransactionItems() {
        if (transactionItems == null) {
            transactionItems = new ArrayList<TransactionItem>();
        }

        transactionItems.clear();

        if (rawTransactions != null && !rawTransactions.isEmpty()) {

            for (Object cardObject : rawTransactions) {
                HashMap<String, Object> cardRow = (HashMap<String, Object>) cardObject;

                int rowID = Integer.parseInt(cardRow.get(StringLookup.lookup(13, "")).toString());

                String title = cardRow.get(StringLookup.lookup(6, "")).toString();
                String description = "";
                if (cardRow.get(StringLookup.lookup(52, "")) != null)
                    description = cardRow.get(StringLookup.lookup(4, "")).toString();

                if (!TextUtils.isEmpty(description)) {
                    String configurableDescription = String.format(getString(StringResourceIds.app_transactionAlerts_configurableDescription_string), title);
                    if (transactionType != TRANSACTION_TYPE_ALERT)
                        configurableDescription = String.format(getString(StringResourceIds.app_transactionControls_configurableDescription_string), title);
                    description = (new StringBuilder().append(description).append("").append(configurableDescription)).toString();
                }

                TransactionItem item = new TransactionItem(rowID, title, description);
                transactionItems.add(item);
            }
        }

        Collections.sort(transactionItems, new Comparator<TransactionItem>() {
            @Override
            public int compare(final TransactionItem object1, final TransactionItem object2) {
                return compareItems(object1, object2);
            }
        });
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        onLoadFinished(loader, (Cursor) data);
    }

    @SuppressLint("RestrictedApi")
    public void applyPreferences(String userName, String brandName, String cardAlias,
                                 String countrySiteCode, String bankName, int[] permissionFlags,
                                 String cardNumberEnc) {
        boolean toggleValue = false;
        savedChecked = false;

        savedType = 0;
        showCardInfo(cardNumberEnc, brandName, countrySiteCode, cardAlias);

        // Determine the permission based on the transaction type

        int requiredPermission = getResources().getInteger(IntegerResources.app_supportedfeature_AuthWriteCapabilityBitmap_value);
        int requiredTransactions = permissionFlags[5];

        if (transactionType == TRANSACTION_TYPE_ALERT) {
            requiredPermission = getResources().getInteger(IntegerResources.app_supportedfeature_AlertWriteCapabilityBitmap_value);
            requiredTransactions = permissionFlags[4];

        }

        if (transactionType == TRANSACTION_TYPE_ALERT) {
            // Check the Toggle and adjust the items
            toggleValue = DeviceInfoUtils.isBitSet(permissionFlags[0], 3);
            transactionToggle.setChecked(toggleValue);
            updateToggleDescription();
            savedChecked = toggleValue;

            savedType = permissionFlags[1];
            updateItemSelection(permissionFlags[1]);
        } else {
            toggleValue = DeviceInfoUtils.isBitSet(permissionFlags[2], 3);
            transactionToggle.setChecked(toggleValue);
            updateToggleDescription();
            savedChecked = toggleValue;

            savedType = permissionFlags[3];

            updateItemSelection(permissionFlags[3]);
        }

        // Adjust Items based on the toggle
        setAllItemsChecked(transactionToggle.isChecked());
        transactionToggle.setOnCheckedChangeListener(checkedListener);
        restrictedAccessIntro.setVisibility(View.GONE);
        findViewById(ViewIds.line_1).setVisibility(View.GONE);

        actionEnabled = false;
        // Determine if we have enough permission based on the bitmap
        if (hasMatchingRow(requiredTransactions, requiredPermission, StringLookup.lookup(2, ""))) {
            actionEnabled = true;
        }

        float viewAlpha = (actionEnabled) ? 1 : 0.4f;

        // Disable/Enable any view in this activity based on the control level
        // to indicate the current permission
        if (transactionType == TRANSACTION_TYPE_CONTROL) {
            actionButton.setAlpha(viewAlpha);
            transactionToggle.setAlpha(viewAlpha);
            transactionStatusTitle.setAlpha(viewAlpha);
            transactionToggle.setEnabled(actionEnabled);
            actionButton.setEnabled(actionEnabled);

            setAllItemsChecked(actionEnabled && transactionToggle.isChecked());
            if (actionEnabled == false) {
                restrictedAccessIntro.setVisibility(View.VISIBLE);
                findViewById(ViewIds.line_1).setVisibility(View.VISIBLE);
                actionButton.setVisibility(View.GONE);
            } else {
                restrictedAccessIntro.setVisibility(View.GONE);
            }
        }
    }

    protected void loadCardLists() {
        // Load the rows the transaction items are built from
        AssetStringStore store = AssetStringStore.getInstance();
        rawTransactions = store.getList(getApplicationContext(), StringDecoder.decode("", 6),
                StringDecoder.decode("", 4), userName2);

        // Load the rows used for the permission check
        store = AssetStringStore.getInstance();
        controlRows = store.getList(getApplicationContext(), StringDecoder.decode("", 188),
                StringDecoder.decode("", 123), userName2);
    }

    protected void updateToggleDescription() {

        if (transactionToggle.isChecked()) {
            // Update the accessibility of the list as checked
            transactionList.setAccessibilityTraversalAfter(ViewIds.transactionStatus);
            transactionList.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            transactionList.setFocusable(true);
            // update the parent with checked description
            rootLayout2.setContentDescription(transactionStatusTitle.getText().toString() + transactionAlertDesc.getText().toString() + " " + getString(StringResourceIds.toggle_checked));
            transactionToggle.setContentDescription(transactionStatusTitle.getText().toString());
        } else {
            // Update the accessibility of the list as unchecked
            actionButton.setAccessibilityTraversalAfter(ViewIds.transactionStatus);
            transactionList.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            transactionList.setFocusable(false);
            // update the parent with unchecked description
            rootLayout2.setContentDescription(transactionStatusTitle.getText().toString() + transactionAlertDesc.getText().toString() + " " + getString(StringResourceIds.toggle_unchecked));
            transactionToggle.setContentDescription(transactionStatusTitle.getText().toString());
        }

    }

    public void updateItemSelection(int permissionFlag) {
        if (transactionItems != null && !transactionItems.isEmpty()) {
            for (int p = 0; p < transactionItems.size(); p++) {
                transactionItems.get(p).setChecked(false);
                if (DeviceInfoUtils.isBitSet(permissionFlag, transactionItems.get(p).getId())) {
                    transactionItems.get(p).setChecked(true);
                }
            }

            adapter.notifyDataSetChanged();
        }
        logoImage.setVisibility(View.GONE);
        logoImage.setFocusable(false);
        logoImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

    }

    protected void submitPreferences(boolean isRefresh) {
        // Check the Permission and Submit the preferences to the server

        if (controller == null) {
            controller = new DispatchController(this, this);
        }

        // Flags for the transaction items
        int encap = 0;

        // Check All the items
        for (TransactionItem transactionItem : transactionItems) {
            if (transactionItem.isChecked()) {
                int capability = transactionItem.getId();
                encap += DeviceInfoUtils.sumPowersOfTwo(capability);
            }
        }

        int capabilities = 0;
        int transactionCapabilitiesBitmap = 0;
        if (transactionToggle.isChecked()) {
            capabilities = DeviceInfoUtils.sumPowersOfTwo(3);

            // Check if we have nothing selected and we are not refreshing

            if (encap == 0 && isRefresh == false) {
                String message = getString(StringResourceIds.app_alertpreferene_enableAtleastOneTransactionType_text);
                if (transactionType == TRANSACTION_TYPE_CONTROL) {
                    message = getString(StringResourceIds.app_controlpreferene_enableAtleastOneTransactionType_text);
                }
                showDialog(null, getString(StringResourceIds.app_appName_value), message,
                        getString(StringResourceIds.app_global_ok_text), null,
                        null);
                return;
            }
        }

        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put(StringLookup.lookup(21, ""), new BigInteger(cardId));

        if (transactionType == TRANSACTION_TYPE_CONTROL) {
            transactionCapabilitiesBitmap = DeviceInfoUtils.sumPowersOfTwo(6);
            params.put(StringLookup.lookup(140, ""), transactionCapabilitiesBitmap);
            HashMap<String, Object> transaction = new HashMap<String, Object>();
            transaction
                    .put(StringLookup.lookup(-1, ""), DeviceInfoUtils.sumPowersOfTwo(3));
            transaction.put(StringLookup.lookup(2989, ""), capabilities);
            transaction.put(StringLookup.lookup(275, ""), encap);
            params.put(StringLookup.lookup(92, ""), transaction);
        } else {
            transactionCapabilitiesBitmap = DeviceInfoUtils.sumPowersOfTwo(5);
            params.put(StringLookup.lookup(31, ""), transactionCapabilitiesBitmap);
            HashMap<String, Object> transaction = new HashMap<String, Object>();
            transaction.put(StringLookup.lookup(-5, ""), DeviceInfoUtils.sumPowersOfTwo(3));
            transaction.put(StringLookup.lookup(4, ""), capabilities);
            transaction.put(StringLookup.lookup(12, ""), encap);
            // Add the Transaction Object as an extra
            params.put(StringLookup.lookup(1617, ""), transaction);
        }

        controller.sendRequest(StringLookup.lookup(50, ""), params);
    }

    public void setAllItemsChecked(boolean isChecked) {
        if (rawTransactions != null && !rawTransactions.isEmpty()) {
            for (int p = 0; p < rawTransactions.size(); p++) {
                transactionItems.get(p).setEditable(isChecked);
                if (!isChecked) {
                    transactionItems.get(p).setDirty(true);
                }
            }

            adapter.setEditable(isChecked);
            adapter.notifyDataSetChanged();
        }
        logoImage.setVisibility(View.GONE);
        logoImage.setFocusable(false);
        logoImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == 0) {
            // Returns a new CursorLoader
            return new CursorLoader(this, CardsProvider.CONTENT_URI, // Table
                    // to
                    // query
                    projectionColumns, // Projection to return
                    StringLookup.lookup(4, "") + cardId + "", null, // No
                    // selection
                    // arguments
                    null // Default sort order
            );
        }
        return null;
    }

    @Override
    public void setupViews() {
        if (controller == null) {
            controller = new DispatchController(this, this);
        }

        controller.sendRequest(StringLookup.lookup(5, ""),
                controller.buildParams(cardId));
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void refreshData() {
        // Extend the Base Layout
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringLookup.lookup(5, ""));

        // Add the preference View to the content
        View scanView = inflater.inflate(LayoutIds.layout_transaction_preference, null);
        replaceContent(scanView);

        // Read in the passed parameters
        Intent intent = getIntent();

        transactionType = intent.getIntExtra(StringLookup.lookup(799, ""), TRANSACTION_TYPE_ALERT);

        // Read in the passed parameters
        intent = getIntent();
        cardId = intent.getStringExtra(StringLookup.lookup(107, ""));

        if (getIntent().hasExtra(StringLookup.lookup(1197, "")) &&
                getIntent().getStringExtra(StringLookup.lookup(3245, "")) != null) {
            userName2 = getIntent().getStringExtra(StringLookup.lookup(45, ""));
        }
        intent = getIntent();
        String brandName = intent.getStringExtra(StringLookup.lookup(6, ""));
        intent = getIntent();
        String cardAlias = intent.getStringExtra(StringLookup.lookup(-72, ""));
        intent = getIntent();
        String countrySiteCode = intent.getStringExtra(StringLookup.lookup(825, ""));

        if (transactionType == TRANSACTION_TYPE_CONTROL) {
            transactionStatusTitle = (TextView) findViewById(ViewIds.transaction_status_title);
            transactionAlertDesc = (TextView) findViewById(ViewIds.transaction_alert_desc);
            restrictedAccessIntro = (TextView) findViewById(ViewIds.restricted_access_intro);

            // Setup the title and the Text
            transactionStatusTitle.setText(StringResourceIds.select_transaction_control);
            transactionAlertDesc.setText(StringResourceIds.app_preference_transactionControlDesc_text);

            // Setup the footer
            setupTitleBar(true, true, false,
                    getString(StringResourceIds.transaction_control));

            // Help
            Help.getSharedInstance().setOpId(
                    getString(StringResourceIds.helpid_control_transaction_prefernce));

        } else {
            transactionStatusTitle = (TextView) findViewById(ViewIds.transaction_status_title);
            transactionAlertDesc = (TextView) findViewById(ViewIds.transaction_alert_desc);
            restrictedAccessIntro = (TextView) findViewById(ViewIds.restricted_access_intro);

            // Setup the Text
            transactionAlertDesc.setText(StringResourceIds.app_preference_transactionAlertDesc_text);

            // Setup the footer
            setupTitleBar(true, true, false,
                    getString(StringResourceIds.transaction_alert));

            // Help
            Help.getSharedInstance().setOpId(
                    getString(StringResourceIds.helpid_alert_transaction_prefernce));
        }
        // Hide the Logo
        logoImage.setVisibility(View.GONE);
        logoImage.setFocusable(false);
        logoImage.setClickable(false);
        logoImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        rootLayout2 = (RelativeLayout) findViewById(ViewIds.layout);
        transactionToggle = (ToggleButton) findViewById(ViewIds.transactionStatus);

        // Keep the toggle off by default
        transactionToggle.setChecked(false);
        // Find the List View
        transactionList = (ListView) findViewById(ViewIds.transaction_alert_items);
        cardNumberText = (TextView) findViewById(ViewIds.txtCardNumber);
        TextView headerTitle = (TextView) findViewById(ViewIds.titlebar_text);

        // Update the accessibility descriptions for the toggle state
        updateToggleDescription();

        // Show the action button on the Title Bar
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setOnClickListener(this);

        // Load the Card List
        loadCardLists();

        // Build the Transaction Alert Items
        buildTransactionItems();

        // Set the Adapter
        adapter = new MerchantTransactionAdapter(this, false, transactionItems);
        transactionList.setAdapter(adapter);

        // Toggle the Row
        setAllItemsChecked(false);

        // Set the Traversal Order
        leftIconView.setAccessibilityTraversalAfter(ViewIds.titlebar_text);
        leftIconView.setAccessibilityTraversalBefore(ViewIds.vfUserNames);
        headerTitle.setAccessibilityTraversalAfter(ViewIds.action_button);

        // Set the Card Info
        showCardInfo(userName2, brandName, countrySiteCode, cardAlias);

    }

    @Override
    public void onBackPressed() {
        onRefresh(false);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == ViewIds.action_button) {
            // Submit the preferences
            submitPreferences(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read in the passed parameters
        this.needsRefresh = true;
        Intent intent = getIntent();
        cardId = intent.getStringExtra(StringLookup.lookup(167, ""));
        initLoaders(new int[]{0});
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        super.focusAfterDelay(1000L);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onPostResume();

    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        super.onLoadFinished(loader, cursor);
        // Cursor that holds the result of the query
        if (cursor != null && loader.getId() == 0) {

            while (cursor.moveToNext()) {
                String userName = cursor.getString(cursor.getColumnIndex(StringLookup.lookup(-22, "")));
                String brandName = cursor.getString(cursor.getColumnIndex(StringLookup.lookup(165, "")));
                String cardAlias = cursor.getString(cursor.getColumnIndex(StringLookup.lookup(4, "")));
                String bankName = cursor.getString(cursor.getColumnIndex(StringLookup.lookup(2, "")));
                int alertStatus = cursor.getInt(cursor.getColumnIndex(StringLookup.lookup(31, "")));
                int alertTypes = cursor.getInt(cursor.getColumnIndex(StringLookup.lookup(5, "")));
                int controlStatus = cursor.getInt(cursor.getColumnIndex(StringLookup.lookup(39, "")));
                int controlTypes = cursor.getInt(cursor.getColumnIndex(StringLookup.lookup(77, "")));
                int alertCapability = cursor.getInt(cursor.getColumnIndex(StringLookup.lookup(5, "")));
                int controlCapability = cursor.getInt(cursor.getColumnIndex(StringLookup.lookup(118, "")));
                String countrySiteCode = cursor.getString(cursor.getColumnIndex(StringLookup.lookup(4, "")));
                String cardNumberEnc = cursor.getString(cursor.getColumnIndex(StringLookup.lookup(1197, "")));
                int[] permissions = new int[6];
                permissions[0] = alertStatus;
                permissions[1] = alertTypes;
                permissions[2] = controlStatus;
                permissions[3] = controlTypes;
                permissions[4] = alertCapability;
                permissions[5] = controlCapability;
                applyPreferences(userName, brandName, cardAlias, countrySiteCode, bankName, permissions, cardNumberEnc);
            }
        }
    }

    @Override
    public void onRefresh(boolean doItNow) {
        isRecreating = doItNow;
        // Check if any items are selected
        int encap = 0;
        // Check All the items
        for (TransactionItem transactionItem : transactionItems) {
            if (transactionItem.isChecked()) {
                int capability = transactionItem.getId();
                encap += DeviceInfoUtils.sumPowersOfTwo(capability);
            }
        }
        EmptyListenerAdapter dialogCallback = null;
        String message = null;
        String positiveButtonText = null;
        String negativeButtonText = null;
        String title = null;
        // check if the check status changed
        if (transactionToggle.isChecked()) {
            if (savedChecked != transactionToggle.isChecked()) {
                if (encap != 0) {
                    dialogCallback = callback;
                    title = getString(StringResourceIds.app_appName_value);
                    message = getString(StringResourceIds.confirm_changes_save);
                    positiveButtonText = getString(StringResourceIds.app_global_yes_text);
                    negativeButtonText = getString(StringResourceIds.app_global_no_text);
                    showDialog(dialogCallback, title, message, positiveButtonText,
                            negativeButtonText, null);
                } else {
                    submitPreferences(false);
                }
                return;
            }

            // check if the selected value changed
            if (savedType != encap) {
                if (encap != 0) {
                    dialogCallback = callback;
                    title = getString(StringResourceIds.app_appName_value);
                    message = getString(StringResourceIds.confirm_changes_save);
                    positiveButtonText = getString(StringResourceIds.app_global_yes_text);
                    negativeButtonText = getString(StringResourceIds.app_global_no_text);
                    showDialog(dialogCallback, title, message, positiveButtonText,
                            negativeButtonText, null);
                } else {
                    submitPreferences(false);
                }
                return;
            }
        } else if (savedChecked != transactionToggle.isChecked()) {
            dialogCallback = callback;
            title = getString(StringResourceIds.app_appName_value);
            message = getString(StringResourceIds.confirm_changes_save);
            positiveButtonText = getString(StringResourceIds.app_global_yes_text);
            negativeButtonText = getString(StringResourceIds.app_global_no_text);
            showDialog(dialogCallback, title, message, positiveButtonText, negativeButtonText,
                    null);
            return;
        }
        handleBack(isRecreating);
    }

    @Override
    public void onData(Map<String, Object> data) {

        // Check if this contains a valid CMD field
        if (data == null) {
            return;
        }

        // Get the cmd
        String cmd = getOptionalString(data);

        // Handle in case of finish
        if (handleCloseCommand(cmd)) {
            return;
        }

        // If there is no data return
        Map<String, Object> commandData = extractMap(data);

        if (commandData == null) {
            return;
        }

        // The status code
        int code = parseStatusCode(commandData);
        // Process the reponse
        processCardResult(commandData, code);
        if (cmd.equalsIgnoreCase(StringDecoder.decode("", -57)) && code == 4) {
            showAlert(getApplicationContext().getString(StringResourceIds.app_partial_success_cardlist), true);
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }
}
