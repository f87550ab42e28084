/*
 * Lists the user's cards and accounts, each with a checkbox, and sends the checked (managed) state
 * back through the controller when the action button is pressed. onCreate starts loader 0 for
 * accounts and loader 1 for cards. onLoadFinished turns each cursor into model objects, and every
 * load ends in rebuildRows, which refills the shared row list that RowAdapter draws: a header,
 * card rows, an optional add-card row, then the accounts section. Checkbox changes write straight
 * into the tagged model objects, but only after onError2 or onCancel has set dataReady. Saving
 * runs saveManagedSelection, then dispatchSaveRequest, then controller requests; replies reach
 * onData and handleActionResult, and a card completion in onError2 while skipCardRefresh is set
 * leads to decideLandingPage and navigateToNextPage, which close the screen.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.api.RequestDispatcher;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.controller.AccountManageController;
import com.beltera.mcs.database.AccountProvider;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.model.OndotAccount;
import com.beltera.mcs.model.OndotCard;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.CardAppScreenParams;
import com.beltera.mcs.utils.ActivityResultHelper;
import com.beltera.mcs.utils.CharJoiner;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.SavedItemsStore;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;
import com.beltera.mcs.views.customruntimeviews.OndotBrandedCheckBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnClickListener only for the floating save button; onClick ignores every other
 * view id.
 */
public class AccountManagement extends BaseDrawerActivity implements View.OnClickListener {

    /**
     * Columns requested by the account loader (id 0) in onCreateLoader.
     */
    static final String[] accountProjection;
    /**
     * Columns requested by the card loader (id 1) in onCreateLoader.
     */
    static final String[] cardProjection;

    static {
        // Built once in the static initializer, so every loader created by this class reuses the
        // same arrays.
        accountProjection = new String[]{
                StringDecoder.decode("", 52),
                StringDecoder.decode("", 6),
                StringDecoder.decode("", 5),
                StringDecoder.decode("", 4),
                StringDecoder.decode("", 83),
                StringDecoder.decode("", 21),
                StringDecoder.decode("", 2279),
                StringDecoder.decode("", 18), StringDecoder.decode("", 1365), StringDecoder.decode("", 101)};

        cardProjection = new String[]{StringDecoder.decode("", 3009),
                StringDecoder.decode("", 6),
                StringDecoder.decode("", 3),
                StringDecoder.decode("", 2773),
                StringDecoder.decode("", 1159),
                StringDecoder.decode("", 57),
                StringDecoder.decode("", 91)};
    }

    /**
     * Always a RowAdapter; rebuildRows casts it back to swap in rows, so refreshData must create
     * it before any cursor load finishes.
     */
    private ListAdapter listAdapter;
    /**
     * Row list shared with the adapter. rebuildRows clears and refills it in a fixed order: cards
     * header, card rows, optional add-card row, then accounts header and account rows.
     */
    private ArrayList<BaseDrawerActivity.ViewItem> data;
    /**
     * Set by onError2 when the matching request id arrives; accountsReady is also set up front in
     * setupViews when the card feature is off, so dataReady then waits only on the card side.
     */
    private boolean cardsReady;
    private boolean accountsReady;
    private TextView subLabel;
    /**
     * Gate for setManagedState. It is false from refreshData until both ready flags are true or
     * onCancel runs, and while it is false every toggle is reverted.
     */
    private boolean dataReady;
    /**
     * Set after a successful reply in handleActionResult. While true, card cursor reloads are
     * ignored and a card completion in onError2 triggers decideLandingPage; dispatchSaveRequest
     * clears it before sending cards.
     */
    private boolean skipCardRefresh = false;
    /**
     * Model lists kept in step with the loader cursors. Checkbox tags point at these same objects,
     * so toggles change them in place and saveManagedSelection reads the new states back.
     */
    private ArrayList<OndotAccount> accounts = new ArrayList<OndotAccount>();
    private ArrayList<OndotCard> cards = new ArrayList<OndotCard>();

    // Sent when the user confirms the unsubscribe dialog.
    EmptyListenerAdapter confirmCallback = new EmptyListenerAdapter() {
        @Override
        public void onStart() {
            HashMap<String, Object> params = new HashMap<String, Object>();
            controller.sendRequest(StringLookup.decode(6, ""), params);
        }
    };

