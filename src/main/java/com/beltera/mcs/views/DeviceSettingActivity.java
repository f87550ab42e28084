/*
 * Shows a toggle for whether this device is the primary device and sends changes to a server
 * through a ProfileController. refreshData inflates the layout and wires the listeners, and
 * onCreate starts loader 0. That loader's cursor gives a stored identifier, which is decrypted and
 * compared with this device's identifier to set the toggle. A change made by the user, known
 * through the userTouched flag, opens a confirmation dialog: yes sends the request, no reverts the
 * toggle. Server replies reach onData, which passes the parsed status code and message to
 * finishWithResult.
 */
package com.beltera.mcs.views;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.beltera.mcs.controller.ProfileController;
import com.beltera.mcs.database.SubscriberProvider;
import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.interfaces.DialogCallback;
import com.beltera.mcs.model.Tip;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.CryptoHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.text.TextStringBuilder;

/**
 * UI for turning the "Primary Device" setting on or off.
 */
public class DeviceSettingActivity extends BaseDrawerActivity implements
        View.OnClickListener {

    /**
     * Columns requested by the loader 0 CursorLoader; onLoadFinished looks up its values by column
     * name through getColumnIndex, not by position in this array.
     */
    static final String[] projection = {
            StringDecoder.decode("", 1375),
            StringDecoder.decode("", 4),
            StringDecoder.decode("", 4),
            StringDecoder.decode("", 2295),
     };
    
    /**
     * Holds the last value read from the loader cursor after decryption, or an empty string when
     * the column was null; it is compared with this device's identifier.
     */
    String displayName;
    private ToggleButton primaryDeviceToggle;
    FrameLayout primaryDeviceFrame;
    String primaryDeviceStatus;
    View settingsView;
    /**
     * Set by onToggleTouch just before a user-driven change, so onToggleChanged can tell it apart
     * from setChecked calls made in updateToggle or the dialog's onNegative, which find it false
     * and are ignored.
     */
    private boolean userTouched;

    /**
     * Returns true if the given device identifier is the same as the current device's identifier.
     *
     * @param deviceId The device identifier to check against.
     * @return True if the setting is already on.
     */
    private boolean isCurrentPrimary(String deviceId) {
        try {
            // If DeviceInfoUtils.getDeviceId throws SettingsException, the device counts as not
            // primary and the toggle is shown off.
            return deviceId.equals(DeviceInfoUtils.getDeviceId(this));
        } catch (SettingsException exc) {
            return false;
        }
    }

    /**
     * Updates the "Primary Device" setting toggle switch state.
     *
     * @param deviceId The device ID used to determine if this setting is already on or off and therefore if "isChecked" should be true or false.
     */
    private void updateToggle(String deviceId) {
        primaryDeviceToggle.setChecked(isCurrentPrimary(deviceId));
        // Reads back isChecked so the description matches the state just applied.
        updateStatusDescription(settingsView, primaryDeviceToggle.isChecked());
    }

    /**
     * Shows a dialog confirming that the user wishes to change the "Primary Device" setting.
     */
    private void onToggleChanged(CompoundButton toggleButton, boolean isChecked) {
        // Programmatic setChecked calls also fire this listener; they stop here without a dialog.
        if (!userTouched) {
            return;
        }
        showConfirmDialog(primaryDeviceToggle, true, isChecked);
        // Clearing the flag means the revert in the dialog's onNegative, which calls setChecked
        // again, does not open a second dialog.
        userTouched = false;
        updateStatusDescription(settingsView, isChecked);
    }

    /**
     * Occurs when the user touches the "Primary Device" toggle switch, or toggles it by key or
     * accessibility click. This method records that action by the user.
     *
     * @return False to continue processing the touch event.
     */
    private boolean onToggleTouch(View v, MotionEvent event) {

        // Returning false lets the ToggleButton still process the event and flip its state, which
        // then calls onToggleChanged. The event is null when this is called from the key or
        // accessibility path.
        userTouched = true;

        return false;
    }

    /**
     * Sends the state of the "Primary Device" switch to the server.
     */
    private void savePrimaryDevice() {
        // The flags value comes from DeviceInfoUtils.sumPowersOfTwo over the one-element array {8}
        // and is sent as a request entry.
        int[] i = new int[1];
        i[0] = 8;
        int flags = DeviceInfoUtils.sumPowersOfTwo(i);

        Map<String, Object> request = new HashMap<String, Object>();
        Map<String, Object> map = new HashMap<String, Object>();

        Map<String, Object> deviceInfo = null;
        // Device info is built only when the toggle is on; when off, deviceInfo stays null and is
        // still put into the map, so the request carries an explicit null value.
        if (primaryDeviceToggle.isChecked()) {
            String deviceId = DeviceInfoUtils.getDeviceId(this);
            deviceInfo = new HashMap<String, Object>();
            deviceInfo.put(StringLookup.decode(-37, ""), deviceId);
            deviceInfo.put(StringLookup.decode(169, ""), com.beltera.mcs.sdk.internal.SdkSession.getInstance().getStore().getSessionId());

            SharedPreferences pref = getSharedPreferences(StringLookup.decode(23, ""), 0);
            // The preference key joins a fixed prefix with another stored preference value (empty
            // if absent); commit writes synchronously before the request is sent.
            pref.edit().putString(StringLookup.decode(4, "") + pref.getString(StringLookup.decode(36, ""), ""), "").commit();
        }

        map.put(StringLookup.decode(12, ""), deviceInfo);
        request.put(StringLookup.decode(21, ""), flags);
        request.put(StringLookup.decode(41, ""), map);

        // The controller is created lazily here and in setupViews; the null check keeps an
        // existing one instead of replacing it.
        if (controller == null) {
            controller = new ProfileController(this, this);
        }
        controller.sendRequest(StringLookup.decode(79, ""), request);
    }

    /**
     * Occurs when the user presses the "More" button; its drop-down menu is shown.
     */
    private void onMoreClicked(View view) {
        // The popup is anchored to logoImage, the view this listener is registered on in
        // refreshData.
        showPopupMenu(logoImage);
    }

    /**
     * Displays the "More" button's drop-down menu that contains the "Tell me more" command.
     */
    private void showPopupMenu(View view) {
        // The list is created once per popup and captured by the listener, so each click on the
        // item appends another Tip to the same list before it is opened.
        final ArrayList<Tip> tips = new ArrayList<Tip>();

        PopupMenu popupMenu;
        Menu menu;
        int learnMoreId;

        popupMenu = new PopupMenu(this, view, Gravity.END);

        // Add menu items to the popup
        menu = popupMenu.getMenu();
        learnMoreId = ViewIds.menu_learn_more;

        menu.add(1, learnMoreId, 0, getString(StringResourceIds.menu_tell_me_more));

        // Register popup with OnMenuItemClickListener
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            Tip selectedTip;

            @Override
            public boolean onMenuItemClick(MenuItem item) {

                try {
                    selectedTip = new Tip("", getString(StringResourceIds.tips_settings_primary_device));
                    tips.add(selectedTip);
                    openTellMeMore(tips);
                } catch (SettingsException ex) {
                }

                // Returning false reports the menu click as not consumed.
                return false;
            }
        });

        popupMenu.show();
    }

    /**
     * Resolves the server message of the specified response map.
     *
     * @param params The response map.
     */
    private String encodeParams(Map<String, Object> params) {
        // Returns null instead of propagating when resolveServerMessage throws SettingsException.
        try {
            return resolveServerMessage(params, null);
        } catch (SettingsException e) {
            return null;
        }
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The raw-typed callback casts the data and forwards it to the typed overload below.
        onLoadFinished(loader, (Cursor) data);
    }

    /**
     * Asks the user to confirm the change of the "Primary Device" setting. Saves the setting on
     * confirmation and restores the toggle otherwise.
     */
    protected void showConfirmDialog(final ToggleButton toggleButton, boolean confirm, final boolean turnOn) {
        // When confirm is true, turnOn picks the turning-on text and !turnOn the turning-off text;
        // when confirm is false the message stays empty. onToggleChanged always passes true.
        String message = confirm && turnOn ? getString(StringResourceIds.app_setting_primaryDeviceTurningOn_text) : "";
        message = confirm && !turnOn ? getString(StringResourceIds.app_setting_primaryDeviceTurningOff_text) : message;
        showDialog(new DialogCallback() {
            @Override
            public void onPositive() {
                savePrimaryDevice();
            }

            @Override
            public void onNegative() {
                // Restores the state from before the user's change; userTouched is already false,
                // so onToggleChanged ignores this setChecked.
                toggleButton.setChecked(!turnOn);
                updateStatusDescription(settingsView, primaryDeviceToggle.isChecked());

                SharedPreferences pref = getSharedPreferences(StringDecoder.decode("", 21), 0);
                pref.edit().putString(StringDecoder.decode("", 162) + pref.getString(StringDecoder.decode("", 5), ""),
                        StringDecoder.decode("", 133)).commit();
            }
        }, getString(StringResourceIds.app_appName_value), message, getString(StringResourceIds.app_global_yes_text),
                getString(StringResourceIds.app_global_no_text), null);
    }

    /**
     * Updates the accessibility descriptions with the current "Primary Device" status.
     */
    public void updateStatusDescription(View view, boolean enabled) {
        if (enabled) {
            primaryDeviceStatus = getString(StringResourceIds.app_primary_device_status_enabled);
        } else {
            primaryDeviceStatus = getString(StringResourceIds.app_primary_device_status_disabled);
        }
        // The frame description is the status text, a space, then the double-tap hint.
        primaryDeviceFrame.setContentDescription(primaryDeviceStatus + " "
                + getString(StringResourceIds.accessibility_double_tap_to_toggle));

        TextView title = (TextView) view.findViewById(ViewIds.title);
        TextView description = (TextView) view.findViewById(ViewIds.donot_disturb_desc);
        LinearLayout layout = (LinearLayout) view.findViewById(ViewIds.layout_device_setting);
        // The layout's description joins the title, the description text and the status, separated
        // by two decoded strings.
        layout.setContentDescription(new TextStringBuilder().append(title.getText())
                .append(StringDecoder.decode("", 1)).append(description.getText())
                .append(StringDecoder.decode("", 221)).append(primaryDeviceStatus));
    }

    @Override
    public void onLoadFinished(Loader<Cursor> completedLoader, Cursor result) {
        super.onLoadFinished(completedLoader, result);

        // Only loader 0 is handled here; each row overwrites displayName and updates the toggle,
        // so the last row decides the final state.
        if (result != null && completedLoader.getId() == 0) {
            while (result.moveToNext()) {
                displayName = result.getString(result
                        .getColumnIndex(StringDecoder.decode("", -62)));
                displayName = result.getString(result
                        .getColumnIndex(StringDecoder.decode("", 60)));

                // A null column value becomes an empty string, so decrypt is only called with a
                // non-null value.
                displayName = displayName == null ? ""
                        : CryptoHelper.decrypt(null, displayName,
                        getApplicationContext());
                updateToggle(displayName);
            }
        }
    }

    @Override
    public void onData(final Map<String, Object> objResultMap) {
        if (objResultMap == null) {
            return;
        }
        
        // Order matters: a close command is handled before the params null check, so it works even
        // when the reply has no parameter map.
        Map<String, Object> params = extractMap(objResultMap);

        if (handleCloseCommand(getOptionalString(objResultMap))) {
            return;
        }
        
        if (params == null) {
            return;
        }

        // The status code and resolved message (null if resolution failed) are handed to
        // finishWithResult together.
        int statusCode = parseStatusCode(params);
        String info = encodeParams(params);

        finishWithResult(statusCode, info);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        int[] loaderIds = new int[1];
        loaderIds[0] = 0;
        // The single loader id 0 matches the only case onCreateLoader builds.
        initLoaders(loaderIds);
    }

    /**
     * Creates the cursor loader for the given loader ID.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id,
                                         Bundle args) {
        switch (id) {
            case 0:
                return new CursorLoader(this, SubscriberProvider.CONTENT_URI,
                        projection, null, null, null);
            default:
                // Other ids get no loader.
                return null;
        }
    }

    @Override
    public void setupViews() {
        if (controller == null) {
            controller = new ProfileController(this, this);
        }

        Map<String, Object> data = new HashMap<String, Object>();
        // The request value comes from DeviceInfoUtils.sumPowersOfTwo over {0, 1, 5}.
        data.put(StringDecoder.decode("", 6),
                DeviceInfoUtils.sumPowersOfTwo(new int[]{0, 1, 5}));

        controller.sendRequest(StringDecoder.decode("", 5), data);
    }

    @Override
    public void refreshData() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringLookup.decode(132, ""));

        // Inflated with no parent and then set as content by replaceContent; settingsView is kept
        // for the view lookups in updateStatusDescription.
        settingsView = inflater.inflate(LayoutIds.layout_device_setings, null);

        replaceContent(settingsView);

        setupTitleBar(true, true, true,
                getString(StringResourceIds.app_setting_primaryDevice_text));

        primaryDeviceToggle = (ToggleButton) this
                .findViewById(ViewIds.primarydevice);
        // Both the touch path and the key or accessibility path set userTouched before the checked
        // state changes, so both reach the confirmation dialog.
        primaryDeviceToggle.setOnTouchListener((view, event) -> onToggleTouch(view, event));
        OnDotAppUtils.onKeyOrAccessibilityToggle(primaryDeviceToggle, () -> onToggleTouch(primaryDeviceToggle, null));

        // This listener is registered only after the touch hooks, so onToggleChanged can rely on
        // userTouched from either input path.
        primaryDeviceToggle.setOnCheckedChangeListener((button, isChecked) -> onToggleChanged(button, isChecked));

        this.primaryDeviceFrame = (FrameLayout) this
                .findViewById(ViewIds.accessibility_primarydevice);

        // move the More icon to the application icon image
        logoImage.setImageResource(DrawableIds.sub_menu);
        logoImage.setOnClickListener(view -> onMoreClicked(view));

        ImageView leftIcon = findViewById(ViewIds.titlebar_icon_left);
        // Screen readers visit the left title bar icon after the title text.
        leftIcon.setAccessibilityTraversalAfter(ViewIds.titlebar_text);
        logoImage.setContentDescription(getText(StringResourceIds.more_button_accessibility));
    }

    /**
     * Occurs when a view has been clicked.
     */
    @Override
    public void onClick(View v) {
        int actionBtnId = ViewIds.action_button;
        int tipsRowId = ViewIds.tipsrow;

        // The action button saves the current toggle state directly, with no confirmation dialog.
        if (v.getId() == actionBtnId) {
            savePrimaryDevice();
        }
        else if (v.getId() == tipsRowId) {
            ArrayList<Tip> tips = new ArrayList<Tip>();
            tips.add(new Tip("", getString(StringResourceIds.tips_settings_primary_device)));
            openTellMeMore(tips);
        }
    }

    @Override
    protected void onPostResume() {
        try {
            super.onPostResume();

            // The call runs only after super.onPostResume returns; a SettingsException from either
            // call is swallowed.
            super.focusAfterDelay(1000L);
        } catch (SettingsException ex) {
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

}
