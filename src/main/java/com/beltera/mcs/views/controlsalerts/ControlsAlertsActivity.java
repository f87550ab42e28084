/*
 * Shows one card's controls and alerts preferences as pages in a tabbed pager and sends the user's
 * choices to the server. onCreate starts a CursorLoader on the cards provider, and onLoadFinished
 * turns each returned row into a ControlAlertData. bindAlertData then decides from preferenceRows
 * and the read-capability bitmaps which pages, tabs and title appear. refreshData has to set
 * cardId, groupId, cardSummary and preferenceRows before the loader query, the pager adapter or
 * any request uses them. Row clicks coming back through ControlsAlertsListener open detail
 * activities with request code 301, and a result for that code sends the preference update and
 * card request again. Server replies come back to onData through the DispatchController that these
 * requests share.
 */
package com.beltera.mcs.views.controlsalerts;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.IntegerResources;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.controller.DispatchController;
import com.beltera.mcs.database.CardsProvider;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.model.CardSummary;
import com.beltera.mcs.model.Help;
import com.beltera.mcs.model.Tip;
import com.beltera.mcs.utils.CharJoiner;
import com.beltera.mcs.utils.CodeBuilder;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotDialogUtils;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.views.LocationAlertActivity;
import com.beltera.mcs.views.MerchantAlertActivity;
import com.beltera.mcs.views.ThresholdAlertActivity;
import com.beltera.mcs.views.TransactionAlertActivity;
import com.beltera.mcs.views.additionalalerts.AdditionalAlertsActivity;
import com.beltera.mcs.views.controlsalerts.model.ControlAlertBitmap;
import com.beltera.mcs.views.controlsalerts.model.ControlAlertData;
import com.beltera.mcs.views.controlsalerts.model.ControlAlertDynamicAttributeValue;
import com.beltera.mcs.views.controlsalerts.model.ControlAlertItem;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Acts as the fragments' ControlsAlertsListener: alert preference choices reach savePreference and
 * preference row clicks reach the detail launchers. It also serves as the loader callbacks and the
 * controller's data sink.
 */
public class ControlsAlertsActivity extends BaseDrawerActivity implements ControlsAlertsFragment.ControlsAlertsListener {

    /** The pager. */
    private ViewPager2 viewPager;

    /** The Controls and Alerts pager adapter. */
    private ControlsAlertsPagerAdapter pagerAdapter;

    /** The tabs. */
    private TabLayout tabLayout;

    /**
     * Filled only in onLoadFinished, where it is cleared for each cursor row and given one entry
     * holding that row's alert-enabled bitmap. savePreference's fallback branch reads that entry,
     * so it relies on a row having been loaded.
     */
    private HashMap<String, Integer> valueMap = new HashMap<>();

    /** The Controls and Alerts preference row data list */
    private List<Object> preferenceRows;

    /**
     * Column list passed to the CursorLoader, with 26 entries. onLoadFinished finds each column
     * through getColumnIndex by name, so every column it reads has to be listed here, or the
     * lookup fails.
     */
    private static final String[] cardsProjection = new String[] {
            com.beltera.mcs.u.a("", 5),
            com.beltera.mcs.u.a("", 5),
            com.beltera.mcs.u.a("", 6),
            com.beltera.mcs.u.a("", 105),
            com.beltera.mcs.u.a("", -68),
            com.beltera.mcs.u.a("", -24),
            com.beltera.mcs.u.a("", 55),
            com.beltera.mcs.u.a("", 4),
            com.beltera.mcs.u.a("", 129),
            com.beltera.mcs.u.a("", 3),
            com.beltera.mcs.u.a("", 32),
            com.beltera.mcs.u.a("", -36),
            com.beltera.mcs.u.a("", 200),
            com.beltera.mcs.u.a("", 32),
            com.beltera.mcs.u.a("", 53),
            com.beltera.mcs.u.a("", 1271),
            com.beltera.mcs.u.a("", 1755),
            com.beltera.mcs.u.a("", 89),
            com.beltera.mcs.u.a("", 675),
            com.beltera.mcs.u.a("", 42),
            com.beltera.mcs.u.a("", 63),
            com.beltera.mcs.u.a("", 3),
            com.beltera.mcs.u.a("", 999),
            com.beltera.mcs.u.a("", 208),
            com.beltera.mcs.u.a("", 525),
            com.beltera.mcs.u.a("", 667),
    };

    /** The card number textview. */
    private TextView cardNumberView;

    /** The controls and alerts data. */
    private ControlAlertData alertData;

    /** The card summary. */
    private CardSummary cardSummary;

    /** The card id. */
    private String cardId;

    /** The group id */
    private String groupId;

    /** The alert preference selected by the user  */
    private ControlsAlertsFragment.AlertPreference alertPreference;

    /**
     * The four lock and hidden flags start true, so isAlertPreferenceOnly stays false and the
     * alerts-disabled dialog is never shown until all four have been cleared through their
     * setters.
     */
    private boolean controlsLocked = true;

    private boolean alertsLocked = true;

    private boolean controlsHidden = true;

    private boolean alertsHidden = true;

    /**
     * Called by the TabLayoutMediator for every page. The spoken description joins the title, the
     * 1-based position and the item count, so with two pages the first tab is announced with 1 and
     * 2.
     */
    private void setTabTitle(TabLayout.Tab tab, int position) {
        String title = pagerAdapter.getItems().get(position).getTitle();
        tab.setText(title);
        tab.setContentDescription(com.beltera.mcs.v.a(43, "") + title + com.beltera.mcs.v.a(4, "") + (position + 1) + getString(StringResourceIds.of_for_page_indicator) + pagerAdapter.getItems().size());
    }

    /**
     * The parameter named tabLayout is the tab being styled, while this.tabLayout is the widget.
     * Its first child holds one view per tab, and the tab's position picks the view whose TextView
     * children get the typeface.
     */
    private void setTabTextStyle(TabLayout.Tab tabLayout, int style) {
            final ViewGroup vgTab = (ViewGroup) this.tabLayout.getChildAt(0);
            final ViewGroup vgTabCount = (ViewGroup) vgTab.getChildAt(tabLayout.getPosition());
            int tabChildCount = vgTabCount.getChildCount();
            for (int i = 0; i < tabChildCount; i++) {
                View tabViewChild = vgTabCount.getChildAt(i);
                if (tabViewChild instanceof TextView)
                    ((TextView) tabViewChild).setTypeface(null, style);
            }
    }

