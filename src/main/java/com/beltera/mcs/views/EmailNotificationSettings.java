/*
 * Shows and edits two email notification switches, weekly and monthly. On creation it registers
 * cursor loader 0 over SubscriberProvider. Each loaded row sets the shared weeklyEnabled and
 * monthlyEnabled flags, and updateEmailStatus then pushes them to the toggles and to their
 * accessibility descriptions. Tapping a row only flips its toggle on screen; nothing is sent until
 * the action button runs saveSettings, which nests both toggle states in a request map sent
 * through ProfileController. Replies arrive in onData, which hands the parsed status code and
 * message to finishWithResult.
 */
package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.controller.ProfileController;
import com.beltera.mcs.database.SubscriberProvider;
import com.beltera.mcs.utils.DeviceInfoUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class EmailNotificationSettings extends BaseDrawerActivity implements View.OnClickListener {

    private ToggleButton weeklyToggle;
    private ToggleButton monthlyToggle;
    private LinearLayout weeklyLayout;
    private LinearLayout monthlyLayout;

    private TextView weeklyTitle;
    private TextView monthlyTitle;

    /**
     * These hold the last values read from the profile cursor. A row whose column is empty keeps
     * the previous value, which is false at first.
     */
    private boolean weeklyEnabled;
    private boolean monthlyEnabled;

    // Columns read from the subscriber profile query.
    static final String[] projection;

    static {
        // Three column names for the subscriber query, decoded once when the class loads.
        projection = new String[]{StringDecoder.decode("", 559), StringDecoder.decode("", 20), StringDecoder.decode("", 1)};
    }


    /**
     * Keeps each toggle and its title's content description in step, so screen readers announce
     * the current state. It is called both from loaded data and from row taps, and it never saves
     * anything.
     */
    private void updateEmailStatus(boolean weeklyIsChecked, boolean monthlyIsChecked) {

        weeklyToggle.setChecked(weeklyIsChecked);

        final String weeklyUpdate = weeklyIsChecked ? getString(StringResourceIds.app_weekly_email_status_enabled_content_description) : getString(StringResourceIds.app_weekly_email_status_disabled_content_description);
        weeklyTitle.setContentDescription(weeklyUpdate);

        final String monthlyUpdate = monthlyIsChecked ? getString(StringResourceIds.app_monthly_email_status_enabled_content_description) : getString(StringResourceIds.app_monthly_email_status_disabled_content_description);
        monthlyTitle.setContentDescription(monthlyUpdate);

        monthlyToggle.setChecked(monthlyIsChecked);

    }

    private void saveSettings() {

        // Integer.parseInt("0") is always 0, so the branch always runs and bits holds the single
        // value 12 before DeviceInfoUtils.sumPowersOfTwo turns it into the bitmask sent with the
        // request.
        final int[] bits = new int[1];
        if (Integer.parseInt("0") == 0) {
            bits[0] = 12;
        }
        final int bitmask = DeviceInfoUtils.sumPowersOfTwo(bits);

        Map<String, Object> root = new HashMap<String, Object>();

        // The request nests as root, then controls, then params, with the two current toggle
        // states as booleans; the maps are built fresh on each save.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(StringLookup.lookup(16, ""), weeklyToggle.isChecked());
        params.put(StringLookup.lookup(78, ""), monthlyToggle.isChecked());

        Map<String, Object> controls = new HashMap<String, Object>();
        controls.put(StringLookup.lookup(131, ""), params);

        root.put(StringLookup.lookup(6, ""), bitmask);
        root.put(StringLookup.lookup(65, ""), controls);

        // The controller is created lazily here as well as in setupViews, so saving works
        // whichever runs first.
        if (controller == null) {
            controller = new ProfileController(this, this);
        }
        // The condition is always true, so lookup key 66 is the one used.
        controller.sendRequest(StringLookup.lookup(Integer.parseInt("0") == 0 ? 66 : 1, ""), root);
        

    }

    // Forwards the untyped callback to the cursor variant.
    @Override
    public void onLoadFinished(Loader loader, Object data) {
        onLoadFinished(loader, (Cursor) data);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only loader id 0, the one registered in onCreate, is handled; any other id yields null.
        switch (id) {
            case 0:
                return new CursorLoader(this, SubscriberProvider.CONTENT_URI, projection, null, null, null);

        }

        return null;
    }

    @Override
    public void setupViews() {

        if (controller == null) {
            controller = new ProfileController(this, this);
        }

        // The branch always runs, so bit positions 0, 1 and 5 are combined by sumPowersOfTwo into
        // the single value sent with the initial request.
        final int[] bits = new int[3];
        if (Integer.parseInt("0") == 0) {
            bits[0] = 0;
            bits[1] = 1;
            bits[2] = 5;
        }
        final int bitmask = DeviceInfoUtils.sumPowersOfTwo(bits);

        Map<String, Object> params = new HashMap<String, Object>();
        params.put(StringDecoder.decode("", 17), bitmask);

        controller.sendRequest(StringDecoder.decode("", -23 - -3), params);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void refreshData() {

        // The condition is always true, so each refresh inflates the layout and swaps it into the
        // content; the views looked up below come from this new layout.
        if (Integer.parseInt("0") == 0) {
            final LayoutInflater factory = (LayoutInflater)getSystemService(StringDecoder.decode("", -7));
            final View child = factory.inflate(LayoutIds.layout_email_notification_settings, null);

            replaceContent(child);

            setupTitleBar(true, true, false, getString(StringResourceIds.menu_email_notifications));

        }
        // Focus and a focused accessibility event go to the title first. Traversal order then runs
        // title, left icon, logo, and the logo loses its click listener.
        titleView.setFocusable(true);
        titleView.requestFocus();
        titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

        titleView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        logoImage.setOnClickListener(null);

        leftIconView.setAccessibilityTraversalAfter(ViewIds.titlebar_text);
        logoImage.setAccessibilityTraversalAfter(ViewIds.titlebar_icon_left);

        // View fields are looked up again after each inflation, so they point at the current
        // layout, and both row layouts get this activity as click listener.
        weeklyToggle = (ToggleButton) findViewById(ViewIds.toggle_weekly_update);
        weeklyTitle = (TextView) findViewById(ViewIds.weekly_update_title);

        monthlyToggle = (ToggleButton) findViewById(ViewIds.toggle_monthly_update);
        monthlyTitle = (TextView) findViewById(ViewIds.monthly_update_title);

        weeklyLayout = (LinearLayout) findViewById(ViewIds.layout_weekly_update);
        weeklyLayout.setOnClickListener(this);

        monthlyLayout = (LinearLayout) findViewById(ViewIds.layout_monthly_update);
        monthlyLayout.setOnClickListener(this);
        
        TextView cardActivityHeadingLabel = (TextView) findViewById(ViewIds.card_activity_heading_label);
        // The label's spoken description is its visible text followed by the heading word.
        cardActivityHeadingLabel.setContentDescription(cardActivityHeadingLabel.getText() + " " + getString(StringResourceIds.heading));

        actionButton.setVisibility(View.VISIBLE);

        actionButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        
        // The action button saves. A tap on either row inverts only that row's toggle and passes
        // the other one through as currently displayed.
        if (view.getId() == ViewIds.action_button) {
            saveSettings();
        }
        else {
            if (view == weeklyLayout) {
                updateEmailStatus(!weeklyToggle.isChecked(), monthlyToggle.isChecked());
            }
            else if (view == monthlyLayout) {
                updateEmailStatus(weeklyToggle.isChecked(), !monthlyToggle.isChecked());
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Registering loader 0 makes onCreateLoader build the subscriber cursor query.
        this.initLoaders(new int[] {0});
    }

    @Override
    protected void onPostResume() {

        super.onPostResume();

        // Focus is moved after a one-second delay once the resume has finished.
        focusAfterDelay(1000L);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {

        super.onLoadFinished(loader, cursor);
        
        if (cursor != null && loader.getId() == 0) {

            // Every row is applied in turn, so with several rows the last non-empty value of each
            // column wins. Boolean.parseBoolean yields true only for "true" in any letter case, so
            // any other non-empty text turns that switch off.
            while (cursor.moveToNext()) {
                final String weekly = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 42)));
                if (!StringUtils.isEmpty(weekly)) {
                    weeklyEnabled = Boolean.parseBoolean(weekly);
                }

                final String monthly = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", 1827)));
                if (!StringUtils.isEmpty(monthly)) {
                    monthlyEnabled = Boolean.parseBoolean(monthly);
                }

                updateEmailStatus(weeklyEnabled, monthlyEnabled);
            }
        }
    }

    @Override
    public void  onData(Map<String, Object> parsed) {
        
        if (parsed == null) {
            return;
        }
        
        final Map<String, Object> data = extractMap(parsed);

        // The close command is checked on the raw map before the extracted data is tested, so it
        // is handled even when data is null.
        if (Integer.parseInt("0") == 0 && handleCloseCommand(getOptionalString(parsed))) {
            return;
        }

        if (data == null) {
            return;
        }

        // Both the status code and the message come from the extracted data, with no fallback
        // message, and are passed on to finishWithResult.
        final int statusCode = parseStatusCode(data);
        String serverMessage = resolveServerMessage(data, null);

        finishWithResult(statusCode, serverMessage);
    }

    @Override
    public void onLoaderReset(Loader loader) {

        
    }
}