    /**
     * Reads every row of the account cursor into a new OndotAccount. Raw type and state codes
     * become display text, and the currency code becomes a symbol, through OnDotAppUtils lookups
     * keyed by the row's group id. Balance, issuer and flags start as fixed or empty values; only
     * the managed flag comes from the cursor. The method ends with rebuildRows.
     */
    private void loadAccounts(Cursor cursor) {
        if (accounts == null) {
            accounts = new ArrayList<OndotAccount>();
        }
        // Clearing first makes a reloaded cursor replace the earlier accounts instead of appending
        // to them.
        accounts.clear();
        int index;
        while (cursor.moveToNext()) {
            index = cursor.getColumnIndex(StringDecoder.decode("", 137));
            String accountReferenceId = cursor.getString(index);

            index = cursor.getColumnIndex(StringDecoder.decode("", 26));
            String actNumber = cursor.getString(index);

            index = cursor.getColumnIndex(StringDecoder.decode("", -1));
            String rawActType = cursor.getString(index);

            index = cursor.getColumnIndex(StringDecoder.decode("", 315));
            String rawActState = cursor.getString(index);

            index = cursor.getColumnIndex(StringDecoder.decode("", -6));
            String currencyCode = cursor.getString(index);

            index = cursor.getColumnIndex(StringDecoder.decode("", 5));
            String actHolderName = cursor.getString(index);

            index = cursor.getColumnIndex(StringDecoder.decode("", 92));
            String actName = cursor.getString(index);

            index = cursor.getColumnIndex(StringDecoder.decode("", 5));
            String actGroupId = cursor.getString(index);

            String actType = OnDotAppUtils.getDisplayValue(getApplicationContext(), rawActType,
                    StringDecoder.decode("", 1155), StringDecoder.decode("", 36), actGroupId);

            index = cursor.getColumnIndex(StringDecoder.decode("", 5));
            String managedString = cursor.getString(index);
            // Boolean.parseBoolean gives true only for "true" in any letter case, so null and any
            // other text count as not managed.
            boolean managed = managedString != null ? Boolean.parseBoolean(managedString) : false;

            String actState = OnDotAppUtils.getDisplayValue(getApplicationContext(), rawActState,
                    StringDecoder.decode("", 141), StringDecoder.decode("", 675), actGroupId);
            String currencySymbol = OnDotAppUtils.getCurrencySymbol(getApplicationContext(), currencyCode,
                    actGroupId);
            String accountBalance = StringDecoder.decode("", -8);

            OndotAccount account = new OndotAccount();
            account.init();
            account.setAccountReferenceId(accountReferenceId);
            account.setactName(actName);
            account.setactState(actState);
            account.setactNumber(actNumber);
            account.setIssuerName("");
            account.setactType(actType);
            account.setactHolderName(actHolderName);
            account.setAccountBalance(accountBalance);
            account.setCurrentBalance("");
            account.setCurrencySymbol(currencySymbol);
            account.setisActEnabled(false);
            account.setAlertEnabled(false);
            account.setLastUpdateTime(Long.MIN_VALUE);

            account.setActGroupId(actGroupId);
            account.setManaged(managed);
            // Accounts are only listed when the account feature is available.
            if (!OnDotAppUtils.isAccountListDisabled(this)
                    && SavedItemsStore.getInstance(this).isFeatureSupported(StringDecoder.decode("", 147))) {
                accounts.add(account);
            }
        }

        rebuildRows();
    }

    /**
     * Called from checkbox listeners and from row taps. Before dataReady it sets the button to the
     * opposite of the requested state, undoing the change. Afterwards it applies the state and
     * copies it to the tag, the OndotCard or OndotAccount set when the row view was built.
     * Example: a tap on an unchecked card row passes true, so setChecked(true) runs, then
     * card.setManaged(true).
     */
    private void setManagedState(CompoundButton button, boolean checked) {
        if (!dataReady) {
            button.setChecked(!checked);
            return;
        }

        button.setChecked(checked);
        Object tag = button.getTag();
        if (tag instanceof OndotCard) {
            ((OndotCard) tag).setManaged(checked);
        } else {
            ((OndotAccount) tag).setManaged(checked);
        }
    }

    /**
     * Hides the top banner, clears the subtitle and hides the save button; used when neither list
     * has anything to save.
     */
    private void hideActionArea(FloatingActionButton button, TextView view) {
        findViewById(ViewIds.topBannerLayout).setVisibility(View.GONE);
        view.setText("");
        button.setVisibility(View.GONE);
    }