    /**
     * Checks to see if at least one of the {@code ruleIds} is enabled by analyzing the Controls and Alerts
     * preference rows.
     *
     * @param capabilityBitmask the capability bitmask to check the rule status against
     * @param ruleIds the rule ids to check
     * @return true, if any of the {@code ruleIds} is enabled
     */
    protected boolean hasEnabledRule(int capabilityBitmask, String... ruleIds) {
        // Convert the rows to a map, for easy lookup
        HashMap<String, Integer> rowMap = new HashMap<>();
        // With no preference rows loaded, the method returns false whatever the bitmask or rule
        // ids are.
        if (preferenceRows != null && !preferenceRows.isEmpty()) {
            for (Object row : preferenceRows) {
                // Each row has to be a map that holds both the rule-id key and a numeric
                // bit-position value. A missing value or a non-numeric one throws here and aborts
                // the check.
                Map<String, Object> preferenceRowData = (Map<String, Object>) row;
                // When two rows share a rule id, the later row's bit position overwrites the
                // earlier one.
                rowMap.put(preferenceRowData.get(com.beltera.mcs.v.a(385, "")).toString(), Integer.valueOf(preferenceRowData.get(com.beltera.mcs.v.a(24, "")).toString()));
            }

            // Search the rows for the specified rules
            for (String ruleId : ruleIds) {
                // Returns on the first listed rule that is both present in the rows and has its
                // bit set in the bitmask, so the order of ruleIds makes no difference to the
                // result. Unknown ids are skipped.
                if (rowMap.get(ruleId) != null && DeviceInfoUtils.isBitSet(capabilityBitmask, rowMap.get(ruleId)))
                    return true;
            }
        }

        // Reached when no listed rule matched or when there are no rows.
        return false;
    }

    /**
     * Bind card summary.
     *
     * @param summary the card summary
     */
    private void bindCardSummary(CardSummary summary) {

        // Extract only the last 4 digits of the card number mask
        if (summary.getCrdNoMask() != null) {
            // Spaces are removed first, so a mask such as "1234 5678 9012 3456" becomes 16
            // characters.
            String trimmedCardNumber = summary.getCrdNoMask().replace(" ", "");
            // Only a value longer than five characters is cut to its last four. The 16-character
            // example becomes "3456", while a five-character value such as "12345" is kept whole.
            if (trimmedCardNumber.length() > 5)
                trimmedCardNumber = trimmedCardNumber.substring(trimmedCardNumber.length() - 4);

                // The visible text is the localized card type for this group, then the number
                // prefix string, then the trimmed digits.
                cardNumberView.setText(new StringBuilder().append(AssetStringStore.findLocalizedValue(getApplicationContext(), summary.getCardType(), summary.getGroupId())).append(getString(StringResourceIds.app_card_number_prefix_text)).append(trimmedCardNumber).toString());
                // The spoken text uses the "ending in" string instead, with the digits joined by
                // commas through CharJoiner, so the card number is not read as one number.
                cardNumberView.setContentDescription(new StringBuilder().append(AssetStringStore.findLocalizedValue(getApplicationContext(), summary.getCardType(), summary.getGroupId())).append(getString(StringResourceIds.app_global_placeholderEndingIn_text)).append(CharJoiner.joinWithCommas(trimmedCardNumber)).toString());
                // Focus goes back to the title after the card label changes, which keeps the
                // accessibility starting point on the title bar.
                titleView.requestFocus();
        }

        // Runs even when the card mask is null, so the holder names in the ViewFlipper are
        // refreshed on every bind.
        OnDotAppUtils.showUserNames(this, // context
                summary.getCardHolderName(),
                (ViewFlipper) findViewById(ViewIds.vfUserNames),
                null,
                true);
    }

    /**
     * Launch transaction alert.
     *
     * @param type the type
     */
    private void launchTransactionAlert(ControlsAlertsFragment.Type type) {
        // The first extra is 5 for an ALERT page and 6 for any other type. The same 5/6 mapping
        // appears in all four detail launchers.
        Intent intent = new Intent(this, TransactionAlertActivity.class);
        intent.putExtra(com.beltera.mcs.u.a("", -22), type == ControlsAlertsFragment.Type.ALERT ? 5 : 6);
        intent.putExtra(com.beltera.mcs.u.a("", 64), cardId);
        intent.putExtra(com.beltera.mcs.u.a("", 3), groupId);
        putCardExtras(intent);
        // Request code 301 is the only code onResult reacts to by resending the preference update
        // and the card request.
        getDrawerHelper().launch(intent, 301, this);
    }

    /**
     * Launch merchant alert.
     *
     * @param type the type
     */
    private void launchMerchantAlert(ControlsAlertsFragment.Type type) {
        // Uses the same card id, group id and card extras as the other launchers. Only the target
        // activity and the extra keys differ.
        Intent intent = new Intent(this, MerchantAlertActivity.class);
        intent.putExtra(com.beltera.mcs.u.a("", 3), type == ControlsAlertsFragment.Type.ALERT ? 5 : 6);
        intent.putExtra(com.beltera.mcs.u.a("", 93), cardId);
        intent.putExtra(com.beltera.mcs.u.a("", 3), groupId);
        putCardExtras(intent);
        // Uses the same 301 code, so coming back from merchant settings refreshes the data.
        getDrawerHelper().launch(intent, 301, this);
    }

    /**
     * Launch threshold alert.
     *
     * @param type the type
     */
    private void launchThresholdAlert(ControlsAlertsFragment.Type type) {
        // Sets the threshold screen's type to 5 for alerts and 6 for controls, as in the other
        // launchers.
        Intent intent = new Intent(this, ThresholdAlertActivity.class);
        intent.putExtra(com.beltera.mcs.v.a(6, ""), type == ControlsAlertsFragment.Type.ALERT ? 5 : 6);
        intent.putExtra(com.beltera.mcs.v.a(120, ""), cardId);
        intent.putExtra(com.beltera.mcs.v.a(200, ""), groupId);
        putCardExtras(intent);
        // Uses the same 301 code, so coming back from threshold settings refreshes the data.
        getDrawerHelper().launch(intent, 301, this);
    }

    /**
     * Launch location alert.
     *
     * @param type the type
     */
    private void launchLocationAlert(ControlsAlertsFragment.Type type) {
        // Opens location settings with the same extras and the same 5/6 type value as the other
        // detail screens.
        Intent intent = new Intent(this, LocationAlertActivity.class);
        intent.putExtra(com.beltera.mcs.v.a(-65, ""), type == ControlsAlertsFragment.Type.ALERT ? 5 : 6);
        intent.putExtra(com.beltera.mcs.v.a(6, ""), cardId);
        intent.putExtra(com.beltera.mcs.v.a(23, ""), groupId);
        putCardExtras(intent);
        // Uses the same 301 code, so coming back from location settings refreshes the data.
        getDrawerHelper().launch(intent, 301, this);
    }

