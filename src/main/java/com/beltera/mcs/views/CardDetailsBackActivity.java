/*
 * Shows one card's detail page: the card id comes from the launching intent, loader 0 reads that
 * card's row from CardsProvider, and bindCard turns each row into an OndotCard. bindCard gathers
 * linked accounts through the card-account mapping, account and account-attribute providers, then
 * starts an asynchronous alert-status task whose callback feeds bindBalanceRows, which flags
 * card-attribute rows and hands them to the RecyclerView adapter. refreshData must have run first,
 * because it creates the adapter, separator view and detailRows that the binding steps use.
 * setupViews and a return from the additional-alerts screen (request code 301) both send a details
 * request through DispatchController, and onData shows any non-zero status as a dialog or alert.
 */
package com.beltera.mcs.views;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.adapters.BalanceListAdapter;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.controller.DispatchController;
import com.beltera.mcs.database.AccountAttributeProvider;
import com.beltera.mcs.database.AccountProvider;
import com.beltera.mcs.database.CardAccountMappingProvider;
import com.beltera.mcs.database.CardAttributeProvider;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.model.OndotAccount;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.utils.AccountBalanceUtils;
import com.beltera.mcs.utils.BalanceUtils;
import com.beltera.mcs.utils.CodeBuilder;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.additionalalerts.AdditionalAlertsActivity;
import com.beltera.mcs.views.additionalalerts.GetAdditionalAlertStatusTask;
import com.beltera.mcs.views.additionalalerts.model.AdditionalAlertStatus;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import android.os.Handler;
import android.os.Looper;

/**
 * The click listener shows a fixed help dialog, and the adapter's action callback opens the
 * additional-alerts screen for this card.
 */
public class CardDetailsBackActivity extends BaseDrawerActivity implements View.OnClickListener, BalanceListAdapter.OnActionListener {

    /**
     * Columns fetched from AccountProvider in buildLinkedAccountsInto; each column read there by
     * name through getColumnIndex has to be listed here or the lookup will not find it.
     */
    private static final String[] accountProjection;

    static {
        accountProjection = new String[]{StringDecoder.decode("", -42),
                StringDecoder.decode("", 805),
                StringDecoder.decode("", 17), StringDecoder.decode("", 3),
                StringDecoder.decode("", 32),
                StringDecoder.decode("", 95),
                StringDecoder.decode("", 72)};
    }

    /**
     * Columns fetched from the card-account mapping URI; only the account-id column is read back.
     */
    private static final String[] cardAccountMappingProjection;

    static {
        cardAccountMappingProjection = new String[]{StringDecoder.decode("", -101),
                StringDecoder.decode("", -9)};
    }

    /**
     * Projection for loader 0; bindCard reads its values by column name, so a column removed from
     * this array can no longer be found in the loaded cursor.
     */
    private static final String[] cardProjection;

    static {
        cardProjection = new String[]{StringDecoder.decode("", 2145),
                StringDecoder.decode("", 185),
                StringDecoder.decode("", 323),
                StringDecoder.decode("", 493),
                StringDecoder.decode("", 6),
                StringDecoder.decode("", 192),
                StringDecoder.decode("", 4),
                StringDecoder.decode("", -69),
                StringDecoder.decode("", 98),
                StringDecoder.decode("", 375),
                StringDecoder.decode("", 2021),
                StringDecoder.decode("", 34),
                StringDecoder.decode("", 5),
                StringDecoder.decode("", 5),
                StringDecoder.decode("", 6),
                StringDecoder.decode("", 127),
                StringDecoder.decode("", 5),
                StringDecoder.decode("", 19),
                StringDecoder.decode("", 21),
                StringDecoder.decode("", 285),
                StringDecoder.decode("", 63),
                StringDecoder.decode("", 4), StringDecoder.decode("", 609),
                StringDecoder.decode("", 110),
                StringDecoder.decode("", 6), StringDecoder.decode("", 6),
                StringDecoder.decode("", -5),
                StringDecoder.decode("", 131), StringDecoder.decode("", 6),
                StringDecoder.decode("", 1375),
                StringDecoder.decode("", 65)};
    }