    /**
     * Closes any dialog, then opens the page chosen by LandingPageDecider. In SDK mode with an
     * initialized CardAppSDK it goes through CardAppScreenParams; otherwise it uses the home
     * intent with FLAG_ACTIVITY_CLEAR_TOP, which clears activities above home. Both routes pass
     * whether the decision was HOME plus a fixed true flag, and the screen finishes either way;
     * needSetup is not read.
     */
    private void navigateToNextPage(LandingPageDecider.NextPage next, boolean needSetup) {
        dismissDialog();

        if (OnDotAppUtils.isSdkMode()
                && CardAppSDK.isInitialized()) {
            CardAppScreenParams params = new CardAppScreenParams(1);
            params.putExtra(StringLookup.decode(-42, ""),
                    next == LandingPageDecider.NextPage.HOME);
            params.putExtra(StringLookup.decode(47, ""), Boolean.TRUE);
            LandingPageDecider.openScreen(params);
        } else {
            Intent intent = OnDotAppUtils.getHomeIntent
                    (AccountManagement.this);
            intent.addFlags
                    (Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(
                    StringLookup.decode(1025, ""),
                    next == LandingPageDecider.NextPage.HOME);
            intent.putExtra(StringLookup.decode(6, ""), true);
            startActivity(intent);
        }

        finish();
    }

    /**
     * The only caller passes the cards field, so clearing and adding to the argument updates the
     * field in place. Every card gets the same fixed card-on string, and its managed flag comes
     * from the cursor, with null read as false. The method ends with rebuildRows.
     */
    private void loadCards(ArrayList<OndotCard> cards,
                           Cursor cursor) {

        if (cards == null) {
            cards = new ArrayList<OndotCard>();
        }
        cards.clear();
        int index;
        while (cursor.moveToNext()) {
            index = cursor.getColumnIndex(StringLookup.decode(6, ""));
            String id = cursor.getString(index);
            index = cursor.getColumnIndex(StringLookup.decode(4, ""));
            String cardNumber = cursor.getString(index);
            index = cursor.getColumnIndex(StringLookup.decode(3, ""));
            String userName = cursor.getString(index);
            String isCardOn = StringLookup.decode(-38, "");
            index = cursor.getColumnIndex(StringLookup.decode(377, ""));
            String shouldCheckString = cursor.getString(index);
            boolean shouldCheck = shouldCheckString == null
                    ? false : Boolean.parseBoolean(shouldCheckString);
            index = cursor.getColumnIndex(StringLookup.decode(3, ""));
            String cardType = cursor.getString(index);
            index = cursor.getColumnIndex(StringLookup.decode(779, ""));
            String cardGroupId = cursor.getString(index);

            OndotCard card = new OndotCard();
            card.setcardId(id);
            card.init();
            card.setCardNumber(cardNumber);
            card.setcardType(cardType);
            card.setcardUserName(userName);
            card.setIsCardOn(isCardOn);
            card.setManaged(shouldCheck);
            card.setCardGroupId(cardGroupId);

            cards.add(card);
        }

        rebuildRows();
    }

    /**
     * Appends the add-card row when canAddCard allows it. The row is built as a non-card row whose
     * hidden flag is true only when there are no accounts, and it is enabled, which RowAdapter
     * checks when picking getView. When adding is not allowed and there are no cards, the cards
     * header that rebuildRows just added is removed.
     */
    private void updateAddCardRow(ArrayList<OndotAccount> accounts, ArrayList<BaseDrawerActivity.ViewItem> rows, BaseDrawerActivity.ViewItem header) {
        boolean showAddCard = canAddCard(getString(StringResourceIds.menu_add_card));
        BaseDrawerActivity.AbstractViewItem addRow;
        if (showAddCard) {
            if (accounts == null || accounts.isEmpty()) {
                addRow = new AccountManagement.CardOrAccountRow(this, false, true);
            } else {
                addRow = new AccountManagement.CardOrAccountRow(this, false, false);
            }
            addRow.setEnabled(true);
            rows.add(addRow);
        } else {
            try {
                // Without cards and without the add-card row the cards header is not needed.
                if (cards != null && cards.isEmpty()) {
                    rows.remove(header);
                }
            } catch (Exception e) {
                // Any exception from the removal is logged with its message and otherwise ignored,
                // so row building goes on.
                logger.error(StringLookup.decode(427, ""), e.getMessage());
            }
        }
    }

    /**
     * Shows the save button and banner, then picks the subtitle from which lists have entries.
     * With the card feature on, both lists empty hides the area again, cards only gives the cards
     * subtitle, accounts only gives the accounts subtitle, and both give the combined one. With
     * the feature off only cards count, and no cards hides the area.
     */
    @SuppressLint("RestrictedApi")
    private void updateActionButton(FloatingActionButton button, TextView view) {
        button.setVisibility(View.VISIBLE);
        findViewById(ViewIds.topBannerLayout).setVisibility(View.VISIBLE);
        if (isCardFeatureEnabled()) {
            if (cards.isEmpty() && accounts.isEmpty()) {
                hideActionArea(button, view);
            } else if (!cards.isEmpty()
                    && accounts.isEmpty()) {
                view.setText(getString(StringResourceIds.app_manageportfolio_selectCardsSubTitle_text));
            } else {
                if (cards.isEmpty()) {
                    view.setText(getString(StringResourceIds.app_manageportfolio_selectAccountsSubTitle_text));
                } else {
                    view.setText(getString(StringResourceIds.app_manageportfolio_selectCardsAccountsSubTitle_text));
                }
            }
        } else {
            if (!cards.isEmpty()) {
                view.setText(getString(StringResourceIds.app_manageportfolio_selectCardsSubTitle_text));
            } else {
                hideActionArea(button, view);
            }
        }
    }

    /**
     * Asks LandingPageDecider, bound to the shared RequestDispatcher, for the next page and passes
     * the answer to navigateToNextPage.
     */
    private void decideLandingPage() {
        LandingPageDecider decider = LandingPageDecider
                .forDispatcher(RequestDispatcher.getInstance());
        decider.decide(this, false,
                (next, needSetup) -> navigateToNextPage(next, needSetup));
    }

    /**
     * Builds one map per card (id and managed flag) and, when the account feature is available,
     * one per account (reference id and managed flag), counting each unchecked entry. Example:
     * three cards with one unchecked and two checked accounts give counts 1 and 0.
     * dispatchSaveRequest fills the two outer maps and uses the counts to decide whether to offer
     * unsubscribing.
     */
    private void saveManagedSelection() {
        HashMap<String, Object> accountParams = new HashMap<String, Object>();
        ArrayList<Object> accountControllerParams = new ArrayList<Object>();
        HashMap<String, Object> cardAccountParams = new HashMap<String, Object>();
        ArrayList<Object> cardParams = new ArrayList<Object>();
        int NO_CARD_SELECTED_COUNTER = 0;
        // Creates the controller if setupViews has not done so yet, because dispatchSaveRequest
        // sends through it without a null check.
        if (this.controller == null) {
            this.controller = new AccountManageController(
                    this, this);
        }

        // Count the cards the user turned off.
        if (cards != null) {
            if (!cards.isEmpty()) {
                for (OndotCard addCard : cards) {
                    HashMap<String, Object> addCardParams = new HashMap<String, Object>();
                    addCardParams.put(StringLookup.decode(675, ""),
                            addCard.getcardId());
                    addCardParams.put(StringLookup.decode(3, ""),
                            addCard.getManaged());

                    cardParams.add(addCardParams);
                    if (!addCard.getManaged()) {
                        NO_CARD_SELECTED_COUNTER++;
                    }
                }
            }
        }
        // Count the accounts the user turned off.
        int NO_ACCOUNT_SELECTED_COUNTER = 0;
        if (!OnDotAppUtils.isAccountListDisabled(this)
                && SavedItemsStore.getInstance(this).isFeatureSupported(StringLookup.decode(5, ""))) {
            if (accounts != null) {
                if (!accounts.isEmpty()) {
                    for (OndotAccount addAccount : accounts) {
                        HashMap<String, Object> addAccountParams = new HashMap<String, Object>();
                        addAccountParams.put(StringLookup.decode(-117, ""),
                                addAccount.getAccountReferenceId());
                        addAccountParams.put(StringLookup.decode(-14, ""),
                                addAccount.getManaged());

                        accountControllerParams.add(addAccountParams);
                        if (!addAccount.getManaged()) {
                            NO_ACCOUNT_SELECTED_COUNTER++;
                        }
                    }
                }
            }
        }

        dispatchSaveRequest(cardParams, accountControllerParams, NO_CARD_SELECTED_COUNTER,
                NO_ACCOUNT_SELECTED_COUNTER, cardAccountParams, accountParams);
    }

    /**
     * True only outside limited mode and when the stored feature list supports the feature.
     * rebuildRows, updateActionButton and setupViews use it to decide whether accounts take part.
     */
    private boolean isCardFeatureEnabled() {
        if (!OnDotAppUtils.isLimitedMode()
                && SavedItemsStore.getInstance(this)
                .isFeatureSupported(StringDecoder.decode("", 5))) {
            return true;
        }
        return false;
    }

    /**
     * Regenerates every row from cards and accounts and pushes them to the adapter after each
     * cursor load. Card rows get hidden true, except the last card when no add-card row follows
     * it. Example: with three cards and adding not allowed, the first two card rows get true and
     * the third gets false. Accounts get a header and rows only when the card feature check passes
     * and the list is non-empty.
     */
    @SuppressLint("RestrictedApi")
    private void rebuildRows() {

        if (data == null) {
            data = new ArrayList<BaseDrawerActivity.ViewItem>();
        }

        data.clear();

        BaseDrawerActivity.ViewItem cardsHeader = new AccountManagement.HeaderRow(
                getString(StringResourceIds.app_global_cardsTitle_text), this);
        data.add(cardsHeader);

        if (cards != null && !cards.isEmpty()) {

            int index = 0;
            // The index counter exists only to find the last card.
            for (OndotCard card : cards) {
                boolean hidden = true;
                if ((index == cards.size() - 1)
                        && !canAddCard(
                        getString(StringResourceIds.menu_add_card))) {
                    hidden = false;
                }
                AccountManagement.CardOrAccountRow added = new AccountManagement.CardOrAccountRow(
                        this, true, hidden);
                added.setCard(card);
                data.add(added);
                index++;
            }
        }

        updateAddCardRow(accounts, data, cardsHeader);
        // Create Header of Accounts and it's rows.
        if (isCardFeatureEnabled()) {
            if (accounts != null && !accounts.isEmpty()) {
                BaseDrawerActivity.ViewItem accountsHeader = new AccountManagement.HeaderRow(
                        getString(StringResourceIds.app_global_accountsTitle_text), this);
                data.add(accountsHeader);
                for (OndotAccount account : accounts) {
                    AccountManagement.CardOrAccountRow added = new AccountManagement.CardOrAccountRow(
                            this, false, true);
                    added.setAccount(account);
                    data.add(added);
                }
            }
        }

        // Relies on refreshData having set subLabel and listAdapter. setRows hands over the same
        // list the adapter already holds, and notifyDataSetChanged then redraws it.
        updateActionButton(actionButton, subLabel);
        ((AccountManagement.RowAdapter) listAdapter).setRows(data);
        ((AccountManagement.RowAdapter) listAdapter).notifyDataSetChanged();
    }

    /**
     * Records completion per request id: the account id sets accountsReady, and the card id sets
     * cardsReady and, when a save has set skipCardRefresh, moves on through decideLandingPage. A
     * null id returns right after the base call. Once both flags are true, dataReady lets checkbox
     * changes stick.
     */
    @Override
    public void onError2(String id) {
        super.onError2(id);
        if (id == null) return;
        else if (id.equalsIgnoreCase(StringDecoder.decode("", 6))) {
            accountsReady = true;
        } else if (id.equalsIgnoreCase(StringDecoder.decode("", 3))) {
            cardsReady = true;
            if (skipCardRefresh) {
                decideLandingPage();
            }
        }

        if (accountsReady && cardsReady) {
            dataReady = true;
        }
    }

    /**
     * Pulls the nested parameter map and the status code from a controller reply, resolves a
     * server message with the default group id, and passes the action name, status and message to
     * handleActionResult. A null reply or a missing map stops here.
     */
    @Override
    public void onData(Map<String, Object> data) {
        if (data == null) return;

        Map<String, Object> params = extractMap(data);
        if (params == null) return;

        int status = parseStatusCode(params);
        String msg = resolveServerMessage(data, getResources().getString(StringResourceIds.app_default_group_id));
        handleActionResult
                (getOptionalString(data), status, msg);
    }

    /**
     * A cancel also sets dataReady, so the checkboxes do not stay locked when a request is
     * abandoned.
     */
    @Override
    public void onCancel() {
        super.onCancel();
        dataReady = true;
    }

    /**
     * Loader 0 queries all account rows and loader 1 all card rows, with no selection or sort
     * order; any other id gets null. The ids match initLoaders in onCreate and the switch in
     * onLoadFinished.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == 0) {
            return new CursorLoader(// context
                    this,
                    AccountProvider.CONTENT_URI,// URI
                    accountProjection,// projection fields
                    null, // selection
                    null, // selection args
                    null // sort order
            );
        } else if (id == 1) {
            return new CursorLoader(// context
                    this,
                    CardsProvider.CONTENT_URI,// URI
                    cardProjection,// projection fields
                    null, // selection
                    null, // selection args
                    null // sort order
            );
        }
        return null;
    }

    /**
     * Returns the add-card feature flag only when the label equals the add-card menu string,
     * ignoring case; any other label gives false. Every caller here passes that same menu string.
     */
    public boolean canAddCard(String add_card) {
        if (add_card.equalsIgnoreCase(getString(StringResourceIds.menu_add_card))) {
            return SavedItemsStore.
                    getInstance(getApplicationContext()).
                    isFeatureSupported(StringDecoder.decode("", 165));
        }
        return false;
    }

    /**
     * Handles a controller reply by action name. A status of 4 on one action first shows a
     * partial-success alert. handleCloseCommand may end handling, and any non-zero status then
     * dismisses the dialog. One action clears both stored fingerprint tokens and sends a
     * broadcast. Otherwise a status of -1 or 2 shows the server message, and a zero status on
     * another action sets skipCardRefresh and sends a follow-up request with no parameters.
     */
    protected void handleActionResult(String action, int status, String msg) {
        if (action.equalsIgnoreCase(StringDecoder.decode("", 85))
                && status == 4) {
            showAlert(getApplicationContext().
                    getString(StringResourceIds.app_partial_success_cardlist), true);
        }

        if (handleCloseCommand(action))
            return;
        if (status != 0)
            dismissDialog();

        if (action.equalsIgnoreCase(StringDecoder.decode("", 5))) {

            Context context = getApplicationContext();
            MCSUserModel.getSharedInstance(context).setFingerPrintAuthToken(null);

            MCSUserModel.getSharedInstance(getApplicationContext()).setFingerPrintForSub(null);

            Intent intent = new Intent(StringDecoder.decode("", 369));
            intent.putExtra(StringDecoder.decode("", 171), true);
            intent.setPackage(getPackageName());
            // setPackage limits the broadcast to this app, and receivers must hold the permission
            // named by the package name plus a suffix.
            sendBroadcast(intent, getPackageName() + StringDecoder.decode("", 28));
        } else if (status == -1
                || status == 2) {

            // An empty message shows no alert; msg itself must not be null here.
            if (msg.length() > 0) {
                showAlert(msg, false);
            }
        } else if ((StringDecoder.decode("", 4))
                .equalsIgnoreCase(action)
                && status == 0
        ) {
            skipCardRefresh = true;
            if (controller == null) {
                controller = new AccountManageController(
                        this, this);
            }
            controller.sendRequest(StringDecoder.decode("", 57), null);
        }
    }

    /**
     * Chooses between the unsubscribe dialog and saving. userNotSure holds when every card and
     * every account is unchecked, accounts is non-null, and neither the companion app nor limited
     * mode is active. Empty lists count as all unchecked: no cards and no accounts give 0 <= 0
     * twice, so the dialog shows. Example: two unchecked cards and one unchecked account give 2 <=
     * 2 and 1 <= 1, so the dialog shows too. Otherwise each non-empty list is sent as its own
     * request.
     */
    protected void dispatchSaveRequest(ArrayList<Object> cardParams,
                                       ArrayList<Object> accountControllerParams,
                                       int NO_CARD_SELECTED_COUNTER,
                                       int NO_ACCOUNT_SELECTED_COUNTER,
                                       Map<String, Object> cardAccountParams,
                                       Map<String, Object> accountParams) {
        // Everything turned off: ask the user to unsubscribe instead.
        boolean userNotSure =
                cards.size() <= NO_CARD_SELECTED_COUNTER
                        && accounts != null
                        && accounts.size() <= NO_ACCOUNT_SELECTED_COUNTER
                        && !companionAppEnabled
                        && !OnDotAppUtils.isLimitedMode();
        if (userNotSure) {
            showDialog(confirmCallback, getString(StringResourceIds.app_appName_value),
                    getString(StringResourceIds.app_manageportfolio_unsubscribeUser_text),
                    getString(StringResourceIds.app_manageportfolio_unsubscribe_text),
                    getString(StringResourceIds.app_global_cancel_text),
                    null);
            return;
        } else {
            // A second check under the same mode conditions: when nothing was collected for either
            // list, the dialog is shown as well.
            if (cardParams.isEmpty()
                    && accountControllerParams.isEmpty()
                    && !companionAppEnabled
                    && !OnDotAppUtils.isLimitedMode()) {
                showDialog(confirmCallback,
                        getString(StringResourceIds.app_appName_value),
                        getString(
                                StringResourceIds.app_manageportfolio_unsubscribeUser_text),
                        getString(
                                StringResourceIds.app_manageportfolio_unsubscribe_text),
                        getString(StringResourceIds.app_global_cancel_text),
                        null);
                return;
            }
        }
        // Save CARD List.
        if (!cards.isEmpty()) {
            // Clearing skipCardRefresh lets card cursor loads through onLoadFinished again.
            skipCardRefresh = false;
            cardAccountParams.put(StringDecoder.decode("", 3),
                    cardParams);
            controller.sendRequest(StringDecoder.decode("", 3),
                    cardAccountParams);
        }
        // Save account:
        if (accounts != null && !accounts.isEmpty()) {
            accountParams.put(StringDecoder.decode("", 86),
                    accountControllerParams);
            controller.sendRequest(StringDecoder.decode("", -44),
                    accountParams);
        }
        // Finishes the screen only when no save request was sent.
        finishScreen(this);
    }

    /**
     * Closes the screen when nothing was sent; otherwise the save replies lead on to the next page
     * (decideLandingPage), which closes it.
     */
    private void finishScreen(android.app.Activity activity) {
        if (cards.isEmpty() && (accounts == null || accounts.isEmpty())) {
            activity.finish();
        }
    }

    /**
     * Opens UserRegistrationActivity through the drawer's result helper with request code 0 and
     * one string extra. The add-card row sets awaitingResult before calling this, so repeated taps
     * do not start it twice.
     */
    protected void openRegistration() {
        Intent intent = new Intent(this,
                UserRegistrationActivity.class);
        intent.putExtra(StringLookup.decode(19, ""), StringLookup.decode(-19, ""));
        ActivityResultHelper helper = getDrawerHelper();
        helper.launch(intent, 0, this);
    }

    public void onLoaderCancelled(Loader<Cursor> loader) {
    }

    /**
     * Routes each non-null cursor by loader id. While skipCardRefresh is set, card cursors are
     * ignored and the card list keeps its current objects.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        super.onLoadFinished(loader, data);
        if (data != null) {
            switch (loader.getId()) {
                case 0:
                    loadAccounts(data);
                    break;
                case 1:
                    if (!skipCardRefresh) {
                        loadCards(cards, data);
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.action_button) {
            saveManagedSelection();
        }
    }

    /**
     * Raw-typed overload that casts the data to Cursor and forwards it to the typed version.
     */
    @Override
    public void onLoadFinished(
            Loader loader, Object data) {
        onLoadFinished(loader, (Cursor) data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts both loaders; their results may arrive in either order, and each one rebuilds all
        // rows.
        initLoaders(new int[]{0, 1});
    }

    /**
     * Creates the controller if needed and sends the first request. It then either sends a second
     * request when the card feature is on, or marks accounts ready at once, so dataReady then
     * depends only on the card id reaching onError2.
     */
    @Override
    public void setupViews() {
        if (controller == null) {
            controller = new AccountManageController(
                    this, this);
        }

        controller.sendRequest(StringDecoder.decode("", 5), null);

        if (isCardFeatureEnabled()) {
            controller.sendRequest(StringDecoder.decode("", 20), null);
        } else {
            accountsReady = true;
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Passes a 1000 ms delay to the base class focusAfterDelay after every resume.
        super.focusAfterDelay
                (1000L);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void refreshData() {
        LayoutInflater inflater = (LayoutInflater) getSystemService
                (StringDecoder.decode("", -3));
        View v = inflater.inflate(LayoutIds.layout_manage_portfolio, null);
        replaceContent(v);
        setupTitleBar(true, true,
                false, getString(StringResourceIds.menu_show_hide_cards));
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setOnClickListener(this);
        actionButton.setContentDescription(getText(StringResourceIds.save_button_accessibility));
        ListView manageList = (ListView) findViewById(ViewIds.manage_list);
        subLabel = (TextView) findViewById(ViewIds.sub_label);
        RelativeLayout topBarContainer = (RelativeLayout) findViewById(ViewIds.topBannerLayout);
        ImageView leftIconView = (ImageView) findViewById(ViewIds.titlebar_icon_left);
        topBarContainer.setAccessibilityTraversalAfter(ViewIds.titlebar_icon_left);
        leftIconView.setAccessibilityTraversalAfter(ViewIds.titlebar_text);
        data = new ArrayList<BaseDrawerActivity.ViewItem>();
        listAdapter = new AccountManagement.RowAdapter(this, data);
        manageList.setAdapter(listAdapter);
        manageList.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        dataReady = false;
        TextView titleBarText = (TextView) findViewById(ViewIds.titlebar_text);
        logoImage.setAccessibilityTraversalAfter(ViewIds.titlebar_text);
        titleBarText.setAccessibilityTraversalAfter(ViewIds.action_button);
    }

    /**
     * Draws rows from the shared row list. getItem and getItemId return null and 0, and each
     * non-null row gets a newly built view, while a null row returns the recycled view unchanged.
     */
    class RowAdapter extends BaseAdapter {
        List<BaseDrawerActivity.ViewItem> rows;

        public RowAdapter(Context context, List<BaseDrawerActivity.ViewItem> list) {
            rows = list;
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int id) {
            return 0;
        }

        /**
         * Chooses a builder from the row's flags. Rows where isVisible is true are cast to
         * HeaderRow and made non-clickable, including during accessibility events. All other rows
         * are CardOrAccountRow: getView when enabled, createCardView when isLoading, otherwise
         * createAccountView. The last two make the whole row a tap target that flips its checkbox.
         */
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            BaseDrawerActivity.ViewItem item = rows.get(position);
            if (item != null) {
                AccountManagement.HeaderRow hr;

                if (item.isVisible()) {
                    // Section header: not clickable.
                    hr = (AccountManagement.HeaderRow) item;
                    view = hr.getView();
                    view.setOnClickListener(null);
                    view.setOnLongClickListener(null);
                    view.setLongClickable(false);
                    androidx.core.view.ViewCompat.setAccessibilityDelegate(view, new androidx.core.view.AccessibilityDelegateCompat() {
                        @Override
                        public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
                            host.setClickable(false);
                        }
                    });
                } else {
                    AccountManagement.CardOrAccountRow aor = (AccountManagement.CardOrAccountRow) item;
                    if (aor.isEnabled()) {
                        view = aor.getView();
                        view.setOnClickListener(null);
                        view.setOnLongClickListener(null);
                        view.setLongClickable(false);
                    } else if (aor.isLoading()) {
                        view = aor.createCardView();
                        AccountManagement.RowAdapter rowAdapter = this;
                        view.setOnClickListener(clicked -> rowAdapter.onCardToggleClicked(clicked));
                    } else {
                        view = aor.createAccountView();
                        AccountManagement.RowAdapter rowAdapter = this;
                        view.setOnClickListener(clicked -> rowAdapter.onAccountToggleClicked(clicked));
                    }
                }
            }

            return view;
        }

        /**
         * Finds the checkbox inside the tapped row and flips it through setManagedState, so a row
         * tap and a direct checkbox tap end in the same place; a row without a toggle is ignored.
         */
        private void onCardToggleClicked(View view) {
            CompoundButton button = findToggleButton((ViewGroup) view, true);
            if (button != null) {
                setManagedState(button, !button.isChecked());
            }
        }

        /**
         * Account counterpart of onCardToggleClicked, with the same lookup and flip.
         */
        private void onAccountToggleClicked(View view) {
            CompoundButton button = findToggleButton((ViewGroup) view, true);
            if (button != null) {
                setManagedState(button, !button.isChecked());
            }
        }

        /**
         * Replaces the backing list; the caller must then call notifyDataSetChanged, as
         * rebuildRows does.
         */
        public void setRows(List<BaseDrawerActivity.ViewItem> rows) {
            this.rows = rows;
        }

    }

    /**
     * Section title row. The constructor sets hidden to true, and getView returns the title
     * TextView from the inflated header layout rather than the layout root.
     */
    public class HeaderRow extends BaseDrawerActivity.AbstractViewItem {

        public HeaderRow(String label, Context context) {
            super(label, context);
            hidden = true;
        }

        @Override
        public void setEnabled(boolean e) {
            super.setEnabled(e);
        }

        @Override
        public View getView() {
            LayoutInflater inflater=(LayoutInflater)context.getSystemService(StringDecoder.decode("", 4));
            View v=inflater.inflate(LayoutIds.textview_list_header,null);
            TextView tv=v.findViewById(ViewIds.title);
            tv.setText(getLabel());
            return tv;

        }

    }

    /**
     * A row item in the list
     */
    class CardOrAccountRow extends BaseDrawerActivity.AbstractViewItem {

        /**
         * A row holds either an account or a card; setAccount clears the inherited enabled flag
         * and setCard sets it.
         */
        private OndotAccount account;
        private OndotCard card;

        /**
         * awaitingResult is set before openRegistration, and a tap while it is already set does
         * nothing.
         */
        private void onAddCardClicked(View view) {
            if (!AccountManagement.this.awaitingResult) {
                AccountManagement.this.awaitingResult = true;
                AccountManagement.this.openRegistration();
            }
        }

        /**
         * Checkbox listener for account rows: it updates the model through setManagedState, then
         * rebuilds the row's spoken description to match.
         */
        private void onAccountChecked(View view,
                                      CompoundButton button, boolean checked) {
            setManagedState(button, checked);
            this.describeAccountRow(view);
        }

        private void onCardChecked(View view,
                                   CompoundButton button, boolean checked) {
            setManagedState(button, checked);
            this.describeCardRow(view);
        }

        /**
         * Private constructor; isCard and hidden go straight to AbstractViewItem.
         */
        private CardOrAccountRow(Context context, boolean isCard, boolean hidden) {
            super(context, isCard, hidden);
        }

        /**
         * Builds the add-card row, whose icon opens registration and carries an accessibility
         * label.
         */
        @Override
        public View getView() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService
                    (StringLookup.decode(9, ""));
            View v = inflater.inflate(LayoutIds.row_add_card, null);
            View iconAddCard = v.findViewById(ViewIds.add_card_icon);
            iconAddCard.setOnClickListener(view -> this.onAddCardClicked(view));
            iconAddCard = v.findViewById(ViewIds.add_card_icon);
            iconAddCard
                    .setContentDescription(AccountManagement.this.getText(StringResourceIds.addcard_button_accessibility));
            return v;
        }

        public OndotAccount getAccount() {
            return this.account;
        }

        public void setAccount(OndotAccount account) {
            this.account = account;
            super.enabled = false;
        }

        public OndotCard getCard() {
            return this.card;
        }

        public void setCard(OndotCard card) {
            this.card = card;
            super.enabled = true;
        }

        /**
         * Fills the portfolio row layout for an account: an icon chosen by type, the type label,
         * the account number, and a checkbox tagged with the OndotAccount and preset from its
         * managed flag. Only two type values change the icon; other types keep the layout's
         * default image. The checked state is set before the listener is attached, so building the
         * row does not call setManagedState.
         */
        public View createAccountView() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService
                    (StringDecoder.decode("", 14));
            View view = inflater.inflate(LayoutIds.row_manage_portfolio,
                    null);
            view.findViewById(ViewIds.card_icon).setVisibility(View.VISIBLE);

            ImageView accountViewImg = (ImageView) view
                    .findViewById(ViewIds.imgaccount);
            accountViewImg.setVisibility(View.VISIBLE);
            if (this.getAccount().getactType()
                    .equalsIgnoreCase(StringDecoder.decode("", 3))) {
                accountViewImg.setImageResource(DrawableIds.account_type_checking_icon);
            }

            if (this.getAccount().getactType()
                    .equalsIgnoreCase(StringDecoder.decode("", 148))) {
                accountViewImg.setImageResource(DrawableIds.account_type_saving_icon);
            }

            TextView textView = (TextView) view.findViewById
                    (ViewIds.label);
            textView.setVisibility(View.VISIBLE);
            textView.setText(this.getAccount().getactType());

            TextView textView2 = (TextView) view
                    .findViewById(ViewIds.label2);
            textView2.setVisibility(View.VISIBLE);
            textView2.setText(this.getAccount()
                    .getactNumber());

            CompoundButton b = (OndotBrandedCheckBox)
                    view.findViewById(ViewIds.checkbox);
            b.setTag(this.getAccount());
            b.setChecked(this.getAccount().getManaged());
            describeAccountRow(view);
            b.setOnCheckedChangeListener((button, checked) -> this.onAccountChecked
                    (view, button,
                            checked));
            return view;

        }

        /**
         * Fills the same layout for a card: user names in a ViewFlipper, the card icon, the masked
         * number and a checkbox tagged with the OndotCard. The number line is the localized card
         * type, then the prefix, then the digits. For "1234567890123456" the digits shown are
         * "3456", and a number of five or fewer characters is shown whole. The content description
         * drops the last four characters of that text, localizes the rest and appends
         * CharJoiner.joinWithCommas of the digits.
         */
        public View createCardView() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService
                    (StringDecoder.decode("", 3));
            View view = inflater
                    .inflate(LayoutIds.row_manage_portfolio, null);
            ViewFlipper vf = (ViewFlipper) view
                    .findViewById(ViewIds.vfUserNames);
            vf.setVisibility(View.VISIBLE);

            OnDotAppUtils.showUserNames(context,
                    this.card.getcardUserName(), vf, null, true);
            View imgView = view.findViewById(ViewIds.card_icon);
            imgView.setVisibility(View.VISIBLE);
            imgView = (ImageView) view.findViewById(ViewIds.imgcard);
            imgView.setVisibility(View.VISIBLE);
            View maskedNo = (TextView) view.findViewById
                    (ViewIds.label2);
            ((TextView) maskedNo).setVisibility(View.VISIBLE);
            String maskedCardNoText = this.getCard().getCrdNo();
            if (maskedCardNoText != null) {
                String maskedCardNo = this.getCard().getCrdNo();
                // Keep only the last 4 digits of the card number.
                if (maskedCardNo != null && maskedCardNo.length() > 5)
                    maskedCardNo = maskedCardNo.substring(
                            maskedCardNo.length() - 4, maskedCardNo.length());
                String cardType = this.getCard().getcardType();
                StringBuilder sb = new StringBuilder();
                Context appContext = AccountManagement.this
                        .getApplicationContext();
                String text = sb
                        .append(AssetStringStore.findLocalizedValue(appContext,
                                cardType, this.getCard()
                                        .getCardGroupId()))
                        .append(AccountManagement.this.getString
                                (StringResourceIds.app_card_number_prefix_text)).append(maskedCardNo)
                        .toString();
                ((TextView) maskedNo).setText(text);

                // Set the accessibility for maskedNo,prefix + last digits.
                String content = text.substring(0, text.length() - 4);
                maskedNo.setContentDescription(AssetStringStore.findLocalizedValue(
                        AccountManagement.this.getApplicationContext(), content,
                        this.getCard().getCardGroupId())
                        + CharJoiner
                        .joinWithCommas(maskedCardNo));
            }
            CompoundButton b = (OndotBrandedCheckBox)
                    view.findViewById(ViewIds.checkbox);
            b.setTag(this.getCard());
            // Presetting the state before attaching the listener keeps setManagedState from
            // running while the row is built.
            b.setChecked(this.getCard().getManaged());
            describeCardRow(view);
            b.setOnCheckedChangeListener((button, checked) ->

                    this.onCardChecked(view, button, checked)

            );

            return view;
        }