    // Opens additional alert settings
    private void openAdditionalAlerts() {
        // Only the card id goes to the additional alerts screen, through its own intent factory.
        // The shared 301 code still triggers the refresh on return.
        getDrawerHelper().launch(
                AdditionalAlertsActivity.newIntent(this, cardId),
                301,
                this);
    }


    /**
     * Reads cardSummary, which refreshData first builds from the intent and onLoadFinished later
     * replaces with provider values. So the launched screens get whichever version was bound most
     * recently.
     */
    private void putCardExtras(Intent intent) {
        intent.putExtra(com.beltera.mcs.u.a("", 6), cardSummary.getCrdNoMask());
        intent.putExtra(com.beltera.mcs.u.a("", 779), cardSummary.getCardHolderName());
        intent.putExtra(com.beltera.mcs.u.a("", 241), cardSummary.getCardType());
        intent.putExtra(com.beltera.mcs.u.a("", 3), cardSummary.getCurrencySymbol());
    }

    /**
     * Shows the overflow menu with the help item.
     * */
    private void showOverflowMenu(View anchor) {

        // The list starts empty and is filled only when a menu item is clicked, because the tips
        // depend on the card data loaded by then.
        final ArrayList<Tip> tips = new ArrayList<>();

        PopupMenu popup = new PopupMenu(this, anchor, Gravity.END);
        Menu menu = popup.getMenu();
        // The menu has a single "tell me more" item in group 1. The click listener does not check
        // the item id, so any click leads to the tips.
        menu.add(
                1,
                ViewIds.menu_learn_more,
                Menu.NONE,
                getString(StringResourceIds.menu_tell_me_more));

        // The same list object is handed to the handler, which adds the tips that apply and opens
        // them.
        popup.setOnMenuItemClickListener(item -> onHelpMenuItemClick(tips, item));

        popup.show();


    }

    /**
     * Handle Help menu event.
     *
     * @param tips the tips
     * @param item the menu item
     * @return true, if the item has been handled
     */
    private boolean onHelpMenuItemClick(ArrayList tips, MenuItem item) {

        // controlComparison comes from the alert read capability bitmap and alertComparison from
        // the auth read capability bitmap. Each is 1 when any rule in its list is enabled and 0
        // otherwise.
        final int alertComparison, controlComparison;
        // Reads alertData, so bindAlertData must have run first, which happens once the loader has
        // delivered a row.
        int alertCapabilityFlag = alertData.getControlAlertBitmap().getAlertReadCapabilityBitmap();
        // Seven rule ids are checked against the alert read capability bitmap. hasEnabledRule
        // finds their bit positions in preferenceRows.
        final String[] tipsAlertConditions = new String[7];
        tipsAlertConditions[0] = com.beltera.mcs.v.a(142, "");
        tipsAlertConditions[1] = com.beltera.mcs.v.a(53, "");
        tipsAlertConditions[2] = com.beltera.mcs.v.a(46, "");
        tipsAlertConditions[3] = com.beltera.mcs.v.a(3, "");
        tipsAlertConditions[4] = com.beltera.mcs.v.a(92, "");
        tipsAlertConditions[5] = com.beltera.mcs.v.a(4, "");
        tipsAlertConditions[6] = com.beltera.mcs.v.a(4, "");

        controlComparison = (hasEnabledRule(alertCapabilityFlag, tipsAlertConditions) ? 1 : 0);

        // The second check uses the auth read capability bitmap with its own seven rule ids.
        int authCapabilityFlag = alertData.getControlAlertBitmap().getAuthReadCapabilityBitmap();
        final String[] tipsAuthConditions = new String[7];
        tipsAuthConditions[0] = com.beltera.mcs.v.a(4, "");
        tipsAuthConditions[1] = com.beltera.mcs.v.a(5, "");
        tipsAuthConditions[2] = com.beltera.mcs.v.a(-113, "");
        tipsAuthConditions[3] = com.beltera.mcs.v.a(195, "");
        tipsAuthConditions[4] = com.beltera.mcs.v.a(2145, "");
        tipsAuthConditions[5] = com.beltera.mcs.v.a(567, "");
        tipsAuthConditions[6] = com.beltera.mcs.v.a(79, "");

        alertComparison = (hasEnabledRule(authCapabilityFlag, tipsAuthConditions) ? 1 : 0);

        // Proceed to add appropriate tips
        if(controlComparison == 1 && alertComparison == 1){
            // When both flags are 1, the control tip comes first and the alert tip second.
            tips.add(new Tip(getString(StringResourceIds.title_tips_control_pref), getString(StringResourceIds.tips_control_pref)));
            tips.add(new Tip(getString(StringResourceIds.title_tips_alert_pref), getString(StringResourceIds.tips_alert_pref)));
        }

        else if(controlComparison == 1 && alertComparison == 0){
            // When only the first flag is set, just the alert tip is added.
            tips.add(new Tip(getString(StringResourceIds.title_tips_alert_pref), getString(StringResourceIds.tips_alert_pref)));
        }
        else if(controlComparison == 0 && alertComparison == 1){
            // When only the second flag is set, just the control tip is added. When neither is
            // set, no tip is added and an empty list is still opened below.
            tips.add(new Tip(getString(StringResourceIds.title_tips_control_pref), getString(StringResourceIds.tips_control_pref)));
        }
        // Tips are shown with whatever the list holds, including the case where it is empty.
        openTellMeMore(tips);
        // Returning false tells PopupMenu that the click was not consumed.
        return false;
    }


    /**
     * Handle Bottom button click.
     *
     * @param view the view
     */
    private void onBottomButtonClick(View view) {

        // The bottom link shows the alerts-disabled dialog in place of going back only when
        // isAlertsTabSelected holds, and onBackPressed applies the same rule.
        if (isAlertsTabSelected()) showAlertsDisabledDialog();
        else
        handleBack();
    }