    /**
     * Replaced in onCreate by the intent extra; refreshCardDetails passes it to new BigInteger, so
     * it must hold a decimal integer or that constructor throws NumberFormatException.
     */
    private String cardId = StringDecoder.decode("", 12);
    /**
     * Filter argument for AssetStringStore.getList in loadDetailRows; nothing shown here changes
     * it from empty.
     */
    private String detailsFilter = "";

    /**
     * Created in refreshData; bindBalanceRows dereferences it, so rows cannot be bound before
     * refreshData has run.
     */
    private BalanceListAdapter balanceAdapter;
    /**
     * Filled by loadDetailRows; findValueByKey casts every element to Map and reads two entries
     * from it.
     */
    private List<Object> detailRows;
    /**
     * Found in refreshData and set to View.GONE once bindBalanceRows has at least one row.
     */
    private View separatorView;

    /**
     * Posted from onPostResume; it moves focus to the title only when accessibility is enabled, so
     * without accessibility it does nothing.
     */
    private class FocusRunnable implements Runnable {
        FocusRunnable() {
        }

        @Override
        public void run() {
            if (OnDotAppUtils.isAccessibilityEnabled(CardDetailsBackActivity.this.getApplicationContext())) {
                CardDetailsBackActivity.this.focusTitleForAccessibility();
            }
        }
    }

    /**
     * Returning false from canScrollVertically stops the balance RecyclerView from scrolling
     * vertically on its own.
     */
    public class CustomLinearLayoutManager extends LinearLayoutManager {
        public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public boolean canScrollVertically() {
            return false;
        }
    }