        /**
         * Builds the spoken account text: the type label, the masked-number phrase, the last four
         * characters of label2 passed through CharJoiner, then a lookup string and the checked or
         * unchecked word. It expects label2 to hold at least four characters, and it runs when the
         * row is built and after each toggle.
         */
        public void describeAccountRow(View view) {
            OndotBrandedCheckBox b = (OndotBrandedCheckBox)
                    view.findViewById(ViewIds.checkbox);
            TextView label2 = (TextView)
                    view.findViewById(ViewIds.label2);
            TextView label = (TextView)
                    view.findViewById(ViewIds.label);
            String s = b.isChecked() ? StringLookup.decode(-90, "") : StringLookup.decode(3, "");
            view.setContentDescription(label.getText()
                    .toString()
                    + " "
                    + AccountManagement.this.getString(StringResourceIds.account_number_masked_accessibility)
                    + " "
                    + CharJoiner.joinWithCommas(label2
                    .getText().toString()
                    .substring(label2.length() - 4, label2.length()))
                    + StringLookup.decode(118, "") + s + "");
        }

        /**
         * Card counterpart, using the card user name and the label2 content description set in
         * createCardView. The row and the checkbox each get their own description, joined with
         * different strings.
         */
        public void describeCardRow(View view) {
            OndotBrandedCheckBox b = (OndotBrandedCheckBox)
                    view.findViewById(ViewIds.checkbox);
            TextView label2 = (TextView)
                    view.findViewById(ViewIds.label2);
            String s = b.isChecked() ? StringDecoder.decode("", 33) : StringDecoder.decode("", 7);
            view.setContentDescription(card.getcardUserName() + " "
                    + label2.getContentDescription() + StringDecoder.decode("", 148) + s + "");
            b.setContentDescription(card.getcardUserName() + " "
                    + label2.getContentDescription() + StringDecoder.decode("", 2835)
                    + s);
        }
    }

}