    /**
     * Handle overflow click.
     *
     * @param view the view
     */
    private void onOverflowClick(View view) {
        // The menu is anchored to logoImage, which is the view setupAccessibility made the
        // overflow button.
        showOverflowMenu(logoImage);
    }
    /**
     * Checks if Alert tab is selected
     *
     * @return Boolean
     */
    private boolean isAlertsTabSelected(){
        if(tabLayout != null){
            // True only when the second tab, at position 1, is selected and the controls-only
            // preference applies with every lock and hidden flag cleared.
            return  tabLayout.getSelectedTabPosition() == 1 && isAlertPreferenceOnly();
        }
        else{
            // Before setupTabs has created the tab layout, no tab counts as selected.
            return false;
        }
    }
    /**
     * Sets up accessibility related objects.
     */
    private void setupAccessibility() {

        // Starts with the combined controls-and-alerts title. bindAlertData swaps it for a
        // single-feature title when only one of its checks succeeds.
        setupTitleBar(true, true, true, getString(StringResourceIds.app_cards_controlsAndAlertPreference_text));

        // The title is made focusable, given focus and announced so that screen readers start on
        // it.
        titleView.setFocusable(true);
        titleView.requestFocus();
        titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        titleView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        // logoImage is turned into the overflow button here: it gets a menu icon, a "more options"
        // description and a click handler.
        logoImage.setFocusable(true);
        logoImage.setContentDescription(getResources().getString(StringResourceIds.more_options));
        logoImage.setImageResource(DrawableIds.sub_menu);
        logoImage.setOnClickListener((View view) -> {
            onOverflowClick(view);
        });

        // The bottom link gets a handler only when action links are enabled. Otherwise tapping it
        // does nothing in this activity.
        if (OnDotAppUtils.isActionLinkEnabled()) {
            rightLinkView.setOnClickListener((View view) -> {
                onBottomButtonClick(view);
            });
        }

        TextView mainTitle = findViewById(ViewIds.titlebar_text);

        // These three calls set the accessibility reading order. The left icon is read after the
        // title text, the title text after the action button, and the logo after the left icon.
        leftIconView.setAccessibilityTraversalAfter(ViewIds.titlebar_text);
        mainTitle.setAccessibilityTraversalAfter(ViewIds.action_button);

        logoImage.setAccessibilityTraversalAfter(ViewIds.titlebar_icon_left);
    }

    /**
     * Called for each row delivered in onLoadFinished, and it rebuilds the pager items every time.
     * Because hasEnabledRule reads preferenceRows, refreshData must have loaded those rows first,
     * or both checks come out false.
     */
    public void bindAlertData(ControlAlertData data) {
        CardSummary summary = data.getCardSummary();
        // Updates the card label from the provider's summary, which replaces the intent values
        // shown by refreshData.
        bindCardSummary(summary);
        ControlAlertBitmap bitmap = data.getControlAlertBitmap();

        // Only the two read-capability bitmaps choose the pages. The enabled and write bitmaps are
        // not consulted here.
        int alertCapabilityFlag = bitmap.getAlertReadCapabilityBitmap();
        int authCapabilityFlag = bitmap.getAuthReadCapabilityBitmap();

        // Seven rule ids are checked against the alert read capability. Their result is stored in
        // isControlsEnabled.
        final String[] tipsFeatureConditions = new String[7];

        tipsFeatureConditions[0] = com.beltera.mcs.v.a(4, "");
        tipsFeatureConditions[1] = com.beltera.mcs.v.a(-15, "");
        tipsFeatureConditions[2] = com.beltera.mcs.v.a(5, "");
        tipsFeatureConditions[3] = com.beltera.mcs.v.a(95, "");
        tipsFeatureConditions[4] = com.beltera.mcs.v.a(345, "");
        tipsFeatureConditions[5] = com.beltera.mcs.v.a(203, "");
        tipsFeatureConditions[6] = com.beltera.mcs.v.a(-9, "");

        boolean isControlsEnabled = hasEnabledRule(alertCapabilityFlag, tipsFeatureConditions);

        // Seven further rule ids are checked against the auth read capability. Their result is
        // stored in isAlertsEnabled.
        final String[] alertRules = new String[7];
        alertRules[0] = com.beltera.mcs.v.a(1, "");
        alertRules[1] = com.beltera.mcs.v.a(34, "");
        alertRules[2] = com.beltera.mcs.v.a(3, "");
        alertRules[3] = com.beltera.mcs.v.a(-95, "");
        alertRules[4] = com.beltera.mcs.v.a(4, "");
        alertRules[5] = com.beltera.mcs.v.a(-12, "");
        alertRules[6] = com.beltera.mcs.v.a(1025, "");

        boolean isAlertsEnabled = hasEnabledRule(authCapabilityFlag, alertRules);

        // Stored before the items are built, so each ControlAlertItem, the help menu and row
        // clicks all see the same data.
        alertData = data;

        // Show the tabs only when both pages are available
        if (isControlsEnabled && isAlertsEnabled)
        {
            // The tab strip is shown only when both checks succeed, meaning both pages exist.
            tabLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            // With a single page or none, the tab strip is hidden.
            tabLayout.setVisibility(View.GONE);
        }

            // Set the appropriate title
            if (isControlsEnabled && !isAlertsEnabled) {
                // When only isControlsEnabled is true, the title becomes the alerts preference
                // title.
                setupTitleBar(true, true, true, getString(StringResourceIds.app_cards_alertsPreference_text));
            }
            else if (!isControlsEnabled && isAlertsEnabled) {
                // When only isAlertsEnabled is true, the title becomes the controls preference
                // title. When both or neither are true, the title set in setupAccessibility stays.
                setupTitleBar(true, true, true, getString(StringResourceIds.app_cards_controlsPreference_text));
            }

            // The item order sets the page positions. When both pages exist, the ALERT page ends
            // up at position 1, which is the index the tab listener, isAlertsTabSelected and
            // showAlertsDisabledDialog check.
            List<ControlAlertItem> controlAlertItems = new ArrayList<>();

            // isAlertsEnabled adds the page of type CONTROL, titled with the controls text.
            if (isAlertsEnabled) {
                controlAlertItems.add(new ControlAlertItem(
                        getResources().getString(StringResourceIds.app_controls_text),
                        ControlsAlertsFragment.Type.CONTROL,
                        alertData)); // Control
            }

            // isControlsEnabled adds the page of type ALERT, titled with the alerts text.
            if (isControlsEnabled) {
                controlAlertItems.add(new ControlAlertItem(
                        getResources().getString(StringResourceIds.app_alerts_text),
                        ControlsAlertsFragment.Type.ALERT,
                        alertData)); // Alert
            }

            // The adapter's items are replaced. If both checks failed, it gets an empty list.
            pagerAdapter.setItems(controlAlertItems);
    }

    /**
     * Read by isAlertPreferenceOnly. savePreference does not update this field.
     */
    public ControlsAlertsFragment.AlertPreference getAlertPreference() {
        return alertPreference;
    }

    /**
     * Only this setter changes the preference that the dialog and back handling depend on.
     */
    public void setAlertPreference(ControlsAlertsFragment.AlertPreference alertPreference) {
        this.alertPreference = alertPreference;
    }