    /**
     * The card id is taken before super.onCreate and before loader 0 starts, so the loader
     * selection and later requests see it; a missing extra yields null in place of the default.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.cardId = getIntent().getStringExtra(StringLookup.lookup(6, ""));
        super.onCreate(savedInstanceState);
        initLoaders(new int[]{0});
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs the focus step on the main thread 1500 ms after each resume; every resume posts a
        // new runnable.
        new Handler(Looper.getMainLooper()).postDelayed(new FocusRunnable(), 1500L);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        // Only loader id 0 is known here; any other id returns null.
        if (id == 0) {
            // The card id is appended to the selection text itself and no selection arguments are
            // passed.
            return new CursorLoader(this, CardsProvider.CONTENT_URI, cardProjection, StringLookup.lookup(134, "") + getCardId() + "", null, null);
        }
        return null;
    }

    private void findSeparatorView() {
        this.separatorView = findViewById(ViewIds.separator1);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        super.onLoadFinished(loader, cursor);
        // Every row returned is bound, and each bind runs its own linked-account queries and
        // starts its own alert task.
        if (cursor != null && loader.getId() == 0) {
            while (cursor.moveToNext()) {
                bindCard(cursor);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * Reads a column by name; it depends on the column being in the query projection.
     */
    String getColumnString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndex(column));
    }

    private String getCardId() {
        return cardId;
    }

    /**
     * Copies the row into a new OndotCard, then runs the linked-account queries synchronously on
     * the calling thread and finally starts the asynchronous alert load that leads to
     * bindBalanceRows.
     */
    private void bindCard(Cursor cursor) {
        OndotCard card = new OndotCard();
        card.setcardId(getColumnString(cursor, StringLookup.lookup(6, "")));
        card.setAdministrativeState(Boolean.valueOf(cursor.getString(cursor.getColumnIndex(StringLookup.lookup(3, "")))));
        card.setOperationalStatus(cursor.getInt(cursor.getColumnIndex(StringLookup.lookup(1701, ""))));
        card.setCardExp(getColumnString(cursor, StringLookup.lookup(3, "")));
        card.setcardType(getColumnString(cursor, StringLookup.lookup(5, "")));
        // The stored state value is turned into display text through detailRows; an unmatched
        // value becomes an empty string.
        card.setCardState(findValueByKey(getColumnString(cursor, StringLookup.lookup(-66, ""))));
        String groupId = getColumnString(cursor, StringLookup.lookup(177, ""));
        card.setCardGroupId(groupId);
        card.setCurrencySymbol(OnDotAppUtils.getCurrencySymbol(getApplicationContext(), cursor.getString(cursor.getColumnIndex(StringLookup.lookup(4, ""))), groupId));
        card.setMonthlySpend(cursor.getDouble(cursor.getColumnIndex(StringLookup.lookup(897, ""))));
        card.setMonthlyDeposit(cursor.getDouble(cursor.getColumnIndex(StringLookup.lookup(64, ""))));
        card.setMonthlyRecurring(cursor.getDouble(cursor.getColumnIndex(StringLookup.lookup(113, ""))));
        card.setAuthEnableBitmap(cursor.getInt(cursor.getColumnIndex(StringLookup.lookup(79, ""))));
        Context applicationContext = getApplicationContext();
        String currencyCode = cursor.getString(cursor.getColumnIndex(StringLookup.lookup(4, "")));
        String currencySymbol = OnDotAppUtils.getCurrencySymbol(applicationContext, currencyCode, groupId);
        card.setCurrencySymbol(currencySymbol);
        card.setAuthReadCapability(cursor.getInt(cursor.getColumnIndex(StringLookup.lookup(6, ""))));
        card.setAuthWriteCapability(cursor.getInt(cursor.getColumnIndex(StringLookup.lookup(495, ""))));
        card.setAlertReadCapability(cursor.getInt(cursor.getColumnIndex(StringLookup.lookup(23, ""))));
        card.setPrimary(cursor.getInt(cursor.getColumnIndex(StringLookup.lookup(95, ""))));
        double limitValue = cursor.getDouble(cursor.getColumnIndex(StringLookup.lookup(3, "")));
        card.setAuthMonthlySpendLimits(limitValue);
        card.setLastUpdateTime(parseLongOrZero(cursor.getString(cursor.getColumnIndex(StringLookup.lookup(3, "")))));
        card.setSupportedFeature(cursor.getString(cursor.getColumnIndex(StringLookup.lookup(693, ""))));
        buildLinkedAccountsInto(card);
        startAlertsLoad(card);
    }

    /**
     * Scans detailRows in order and compares one entry of each non-empty map, as a string, with
     * the key; the first match returns the map's other entry as text. Example: rows {match=A,
     * text=X}, {match=B, text=Y} with key "B" return "Y". A null or empty list returns "".
     */
    private String findValueByKey(String key) {
        if (this.detailRows != null && !this.detailRows.isEmpty()) {
            Iterator<Object> it = this.detailRows.iterator();
            while (it.hasNext()) {
                Map item = (Map) it.next();
                if (item != null && item.size() > 0 && item.get(StringLookup.lookup(89, "")).toString().equals(key)) {
                    return item.get(StringLookup.lookup(114, "")).toString();
                }
            }
        }
        return "";
    }

    /**
     * Parses decimal text with Long.parseLong, which throws NumberFormatException on text that is
     * not a long.
     */
    private long parseLongOrZero(String value) {
        return value != null ? Long.parseLong(value) : Long.parseLong("");
    }

    /**
     * The lambda captures this card object, so the alert result is bound to the same card; the
     * task is run with the current cardId as its argument.
     */
    private void startAlertsLoad(OndotCard card) {
        new GetAdditionalAlertStatusTask(this, card.getCardGroupId(), StringDecoder.decode("", 1785), (additionalAlertStatus) -> {
            onAlertStatusLoaded(card, additionalAlertStatus);
        }).execute(new String[]{this.cardId});
    }

    /**
     * A null status stops the chain, so no balance rows are bound from this callback.
     */
    private void onAlertStatusLoaded(OndotCard card, AdditionalAlertStatus status) {
        if (status != null) {
            bindAlertStatus(card, status);
        }
    }

    /**
     * When the status is enabled, it builds a row map with fixed flags, the label when one is
     * present, and either the formatted amount or the tap-to-set-up prompt. For a disabled status
     * the map stays null. In both cases the linked accounts are rebuilt and bindBalanceRows runs.
     */
    private void bindAlertStatus(OndotCard card, AdditionalAlertStatus status) {
        HashMap<String, Object> controlResponse = null;
        if (status.isEnabled()) {
            HashMap<String, Object> req = new HashMap<>();
            req.put(StringLookup.lookup(-5, ""), Boolean.FALSE);
            req.put(StringLookup.lookup(26, ""), "");
            req.put(StringLookup.lookup(6, ""), StringLookup.lookup(5, ""));
            req.put(StringLookup.lookup(-26, ""), StringLookup.lookup(40, ""));
            req.put(StringLookup.lookup(66, ""), StringLookup.lookup(8, ""));
            req.put(StringLookup.lookup(12, ""), StringLookup.lookup(1219, ""));
            req.put(StringLookup.lookup(-57, ""), Boolean.TRUE);
            req.put(StringLookup.lookup(151, ""), Boolean.FALSE);
            req.put(StringLookup.lookup(6, ""), 0);
            req.put(StringLookup.lookup(55, ""), 1);
            if (!TextUtils.isEmpty(status.getLabel())) {
                req.put(StringLookup.lookup(195, ""), status.getLabel());
            }
            if (!TextUtils.isEmpty(status.getAlertTypeLabel())) {
                // The alert-type label must be numeric text; "25" with symbol "$" gives "$"
                // followed by formatAmount's text for 25.0, while non-numeric text throws
                // NumberFormatException.
                double amount = Double.parseDouble(status.getAlertTypeLabel());
                req.put(StringLookup.lookup(63, ""), card.getCurrencySymbol() + OnDotAppUtils.formatAmount(this, amount));
            } else {
                req.put(StringLookup.lookup(3, ""), getString(StringResourceIds.app_additional_alerts_tap_to_setup_text));
            }
            controlResponse = req;
        }
        // Re-queries the linked accounts so the card carries the current account list when the
        // rows are bound.
        buildLinkedAccountsInto(card);
        bindBalanceRows(card, controlResponse);
    }

    /**
     * Two query stages. First the mapping URI for cardId gives the linked account ids. Then one
     * AccountProvider query, with those ids as selection arguments, gives one OndotAccount per
     * row, each with display type, state, currency symbol and a balance from its own attribute
     * query. The same card is changed and returned; with no linked ids its linked-account list is
     * not touched.
     */
    private OndotCard buildLinkedAccountsInto(OndotCard card) {
        List<OndotAccount> resultAccounts2 = new ArrayList<>();
        ArrayList<String> cardLinkedAccountsId = new ArrayList<>();
        StringBuilder cardAccountMapping = new StringBuilder();
        cardAccountMapping.append(CardAccountMappingProvider.CONTENT_URI);
        cardAccountMapping.append("");
        cardAccountMapping.append(this.cardId);
        Cursor cardAccountMappingCursor = getContentResolver().query(Uri.parse(cardAccountMapping.toString()), cardAccountMappingProjection, null, null, null);
        while (cardAccountMappingCursor != null && cardAccountMappingCursor.moveToNext()) {
            cardLinkedAccountsId.add(cardAccountMappingCursor.getString(cardAccountMappingCursor.getColumnIndex(StringLookup.lookup(11, ""))));
        }
        // The mapping cursor is closed once its ids are copied, before the account query starts.
        if (cardAccountMappingCursor != null && !cardAccountMappingCursor.isClosed()) {
            cardAccountMappingCursor.close();
        }
        if (!cardLinkedAccountsId.isEmpty()) {
            int linkedAccountsCount = cardLinkedAccountsId.size();
            String[] accountsIdStringArray = cardLinkedAccountsId.toArray(new String[linkedAccountsCount]);
            String select = null;
            // The selection text depends only on the number of ids; the ids themselves go in as
            // arguments, not as inline text.
            if (accountsIdStringArray != null) {
                try {
                    StringBuilder accountIdPlaceHolder = new StringBuilder();
                    accountIdPlaceHolder.append(StringLookup.lookup(357, ""));
                    accountIdPlaceHolder.append(repeatString(accountsIdStringArray.length));
                    accountIdPlaceHolder.append(StringLookup.lookup(4, ""));
                    select = accountIdPlaceHolder.toString();
                } catch (IllegalArgumentException ex) {
                    new AppLogger().error(StringLookup.lookup(6, ""), ex.getMessage());
                }
            }
            Cursor cursor = getContentResolver().query(AccountProvider.CONTENT_URI, accountProjection, select, accountsIdStringArray, null);
            while (cursor.moveToNext()) {
                OndotAccount account = new OndotAccount();
                String accountId = cursor.getString(cursor.getColumnIndex(StringLookup.lookup(4, "")));
                account.setAccountReferenceId(accountId);
                account.isAccountPrimary(cursor.getString(cursor.getColumnIndex(StringLookup.lookup(-5, ""))));
                account.setactNumber(cursor.getString(cursor.getColumnIndex(StringLookup.lookup(20, ""))));
                String accountType = cursor.getString(cursor.getColumnIndex(StringLookup.lookup(92, "")));
                String accountState = cursor.getString(cursor.getColumnIndex(StringLookup.lookup(133, "")));
                String currencyCode = cursor.getString(cursor.getColumnIndex(StringLookup.lookup(49, "")));
                String accountGroupId = cursor.getString(cursor.getColumnIndex(StringLookup.lookup(5, "")));
                account.setactType(OnDotAppUtils.getDisplayValue(getApplicationContext(), accountType, StringLookup.lookup(-32, ""), StringLookup.lookup(152, ""), accountGroupId));
                account.setactState(OnDotAppUtils.getDisplayValue(getApplicationContext(), accountState, StringLookup.lookup(6, ""), StringLookup.lookup(-19, ""), accountGroupId));
                account.setCurrencySymbol(OnDotAppUtils.getCurrencySymbol(getApplicationContext(), currencyCode, accountGroupId));
                String[] columns = new String[]{StringLookup.lookup(3, ""), StringLookup.lookup(77, "")};
                StringBuilder accountIdAttributes = new StringBuilder();
                accountIdAttributes.append(AccountAttributeProvider.CONTENT_URI);
                accountIdAttributes.append("");
                accountIdAttributes.append(accountId);
                // One attribute query per linked account, keyed by appending the account id to the
                // attribute URI; the cursor goes straight to
                // AccountBalanceUtils.getAccountBalance.
                Cursor cursorAccountAttributes = getContentResolver().query(Uri.parse(accountIdAttributes.toString()), columns, null, null, null);
                account.setAccountBalance(AccountBalanceUtils.getAccountBalance(getApplicationContext(), cursorAccountAttributes, accountGroupId));
                resultAccounts2.add(account);
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
            card.setLinkedAccount(resultAccounts2);
        }
        return card;
    }

    /**
     * Event type 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED, so screen readers announce the title
     * that has just taken focus.
     */
    private void focusTitleForAccessibility() {
        this.titleView.requestFocus();
        this.titleView.sendAccessibilityEvent(8);
    }

    /**
     * Every click routed here shows the same monthly-limit help dialog, whichever view was
     * clicked.
     */
    @Override
    public void onClick(View v) {
        showDialog(null, null, getString(StringResourceIds.monthly_limit_not_set_help), getString(StringResourceIds.app_global_ok_text), null, null);
    }

    /**
     * Turns the card-attribute cursor into row maps through BalanceUtils, sets flags on the first
     * qualifying rows, hides the separator and pushes the rows to the adapter. A null or empty
     * list leaves the adapter and separator unchanged.
     */
    private void bindBalanceRows(OndotCard card, HashMap<String, Object> statusControls) {
        String[] columns = new String[]{StringDecoder.decode("", 4), StringDecoder.decode("", 5), StringDecoder.decode("", -76)};
        List<HashMap<String, Object>> balances = BalanceUtils.getBalanceRows(this, getContentResolver().query(Uri.parse(CardAttributeProvider.contentUri + "" + getCardId()), columns, null, null, null), card.getCardGroupId());
        if (balances != null && !balances.isEmpty()) {
            // Each flag is set on the first matching row only.
            boolean selectedFound = false;
            boolean showSpendFound = false;
            boolean depositFound = false;
            boolean limitFound = false;
            boolean limitNotSetFound = false;
            for (int i = 0; i < balances.size(); i++) {
                // Rows of the first kind: the first such row gets the selected flag, and the first
                // one whose integer value is at least 4 gets the second flag. Example: values 2,
                // 5, 7 give the selected flag to the 2 row and the second flag to the 5 row only.
                if (balances.get(i).get(StringDecoder.decode("", 435)).toString().equalsIgnoreCase(StringDecoder.decode("", 183))) {
                    if (!selectedFound) {
                        balances.get(i).put(StringDecoder.decode("", 4), Boolean.TRUE);
                        selectedFound = true;
                    }
                    if (!showSpendFound && ((Integer) balances.get(i).get(StringDecoder.decode("", -86))).intValue() >= 4) {
                        balances.get(i).put(StringDecoder.decode("", 315), Boolean.TRUE);
                        showSpendFound = true;
                    }
                } else if (balances.get(i).get(StringDecoder.decode("", 40)).toString().equalsIgnoreCase(StringDecoder.decode("", -27)) && !depositFound) {
                    balances.get(i).put(StringDecoder.decode("", 2067), Boolean.TRUE);
                    depositFound = true;
                } else {
                    if ((balances.get(i).get(StringDecoder.decode("", 76)).toString().equalsIgnoreCase(StringDecoder.decode("", 189))
                            || balances.get(i).get(StringDecoder.decode("", 3)).toString().equalsIgnoreCase(StringDecoder.decode("", 3))
                            || balances.get(i).get(StringDecoder.decode("", -38)).toString().equalsIgnoreCase(StringDecoder.decode("", -4)))
                            && !limitFound) {
                        balances.get(i).put(StringDecoder.decode("", 6), Boolean.TRUE);
                        limitFound = true;
                        // A row flagged as the limit row skips the limit-not-set check below.
                        continue;
                    }
                    if ((balances.get(i).get(StringDecoder.decode("", 5)).toString().equalsIgnoreCase(StringDecoder.decode("", 1311))
                            || balances.get(i).get(StringDecoder.decode("", 57)).toString().equalsIgnoreCase(StringDecoder.decode("", 217)))
                            && !limitNotSetFound) {
                        balances.get(i).put(StringDecoder.decode("", -27), Boolean.TRUE);
                        limitNotSetFound = true;
                    }
                }
            }
            // 8 is View.GONE, so the separator takes no space once rows exist.
            this.separatorView.setVisibility(8);
            // The card's currency symbol is passed to the adapter as its selected key before the
            // rows are set.
            this.balanceAdapter.setSelectedKey(card.getCurrencySymbol());
            this.balanceAdapter.setItems(balances);
            this.balanceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills detailRows from AssetStringStore; it must run before bindCard so findValueByKey has
     * data to search.
     */
    private void loadDetailRows() {
        this.detailRows = AssetStringStore.getInstance().getList(getApplicationContext(), StringDecoder.decode("", 2303), StringDecoder.decode("", 3), this.detailsFilter);
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        super.onResult(requestCode, resultCode, data);
        // 301 is the request code used by onActionClick, so a return from the additional-alerts
        // screen sends the details request again.
        if (requestCode == 301) {
            refreshCardDetails();
        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set before super.onBackPressed finishes the activity, so the caller
        // receives it.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void setupViews() {
        refreshCardDetails();
    }

    @Override
    public void refreshData() {
        // Inflates the layout, installs the title bar and accessibility order, then loads
        // detailRows and creates the adapter and separator that the later binding steps need.
        View view = ((LayoutInflater) getSystemService(StringLookup.lookup(-30, ""))).inflate(LayoutIds.layout_carddetails_back, null);
        replaceContent(view);
        setupTitleBar(true, true, true, getString(StringResourceIds.app_cards_titleCardDetails_text));
        this.titleView.setFocusable(true);
        focusTitleForAccessibility();
        // 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES, which keeps the title in the accessibility
        // tree.
        this.titleView.setImportantForAccessibility(1);
        this.logoImage.setOnClickListener(null);
        this.headerImage.setAccessibilityTraversalAfter(ViewIds.titlebar_text);
        this.logoImage.setAccessibilityTraversalAfter(ViewIds.titlebar_icon_left);
        loadDetailRows();
        RecyclerView recyclerView = (RecyclerView) findViewById(ViewIds.balances_lists);
        // Orientation 1 is LinearLayoutManager.VERTICAL, with no reverse layout.
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this, 1, false));
        // Rows reach this adapter later, through setItems in bindBalanceRows.
        this.balanceAdapter = new BalanceListAdapter(this, this, null);
        recyclerView.setAdapter(this.balanceAdapter);
        findSeparatorView();
    }

    @Override
    public void onActionClick() {
        // Opens the additional-alerts screen for this card with request code 301; onResult watches
        // for that code.
        getDrawerHelper().launch(AdditionalAlertsActivity.newIntent(this, this.cardId), 301, this);
    }

    /**
     * Handles controller responses. A null response or body is ignored, and a close command ends
     * handling. Otherwise the message text is looked up by its key, and a non-zero status
     * dismisses loading and shows it. A zero status causes no action here.
     */
    @Override
    public void onData(Map<String, Object> response) {
        if (response == null) {
            return;
        }
        Map responseBody = extractMap(response);
        if (responseBody == null) {
            return;
        }
        int status = parseStatusCode(responseBody);
        String responseCode = getOptionalString(response);
        if (handleCloseCommand(responseCode)) {
            return;
        }
        AssetStringStore stringStore = AssetStringStore.getInstance();
        String message = stringStore.getFirstAvailable(getApplicationContext(), responseBody.get(StringLookup.lookup(155, "")).toString(), null);
        if (status != 0) {
            dismissLoading();
            // Placeholders are filled in only when the body holds the placeholder key and the
            // message contains the marker; otherwise the message is shown as it is.
            String displayMessage = responseBody.containsKey(StringLookup.lookup(72, ""))
                    && message.contains(StringLookup.lookup(3, ""))
                    ? AssetStringStore.replacePlaceholders(message, responseBody.get(StringLookup.lookup(2501, ""))) : message;
            // Codes recognised by isAlertCode get a titled dialog, and all others a plain alert.
            if (OnDotAppUtils.isAlertCode(responseBody.get(StringLookup.lookup(6, "")).toString())) {
                showDialog(null, getString(StringResourceIds.app_appName_value), displayMessage,
                        getString(StringResourceIds.app_global_ok_text), null, null);
            } else {
                showAlert(displayMessage, false);
            }
        }
    }

    /**
     * The controller is created on first use and reused. The request carries the feature code and
     * a one-element list holding cardId as a BigInteger, which throws NumberFormatException for a
     * non-numeric id.
     */
    private void refreshCardDetails() {
        if (this.controller == null) {
            this.controller = new DispatchController(this, this);
        }
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put(StringLookup.lookup(155, ""), CodeBuilder.buildFeatureCode(this));
        List<BigInteger> cardIds = new ArrayList<>();
        cardIds.add(new BigInteger(this.cardId));
        requestParams.put(StringLookup.lookup(697, ""), cardIds);
        this.logoImage.setOnClickListener(null);
        this.controller.sendRequest(StringLookup.lookup(35, ""), requestParams);
    }
}