    /**
     * Builds an update for this card from the chosen preference and sends it through the shared
     * controller, whose reply comes back through onData.
     */
    protected void savePreference(ControlsAlertsFragment.AlertPreference alertPreference) {

        // The controller is created lazily, so whichever of the three request methods runs first
        // creates it.
        if (controller == null) {
            controller = new DispatchController(this, this);
        }

        // Create the update fields

        Map<String, Object> fields = new HashMap<>();
        // Identifies the card by the cardId read from the intent in refreshData.
        fields.put(com.beltera.mcs.v.a(81, ""), cardId);
        // A fixed value built by the bit helper from 5 goes into every preference update.
        fields.put(com.beltera.mcs.v.a(1, ""), DeviceInfoUtils.sumPowersOfTwo(5));

        // Lookup current threshold if one was set
        int currentThreshold = getStoredThreshold();

        int controlBitMap;
        int alertBitMap;

        // DEFAULT_THRESHOLD builds both the control and the alert bitmaps from position 30.
        if (alertPreference == ControlsAlertsFragment.AlertPreference.DEFAULT_THRESHOLD) {

            // A one-element array is passed so the helper builds a bitmap from that single
            // position.
            int[] alertFeatures = new int[1];
            alertFeatures[0] = 30;
            alertBitMap = DeviceInfoUtils.sumPowersOfTwo(alertFeatures);

            int[] controlFeatures = new int[1];
            controlFeatures[0] = 30;
            controlBitMap = DeviceInfoUtils.sumPowersOfTwo(controlFeatures);
        }
        // Use the stored threshold for both
        else if (alertPreference == ControlsAlertsFragment.AlertPreference.STORED_THRESHOLD) {

            // STORED_THRESHOLD builds both bitmaps from the stored threshold position, which is 29
            // when nothing valid is stored.
            int[] alertFeatures = new int[1];
            alertFeatures[0] = currentThreshold;
            alertBitMap = DeviceInfoUtils.sumPowersOfTwo(alertFeatures);

            int[] controlFeatures = new int[1];
            controlFeatures[0] = currentThreshold;
            controlBitMap = DeviceInfoUtils.sumPowersOfTwo(controlFeatures);
        }

        // Any other preference: no alert bitmask is set
        else {

            // For any other preference, the control bitmap keeps position 30 if the loaded
            // alert-enabled bitmap in valueMap has bit 30 set, and otherwise falls back to the
            // stored threshold. The alert bitmap is 0.
            if (DeviceInfoUtils.isBitSet(valueMap.get(com.beltera.mcs.v.a(138, "")), 30)) {
                int[] controlFeatures = new int[1];
                controlFeatures[0] = 30;
                controlBitMap = DeviceInfoUtils.sumPowersOfTwo(controlFeatures);
            }
            else {
                // Passes the stored threshold straight to the helper as the only position.
                controlBitMap = DeviceInfoUtils.sumPowersOfTwo(currentThreshold);
            }
            alertBitMap = 0;
        }

        // The two bitmaps are sent nested under a single key inside the request fields, not as
        // separate top-level fields.
        Map<String, Object> preferences = new HashMap<>();
        preferences.put(com.beltera.mcs.v.a(4, ""), controlBitMap);
        preferences.put(com.beltera.mcs.v.a(122, ""), alertBitMap);
        fields.put(com.beltera.mcs.v.a(166, ""), preferences);

        // Notify the server
        controller.sendRequest(com.beltera.mcs.v.a(4, ""), fields);

    }

    /**
     * Reads the threshold position saved as a string and falls back to 29. The loader check and
     * savePreference both rely on it.
     */
    private int getStoredThreshold() {

        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences storage = getSharedPreferences (com.beltera.mcs.v.a(357, ""), 0);
        // An empty string is the default, so a missing value fails to parse and ends up as 29.
        String threshold = storage.getString(com.beltera.mcs.v.a(42, ""), "");
        int currentThreshold = 0;
        try {
            // A stored "12" gives 12. Text such as "abc" throws, and the catch leaves the value at
            // 0.
            currentThreshold = Integer.parseInt(threshold);
        } catch (Exception ex) {
            // We're defaulting threshold, no error or logging needed
        }

        // Zero, negative and unparsable values all become 29. For example, "-3" gives 29. There is
        // no upper bound.
        if (currentThreshold <= 0) {
            currentThreshold = 29;
        }
        return currentThreshold;
    }

    /**
     * Sends the preference update first and the card request second, both through the controller
     * that is created here if it does not exist yet.
     */
    @Override
    public void setupViews() {

        // Create controller if necessary
        if (controller == null) {
            controller = new DispatchController(this, this);
        }

        sendPreferenceUpdate();
        sendCardRequest();
    }

    @Override
    public void refreshData() {

        // Configure layout
        LayoutInflater inflater = (LayoutInflater) getSystemService(com.beltera.mcs.u.a("", 156));
        View contentView = inflater.inflate(LayoutIds.layout_controls_alerts, null);
        replaceContent(contentView);

        // Has to come after replaceContent, because the view lives in the layout that was just
        // inflated.
        cardNumberView = (TextView) findViewById(ViewIds.txtCardNumber);

        // Initialize help id
        Help help = Help.getSharedInstance();
        // Sets the shared help id for this screen. onResult sets it again after a detail screen
        // returns.
        help.setOpId(getString(StringResourceIds.helpid_preference_list_control));

        // Setup accessibility
        setupAccessibility();

        //extract Id of the card
        cardId=getIntent().getStringExtra(com.beltera.mcs.u.a("", 136));

        // Read card data /type
        String cardNumberExp = getIntent().getStringExtra(com.beltera.mcs.u.a("", 205));
        // These intent extras seed the card summary so the label can be shown before the loader
        // delivers provider values.
        String cardName = getIntent().getStringExtra(com.beltera.mcs.u.a("", 15));
        String cardType = getIntent().getStringExtra(com.beltera.mcs.u.a("", -57));
        String currencySymbol = getIntent().getStringExtra(com.beltera.mcs.u.a("", 5));

        // groupId is taken only when the extra is present and not null. toString accepts whatever
        // type was stored.
        if (getIntent().hasExtra(com.beltera.mcs.u.a("", -34)) && getIntent().getExtras().get(com.beltera.mcs.u.a("", 1479)) != null)
            groupId = getIntent().getExtras().get(com.beltera.mcs.u.a("", -46)).toString();

        // Falls back to the default group id, so groupId is never null after this line.
        if (groupId == null) groupId = getApplicationContext().getString(StringResourceIds.app_default_group_id);

        // Initialize data for bindings
        cardSummary = new CardSummary();
        // This summary is replaced in onLoadFinished, but until then putCardExtras and
        // bindCardSummary use it.
        cardSummary.setCardNumberMask(cardNumberExp);
        cardSummary.setCardHolderName(cardName);
        cardSummary.setCardType(cardType);
        cardSummary.setCurrencySymbol(currencySymbol);
        cardSummary.setGroupId(groupId);

        // Loads the rule rows for this group. hasEnabledRule maps them to bit positions when
        // choosing pages and tips.
        preferenceRows = AssetStringStore.getInstance().getList(this,
                com.beltera.mcs.u.a("", -83),
                com.beltera.mcs.u.a("", -64),
                groupId);

        // The tabs and adapter have to exist before any bindAlertData call, and bindCardSummary
        // needs cardNumberView from the layout inflated above.
        setupTabs();
        bindCardSummary(cardSummary);
    }

    /**
     * Sets up the tabs.
     */
    private void setupTabs() {
        // The adapter is given cardId, so cardId has to be read from the intent before setupTabs
        // runs.
        pagerAdapter = new ControlsAlertsPagerAdapter(this, cardId);
        // Instantiate a ViewPager2
        viewPager = findViewById(ViewIds.view_pager);
        viewPager.setAdapter(pagerAdapter);

        tabLayout = findViewById(ViewIds.tabs);

        // Selected tabs are underlined in the hyperlink color.
        tabLayout.setSelectedTabIndicatorColor(getColor(ColorResources.color_hyperlinks_text));

        // link ViewPager2 with TabLayout
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(
                tabLayout,
                viewPager,
                (tab, position) -> {
                    // Each tab takes its title and spoken description from the adapter item at the
                    // same position.
                    setTabTitle(tab, position);
                });

        // attach is called after setAdapter, because TabLayoutMediator requires the ViewPager2 to
        // have an adapter when it attaches.
        tabLayoutMediator.attach();
        // The listener styles the tab labels and handles the alerts-disabled case.
        tabLayout.addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // The selected tab's label is set to normal weight while unselected labels
                        // are bold, the reverse of the usual emphasis.
                        setTabTextStyle(tab, Typeface.NORMAL);

                        // Selecting the second tab under a controls-only preference with every
                        // flag cleared shows the alerts-disabled dialog.
                        if (tab.getPosition() == 1 && isAlertPreferenceOnly()) showAlertsDisabledDialog();
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        // Unselected tab labels are set to bold.
                        setTabTextStyle(tab, Typeface.BOLD);
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The loader is started after super.onCreate. Its query appends cardId, so cardId must
        // already be set when onCreateLoader runs.
        super.onCreate(bundle);
        // Loader id 0 is the only id that onCreateLoader and onLoadFinished handle.
        LoaderManager.getInstance(this).initLoader(0, null, this);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Focus is restored 700 ms after resume, which leaves time for the restored layout.
        super.focusAfterDelay(700L);
    }

    @Override
    public void onBackPressed() {
        // Under the same condition as the bottom link, back shows the dialog and stays on the
        // screen.
        if (isAlertsTabSelected()) showAlertsDisabledDialog();
        else super.onBackPressed();
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        // Every result first goes to the drawer base class.
        super.onResult(requestCode, resultCode, data);

        // Update help id
        Help help = Help.getSharedInstance();
        // The help id is restored, because the detail screen may have changed the shared Help
        // instance.
        help.setOpId(getString(StringResourceIds.helpid_preference_list_control));

        // Only the 301 code used by the detail launchers triggers a refresh: first the preference
        // update, then the card request.
        if(requestCode == 301){
            sendPreferenceUpdate();

            // Send update
            sendCardRequest();
        }
    }

    /**
     * Requests fresh data for this single card. A status 0 reply in onData calls this method
     * again.
     */
    protected void sendCardRequest() {

        if (controller == null) {
            controller = new DispatchController(this, this);
        }

        // Create the filter fields
        Map<String, Object> fields = new HashMap<>();
        // The feature code built for this device or app goes with every card request.
        fields.put(com.beltera.mcs.u.a("", 77), CodeBuilder.buildFeatureCode(this));

        // Send the request
        List<BigInteger> cards = new ArrayList<>();
        // cardId has to be a decimal integer string. A null or non-numeric id throws when the
        // BigInteger is built.
        cards.add(new BigInteger(cardId));
        // The card ids are sent as a list, even though it holds just this one card.
        fields.put(com.beltera.mcs.u.a("", 6), cards);
        controller.sendRequest(com.beltera.mcs.u.a("", -10), fields);
    }

    /**
     * Sends a request that carries only an operation bitmap and no card id.
     */
    protected void sendPreferenceUpdate() {
        if (controller == null)
            controller = new DispatchController(this, this);

        Map<String, Object> fields = new HashMap<>();

        // Add the Controls and Alerts alert preference operation
        int[] operations = new int[3];
        // Positions 0, 1 and 5 are combined by the bit helper into one operation value.
        operations[0] = 0;
        operations[1] = 1;
        operations[2] = 5;

        int operationIds = DeviceInfoUtils.sumPowersOfTwo(operations);
        fields.put(com.beltera.mcs.v.a(945, ""), operationIds);

        controller.sendRequest(com.beltera.mcs.v.a(1357, ""), fields);
    }

    @Override
    public void onAlertPreferenceSelected(ControlsAlertsFragment.AlertPreference pref) {
         // The choice is sent to the server right away. The stored alertPreference field is left
         // as it was.
         savePreference(pref);

    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only loader id 0 is known. Any other id throws.
        switch (id) {
            case 0:
                // Queries the cards provider with the shared column list, where the selection is a
                // fixed prefix followed by cardId and there are no selection arguments.
                return new CursorLoader(
                        ControlsAlertsActivity.this,
                        CardsProvider.CONTENT_URI,
                        cardsProjection,
                        com.beltera.mcs.u.a("", -54) + cardId + "",
                        null,
                        null);

            default:
                throw new IllegalArgumentException(com.beltera.mcs.u.a("", 39));
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
        // Look up the values for this card
        if (cursor != null) {
            // Rows are handled only for loader 0. A null cursor is ignored.
            int loaderId = cursorLoader.getId();
            switch (loaderId) {
                case 0:
                    // Each row is bound in full. If several rows come back, the last one decides
                    // what is shown.
                    while (cursor.moveToNext()) {
                        // Cleared for each row so valueMap holds only the current row's
                        // alert-enabled bitmap.
                        valueMap.clear();
                        String cardNumberExp = cursor.getString(cursor.getColumnIndex(com.beltera.mcs.u.a("", 4)));
                        String cardName = cursor.getString(cursor.getColumnIndex(com.beltera.mcs.u.a("", -10)));
                        int alertsEnabled = cursor.getInt(cursor.getColumnIndex(com.beltera.mcs.u.a("", 6)));
                        valueMap.put(com.beltera.mcs.u.a("", 3), alertsEnabled);
                        // Uses the same default group fallback as refreshData, so groupId stays
                        // non-null.
                        groupId = cursor.getString(cursor.getColumnIndex(com.beltera.mcs.u.a("", 65)));
                        if (groupId == null) groupId = getString(StringResourceIds.app_default_group_id);

                        String currencyValue = cursor.getString(cursor.getColumnIndex(com.beltera.mcs.u.a("", 21)));
                        // Turns the stored currency value into a symbol for this group.
                        String currencySymbol = OnDotAppUtils.getCurrencySymbol(this, currencyValue, groupId);

                        // Look up the current stored threshold
                        boolean isAlertEnabled = DeviceInfoUtils.isBitSet(alertsEnabled, getStoredThreshold());
                        // The controls flag is bit 30 of the alert-enabled bitmap, the same
                        // position that DEFAULT_THRESHOLD writes in savePreference. The alert flag
                        // just above checks the stored threshold position.
                        boolean isControlsEnabled = DeviceInfoUtils.isBitSet(alertsEnabled, 30);

                        int alertTransactionMask = cursor.getInt(cursor.getColumnIndex(com.beltera.mcs.u.a("", 2223)));
                        int alertMerchantMask = cursor.getInt(cursor.getColumnIndex(com.beltera.mcs.u.a("", 105)));
                        double alertMonthlySpend = cursor.getDouble(cursor.getColumnIndex(com.beltera.mcs.u.a("", 99)));
                        double alertMinimumTransactionAmount = cursor.getDouble(cursor.getColumnIndex(com.beltera.mcs.u.a("", 66)));
                        String extCardNumber = cursor.getString(cursor.getColumnIndex(com.beltera.mcs.u.a("", 5)));

                        boolean isFde = false;
                        // isFde is true only when the external card number matches a fixed string,
                        // ignoring case. A null value leaves it false.
                        if (extCardNumber != null && extCardNumber.equalsIgnoreCase(com.beltera.mcs.u.a("", 295)))
                            isFde = true;

                        int authEnabled = cursor.getInt(cursor.getColumnIndex(com.beltera.mcs.u.a("", -13)));
                        int authTransactionMask = cursor.getInt(cursor.getColumnIndex(com.beltera.mcs.u.a("", 62)));
                        int authMerchantMask = cursor.getInt(cursor.getColumnIndex(com.beltera.mcs.u.a("", 5)));
                        double authMonthlySpend = cursor.getDouble(cursor.getColumnIndex(com.beltera.mcs.u.a("", 26)));
                        double maxTransactionAmount = cursor.getDouble(cursor.getColumnIndex(com.beltera.mcs.u.a("", 63)));

                        // Read flags for updating controls vs alerts
                        int alertRead = cursor.getInt(cursor.getColumnIndex(com.beltera.mcs.u.a("", -19)));
                        // The read and write capability columns are stored separately for alerts
                        // and for controls.
                        int alertWrite = cursor.getInt(cursor.getColumnIndex(com.beltera.mcs.u.a("", 134)));
                        int controlRead = cursor.getInt(cursor.getColumnIndex(com.beltera.mcs.u.a("", 2)));
                        int controlWrite = cursor.getInt(cursor.getColumnIndex(com.beltera.mcs.u.a("", -8)));
                        String cardType = cursor.getString(cursor.getColumnIndex(com.beltera.mcs.u.a("", -45)));

                        ControlAlertBitmap controlAlertBitmap = new ControlAlertBitmap();

                        // The six enabled and type bitmaps are copied as they are from the row.
                        controlAlertBitmap.setAlertEnabledBitmap(alertsEnabled);
                        controlAlertBitmap.setAlertTransactionTypeBitmap(alertTransactionMask);
                        controlAlertBitmap.setAlertMerchantTypeBitmap(alertMerchantMask);
                        controlAlertBitmap.setAuthEnabledBitmap(authEnabled);
                        controlAlertBitmap.setAuthTransactionTypeBitmap(authTransactionMask);
                        controlAlertBitmap.setAuthMerchantTypeBitmap(authMerchantMask);
                        // Alert read and write capabilities go to the alert setters. The control
                        // read and write columns go to the auth setters, and bindAlertData and the
                        // help menu later read those back.
                        controlAlertBitmap.setAlertReadCapabilityBitmap(alertRead);
                        controlAlertBitmap.setAlertWriteCapabilityBitmap(alertWrite);
                        controlAlertBitmap.setAuthReadCapabilityBitmap(controlRead);
                        controlAlertBitmap.setAuthWriteCapabilityBitmap(controlWrite);
                        // The client-side capability bitmaps come from integer resources, not from
                        // the row.
                        controlAlertBitmap.setClientEndReadCapabilityBitmap(getResources().getInteger(IntegerResources.app_supportedfeature_AuthReadCapabilityBitmap_value));
                        controlAlertBitmap.setClientEndWriteCapabilityBitmap(getResources().getInteger(IntegerResources.app_supportedfeature_AuthWriteCapabilityBitmap_value));
                        // The intent-based summary is replaced, so later card extras carry the
                        // provider's values.
                        cardSummary = new CardSummary();
                        cardSummary.setCardNumberMask(cardNumberExp);
                        cardSummary.setCardHolderName(cardName);
                        cardSummary.setCardType(cardType);
                        cardSummary.setCurrencySymbol(currencySymbol);
                        cardSummary.setGroupId(groupId);
                        // The four spend and amount limits are grouped apart from the bitmaps.
                        ControlAlertDynamicAttributeValue controlAlertDynamicAttributeValue = new ControlAlertDynamicAttributeValue();
                        controlAlertDynamicAttributeValue.setAlertMonthlySpend(alertMonthlySpend);
                        controlAlertDynamicAttributeValue.setAlertMinimumTransactionAmount(alertMinimumTransactionAmount);
                        controlAlertDynamicAttributeValue.setAuthMonthlySpend(authMonthlySpend);
                        controlAlertDynamicAttributeValue.setAuthMaxTransactionAmount(maxTransactionAmount);
                        // Triggers the page, tab and title selection for this row.
                        bindAlertData(new ControlAlertData(isAlertEnabled, isControlsEnabled, isFde, controlAlertBitmap, cardSummary, controlAlertDynamicAttributeValue));
                    }
                    break;
            }
        }
    }

    /**
     * The four setters below clear or restore the flags that isAlertPreferenceOnly requires to all
     * be false.
     */
    public void setControlsLocked(boolean controlsLocked) {
        this.controlsLocked = controlsLocked;
    }

    public void setAlertsLocked(boolean alertsLocked) {
        this.alertsLocked = alertsLocked;
    }

    public void setAlertsHidden(boolean alertsHidden) {
        this.alertsHidden = alertsHidden;
    }

    public void setControlsHidden(boolean controlsHidden) {
        this.controlsHidden = controlsHidden;
    }

    @Override
    public void onData(Map<String, Object> data) {
        // A null payload is ignored.
        if (data != null) {
            String operationId = getOptionalString(data);

            // A close command ends handling before the operation id is compared with anything.
            if (handleCloseCommand(operationId))
                return;

            else if (operationId.equalsIgnoreCase(com.beltera.mcs.u.a("", 1431))) {

                // One operation only triggers a server config fetch, with false passed on.
                fetchServerConfig(false);
                return;

            } else if (operationId.equals(com.beltera.mcs.u.a("", 42)) ||
                    operationId.equalsIgnoreCase(com.beltera.mcs.u.a("", 6))
                    || operationId.equalsIgnoreCase(com.beltera.mcs.u.a("", 62))) {

                // Nothing to do for these operations
                return;

            } else {

                // Every other operation needs a status map. If it is missing, the reply is
                // ignored.
                Map<String, Object> statusDataMap = extractMap(data);
                if (statusDataMap == null)
                    return;

                // Extract status
                String message = null;
                // The status code decides what happens below. Message resolution has no default.
                int statusCode = parseStatusCode(statusDataMap);

                message = resolveServerMessage(statusDataMap, null);

                // React to status code
                if (statusCode == -1 ||
                        statusCode == 2) {

                    // For statuses -1 and 2 an alert is shown, but only when the message is not
                    // empty.
                    if (message.length() > 0) {
                        showAlert(message, false);

                    }
                } else if (statusCode == 0) {
                    // Status 0 asks for the card again, so successful updates are followed by
                    // fresh card data.
                    sendCardRequest();

                }

                // Present user with custom message when partial success
                if (operationId.equalsIgnoreCase(com.beltera.mcs.u.a("", -81)) &&
                        statusCode == 4) {

                    // This check runs separately from the one above. Status 4 on the card-list
                    // operation matches none of the earlier codes and leads only to this
                    // partial-success alert.
                    String cardListPartialErrorMsg =
                            getApplicationContext().getString(StringResourceIds.app_partial_success_cardlist);
                    // The true flag passed here differs from the false used for error messages.
                    showAlert(cardListPartialErrorMsg, true);

                }
            }
        }
    }

    /**
     * Shows alert dialog displaying alerts are disabled
     * */
    public void showAlertsDisabledDialog(){
        // A single-button dialog whose title is the app name, with the alerts-not-enabled message
        // and an OK button.
        OnDotDialogUtils.showDialog(
                this,
                new EmptyListenerAdapter(){

                    @Override
                    public void onStart() {
                        // When the dialog starts, the second tab is selected if it is not already.
                        // requireNonNull throws if the layout has fewer than two tabs.
                        if(tabLayout != null && tabLayout.getSelectedTabPosition() != 1){
                            Objects.requireNonNull(tabLayout.getTabAt(1)).select();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onStop() {
                    }
                },
                getString(StringResourceIds.app_appName_value),
                getString(StringResourceIds.alerts_not_enabled_message),
                getString(StringResourceIds.app_global_ok_text),
                null,
                null
        );
    }

    private boolean isAlertPreferenceOnly(){
        // True only for the CONTROLS_ONLY preference with controls and alerts both unlocked and
        // both shown. Since every flag starts true, this is false until all four setters clear
        // them.
        return getAlertPreference() != null && getAlertPreference() == ControlsAlertsFragment.AlertPreference.CONTROLS_ONLY && !controlsLocked && !alertsLocked && !alertsHidden && !controlsHidden;
    }

    /**
     * Non-control rows always open their screen. The four control rows open only when alertData
     * reports both its alert and its controls flags as false. Because of short-circuiting,
     * alertData is read only for control rows, so those need bindAlertData to have run.
     */
    @Override
    public void onPreferenceRowClick(ControlsAlertsFragment.Type type, ControlsAlertsFragment.PreferenceRowType rowType){


        // Control rows are ignored while a threshold is enabled
        if((rowType != ControlsAlertsFragment.PreferenceRowType.CONTROL_LOCATION &&
                rowType != ControlsAlertsFragment.PreferenceRowType.CONTROL_MERCHANT &&
                rowType != ControlsAlertsFragment.PreferenceRowType.CONTROL_TRANSACTION &&
                rowType != ControlsAlertsFragment.PreferenceRowType.CONTROL_THRESHOLD) || (!alertData.isAlertEnabled() && !alertData.isControlsEnabled())){

            // Location
            if(rowType == ControlsAlertsFragment.PreferenceRowType.CONTROL_LOCATION || rowType == ControlsAlertsFragment.PreferenceRowType.ALERT_LOCATION){
                // Control and alert rows for the same feature open the same screen. The type
                // passed along sets its 5 or 6 mode.
                launchLocationAlert(type);

            }
            // Transaction types
            else if(rowType == ControlsAlertsFragment.PreferenceRowType.CONTROL_TRANSACTION || rowType == ControlsAlertsFragment.PreferenceRowType.ALERT_TRANSACTION){
                // Transaction rows of either kind open the transaction screen with the page's
                // type.
                launchTransactionAlert(type);

            }
            // Merchant types
            else if(rowType == ControlsAlertsFragment.PreferenceRowType.CONTROL_MERCHANT || rowType == ControlsAlertsFragment.PreferenceRowType.ALERT_MERCHANT){
                // Merchant rows of either kind open the merchant screen.
                launchMerchantAlert(type);
            }
            // Threshold
            else if(rowType == ControlsAlertsFragment.PreferenceRowType.CONTROL_THRESHOLD || rowType == ControlsAlertsFragment.PreferenceRowType.ALERT_THRESHOLD){
                // Threshold rows of either kind open the threshold screen.
                launchThresholdAlert(type);

            }
            // Additional alerts
            else if(rowType == ControlsAlertsFragment.PreferenceRowType.ADDITIONAL_ALERTS){

                // The additional alerts row ignores the type and passes only the card id.
                openAdditionalAlerts();
            }
        }
        }
}
