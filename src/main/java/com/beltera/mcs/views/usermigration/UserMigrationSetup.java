/*
 * Runs a screen that offers to move a user's data over from another app once the server confirms
 * it applies. setupViews sends a status request through the shared controller, and refreshData
 * inflates the layout and keeps it hidden. onData routes each reply either to a status handler,
 * which skips ahead or reveals the screen, or to a result handler, which shows an alert or a
 * result popup. The Next button opens a login popup, and its continue button sends the entered
 * credentials. popupState decides which clicks act, and finishToNext ends the flow by leaving for
 * home or for location onboarding.
 */
package com.beltera.mcs.views.usermigration;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.controller.DispatchController;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.views.LocationOnBoardingFragmentActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * The view fields are bound in bindViews, showLoginPopup and showResultPopup, so each one is null
 * until its method has run.
 */
public class UserMigrationSetup extends BaseDrawerActivity implements View.OnClickListener {
    TextView skipText, fiNameText, pageDescriptionText, processorNameText;
    TextView pageInfoText;
    RelativeLayout popupLayout, migrationLayout, popupContainer;
    View loginCloseView, resultStatusView;
    TextView processorLoginText, loginPopupInfo, forgotPasswordText, forgotPasswordSubtext, skipLoginText;
    EditText usernameInput, passwordInput;
    TextInputLayout usernameLayout, passwordLayout;
    TextView resultProcessorName, resultFiName, resultDescription, resultBottomDescription;
    Button nextButton, loginContinueButton, resultContinueButton;
    ImageView statusArrowIcon;
    /**
     * Assigned only in saveMigrationPreference, and used there only.
     */
    SharedPreferences migrationPrefs;

    /**
     * onClick reads this value: skip and Next act only at 0, and the result popup's continue acts
     * only at 2.
     */
    private int popupState = -1; // -1: not initialized, 0: no popup, 1: login popup, 2: result popup
    /**
     * Passed to the asset string lookup in handleResultResponse with each result message key.
     */
    private String defaultGroupId;
    /**
     * When true, finishToNext goes straight to the home screen without asking isOnboardingNeeded.
     */
    boolean skipOnboarding = false;

    @Override
    public void onCancel() {
        // Only closes the dialog; popup state and any pending request are left as they are.
        dismissDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An absent extra gives false, so onboarding is still considered.
        skipOnboarding = getIntent().getBooleanExtra(StringDecoder.decode("", 6), false);
        defaultGroupId = getString(StringResourceIds.app_default_group_id);
        // Moves the state from not initialized to no popup, which onClick needs before skip or
        // Next will act.
        popupState = 0;
    }

    @Override
    public void setupViews() {
        // The controller is created lazily here and in each request method, so whichever runs
        // first creates it.
        if (controller == null) {
            controller = new DispatchController(this, this);
        }
        // The loading dialog stays up until handleStatusResponse dismisses it.
        showLoadingDialog(this);
        requestMigration();
    }

    @Override
    public void refreshData() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.decode("", 63));
        View rootView = inflater.inflate(LayoutIds.layout_user_migration, null);
        // The inflated layout replaces the drawer content, and the migration layout is then found
        // inside it.
        replaceContent(rootView);

        setupTitleBar(false, false, false, "");
        migrationLayout = (RelativeLayout) findViewById(ViewIds.user_migration_layout);
        // INVISIBLE rather than GONE keeps the layout's space, and the status reply decides
        // whether it is shown.
        migrationLayout.setVisibility(View.INVISIBLE);
        bindViews();
    }

    /**
     * Any exception here is swallowed, so a malformed reply leaves the screen unchanged, possibly
     * with the loading dialog still up.
     */
    @Override
    public void onData(Map<String, Object> responseData) {
        try {
            // Returns early when the reply is null or carries no wrapper map.
            if (!hasResponseData(responseData)) {
                return;
            }

            Map<String, Object> wrapperMap = extractMap(responseData);
            if (wrapperMap == null) {
                return;
            }

            String commandName = getOptionalString(responseData);

            // A command this method handles ends processing here, so neither handler below sees
            // it.
            if (handleCloseCommand(commandName)) {
                return;
            }

            // Each handler compares commandName with its own command and ignores the others, so
            // both can be called without checking first.
            handleStatusResponse(commandName, responseData);
            handleResultResponse(commandName, responseData);
        } catch (Exception e) {
        }
    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {

    }

    /**
     * Handles the migration status reply by dismissing the loading dialog and then choosing a path
     * from the user count.
     */
    private void handleStatusResponse(String commandName, Map<String, Object> responseData) {
        if (commandName.equalsIgnoreCase(StringLookup.lookup(92, ""))) {
            dismissDialog();

            // A users list or count that can't be read counts as none, so the migration screen still shows
            int userCount = 0;
            try {
                List<Object> usersList = (List<Object>) responseData.get(StringLookup.lookup(3, ""));
                userCount = parseCount(usersList);
            } catch (Exception e) {
            }

            // Only a count of exactly 1 skips the screen. For example, a count of 3, or 0 from an
            // empty list or a parse failure, saves the preference and reveals the migration
            // layout.
            if (userCount == 1) {
                finishToNext();
            } else {
                saveMigrationPreference();
                // migrationLayout must already be bound by refreshData, or this line throws.
                migrationLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the message and count for a login result and passes them with the status code to
     * dispatchResult.
     */
    private void handleResultResponse(String commandName, Map<String, Object> responseData) {
        try {
            if (!commandName.equalsIgnoreCase(StringLookup.lookup(5, ""))) {
                return;
            }

            int userCount = 0;
            String displayMessage = "";

            Map<String, Object> dataMap = (Map<String, Object>) responseData.get(StringLookup.lookup(6, ""));
            Object statusValue = dataMap.get(StringLookup.lookup(195, ""));
            // A missing or non-numeric status makes this throw, and the catch below then shows
            // nothing.
            int statusCode = Integer.parseInt(statusValue.toString());

            if (dataMap.containsKey(StringLookup.lookup(6, "")) && dataMap.get(StringLookup.lookup(-16, "")) != null) {
                Object userDataValue = dataMap.get(StringLookup.lookup(3, ""));
                String rawValue = userDataValue.toString();

                AssetStringStore assetStore = AssetStringStore.getInstance();
                // Resolves the raw value to display text, passing defaultGroupId along with it.
                displayMessage = assetStore.getFirstAvailable(getApplicationContext(), rawValue, defaultGroupId);

                if (dataMap.containsKey(StringLookup.lookup(3, ""))) {
                    // A message holding the placeholder marker gets a value from dataMap
                    // substituted before it is shown.
                    if (displayMessage.contains(StringLookup.lookup(227, ""))) {
                        displayMessage = AssetStringStore.replacePlaceholders(displayMessage, dataMap.get(StringLookup.lookup(65, "")));
                    }

                    // The count shown on a success popup comes only from this branch, and in any
                    // other case it stays 0.
                    userCount = parseStatusCode2(dataMap);
                }
            } else if (dataMap.containsKey(StringLookup.lookup(5, "")) && dataMap.get(StringLookup.lookup(4, "")) != null) {
                // Here the message is taken directly from the reply, without the asset lookup.
                displayMessage = dataMap.get(StringLookup.lookup(-85, "")).toString();
            }

            dispatchResult(statusCode, displayMessage, userCount);
        } catch (Exception e) {
        }
    }

    /**
     * Status 2 shows only an alert and keeps the login popup open for another try. Status 0 shows
     * the success popup, and any other status, such as 1, shows the failure popup.
     */
    private void dispatchResult(int status, String method, int userCount) {
        try {
            if (status == 2) {
                showAlert(method, false);
            } else {
                boolean isSuccess = status == 0;
                showResultPopup(isSuccess, userCount);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Binds the main screen's views. The titles, description and button text are formatted with
     * the stored name only when it is non-empty; otherwise the layout's own text stays.
     */
    private void bindViews() {
        pageInfoText = (TextView) findViewById(ViewIds.page_info);
        pageDescriptionText = (TextView) findViewById(ViewIds.text_user_migration_page_description);
        processorNameText = (TextView) findViewById(ViewIds.txt_processor_name);
        fiNameText = (TextView) findViewById(ViewIds.txt_fi_name);
        nextButton = (Button) findViewById(ViewIds.button_next);

        // The Next button is wired before the texts are set, so it works even when no stored name
        // exists.
        nextButton.setOnClickListener(this);

        if (!StringUtils.isEmpty(getStoredPreference())) {
            String title = getString(StringResourceIds.usermigration_wizard_title_text);
            pageInfoText.setText(String.format(title, getStoredPreference()));

            processorNameText.setText(getStoredPreference());
            String description = getString(StringResourceIds.usermigration_page_info_text);
            description = String.format(description, getStoredPreference());
            pageDescriptionText.setText(description);

            nextButton.setText(String.format(getString(StringResourceIds.usermigration_proceed_button), getStoredPreference()));
        }

        // The app name is set in every case, whether or not a stored name exists.
        fiNameText.setText(getString(StringResourceIds.app_appName_value));

        skipText = (TextView) findViewById(ViewIds.skip_user_migration);
        skipText.setOnClickListener(this);

        popupLayout = (RelativeLayout) findViewById(ViewIds.layout_usermigration_popup);
        popupContainer = (RelativeLayout) findViewById(ViewIds.user_migration_popup_container);
    }

    /**
     * Setting the state to 1 makes onClick ignore skip and Next while the login popup is shown.
     */
    private void showLoginPopup() {
        popupState = 1;
        popupLayout.setVisibility(View.VISIBLE);
        // Clearing the container first means only one popup view is present. Each call inflates
        // fresh fields, so earlier input is lost.
        popupContainer.removeAllViews();

        LayoutInflater inflater = (LayoutInflater) getSystemService(StringLookup.lookup(131, ""));
        View popupView = inflater.inflate(LayoutIds.layout_user_migration_login, null);

        loginCloseView = popupView.findViewById(ViewIds.layout_login_close);
        loginCloseView.setOnClickListener(this);

        processorLoginText = (TextView) popupView.findViewById(ViewIds.text_processor_login);
        loginPopupInfo = (TextView) popupView.findViewById(ViewIds.text_user_migration_login_popup_info);
        usernameInput = (EditText) popupView.findViewById(ViewIds.text_login_username);
        passwordInput = (EditText) popupView.findViewById(ViewIds.text_login_password);
        usernameLayout = (TextInputLayout) popupView.findViewById(ViewIds.text_input_username);
        passwordLayout = (TextInputLayout) popupView.findViewById(ViewIds.text_input_password);
        forgotPasswordText = (TextView) popupView.findViewById(ViewIds.forgot_password);
        forgotPasswordSubtext = (TextView) popupView.findViewById(ViewIds.forgot_password_subtext);

        // Hints and help texts use the stored name only when it is non-empty, and otherwise the
        // layout defaults stay.
        if (!StringUtils.isEmpty(getStoredPreference())) {
            processorLoginText.setText(getStoredPreference());

            String loginInfo = getString(StringResourceIds.usermigration_login_popup_pageinfo_text);
            loginInfo = String.format(loginInfo, getStoredPreference());
            loginPopupInfo.setText(loginInfo);

            String usernameHint = getString(StringResourceIds.text_usermigration_login_hint);
            usernameHint = String.format(usernameHint, getStoredPreference());
            usernameLayout.setHint(usernameHint);

            String passwordHint = getString(StringResourceIds.text_usermigration_password_hint);
            passwordHint = String.format(passwordHint, getStoredPreference());
            passwordLayout.setHint(passwordHint);

            String forgotPasswordInfo = getString(StringResourceIds.usermigration_forgot_password_help_text);
            forgotPasswordInfo = String.format(forgotPasswordInfo, getStoredPreference());
            forgotPasswordSubtext.setText(forgotPasswordInfo);
        }

        skipLoginText = (TextView) popupView.findViewById(ViewIds.skip_usermigration_login);
        skipLoginText.setOnClickListener(this);

        loginContinueButton = (Button) popupView.findViewById(ViewIds.button_continue_usermigration_login);
        loginContinueButton.setText(getString(StringResourceIds.usermigration_popup_contineu_button_text));
        loginContinueButton.setOnClickListener(this);

        // The popup becomes visible only once it is added here, after all of its listeners are
        // wired.
        popupContainer.addView(popupView);
    }

    /**
     * Resetting the state to 0 lets skip and Next act again. The null checks cover a call made
     * before bindViews.
     */
    private void dismissPopup() {
        try {
            popupState = 0;
            if (popupLayout != null) {
                popupLayout.setVisibility(View.GONE);
            }
            if (popupContainer != null) {
                popupContainer.removeAllViews();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Replaces any open popup with the result view and sets the state to 2, so that only its
     * continue button moves on.
     */
    private void showResultPopup(boolean isSuccess, int userCount) {
        popupState = 2;
        popupLayout.setVisibility(View.VISIBLE);
        popupContainer.removeAllViews();

        LayoutInflater inflater = (LayoutInflater) getSystemService(StringLookup.lookup(4, ""));
        View popupView = inflater.inflate(LayoutIds.layout_user_migration_result_popup, null);

        resultStatusView = popupView.findViewById(ViewIds.layout_user_migration_result_status);
        statusArrowIcon = (ImageView) popupView.findViewById(ViewIds.icon_arrow);
        resultProcessorName = (TextView) popupView.findViewById(ViewIds.txt_resultpage_processor_name);
        resultProcessorName.setText(getStoredPreference());
        resultFiName = (TextView) popupView.findViewById(ViewIds.txt_resultpage_fi_name);
        resultFiName.setText(getString(StringResourceIds.app_appName_value));

        resultDescription = (TextView) popupView.findViewById(ViewIds.user_migration_result_page_desc);
        resultBottomDescription = (TextView) popupView.findViewById(ViewIds.user_migration_result_bottom_desc);
        String bottomDescription = getString(StringResourceIds.usermigration_result_page_uninstall_processor_app_text);
        bottomDescription = String.format(bottomDescription, getStoredPreference());
        resultBottomDescription.setText(bottomDescription);

        if (isSuccess) {
            resultStatusView.setVisibility(View.VISIBLE);
            statusArrowIcon.setImageResource(DrawableIds.ic_user_migration_arrow);

            String descriptionFormat = getString(StringResourceIds.usermigration_result_page_description_success_nocard);
            // The success format is chosen by count, and the count is passed to String.format in
            // both cases. For example, a count of 0 keeps the no-card text, while 4 picks the
            // with-cards text and formats in 4.
            if (userCount > 0) {
                descriptionFormat = getString(StringResourceIds.usermigration_result_page_description_success_withcards);
            }

            String description = String.format(descriptionFormat, userCount);
            resultDescription.setText(description);
        } else {
            // On failure the status area is hidden but keeps its space, and the broken arrow icon
            // is shown.
            resultStatusView.setVisibility(View.INVISIBLE);
            statusArrowIcon.setImageResource(DrawableIds.ic_user_migration_arrow_broken);

            String description = getString(StringResourceIds.usermigration_result_page_description_failure);
            description = String.format(description, getStoredPreference());
            resultDescription.setText(description);
        }

        resultContinueButton = (Button) popupView.findViewById(ViewIds.button_continue_usermigration_result);
        resultContinueButton.setText(getString(StringResourceIds.usermigration_popup_contineu_button_text));
        resultContinueButton.setOnClickListener(this);

        popupContainer.addView(popupView);
    }

    /**
     * Checks the username first, then the password. An empty field gets focus and an error built
     * from its own hint, and the request is sent only when both are filled.
     */
    private void submitLogin() {
        try {
            if (StringUtils.isEmpty(usernameInput.getText())) {
                usernameInput.requestFocus();
                usernameInput.setError(usernameInput.getHint());
                return;
            }

            if (StringUtils.isEmpty(passwordInput.getText())) {
                passwordInput.requestFocus();
                passwordInput.setError(passwordInput.getHint());
                return;
            }

            if (controller == null) {
                controller = new DispatchController(this, this);
            }

            Map<String, Object> params = new HashMap<>();
            params.put(StringDecoder.decode("", 1271), usernameInput.getText().toString());
            params.put(StringDecoder.decode("", 36), passwordInput.getText().toString());

            // The reply comes back through onData to handleResultResponse, and popupState stays 1
            // until a result popup replaces it.
            controller.sendRequest(StringDecoder.decode("", 130), params);
        } catch (Exception e) {
        }
    }

    /**
     * Both paths call finish, so this screen leaves the back stack. Exceptions are swallowed,
     * which leaves the user on this screen.
     */
    private void finishToNext() {
        try {
            if (skipOnboarding || !isOnboardingNeeded()) {
                Intent intent = OnDotAppUtils.getHomeIntent(UserMigrationSetup.this);

                intent.putExtra(StringLookup.lookup(671, ""), true);
                intent.putExtra(StringLookup.lookup(4, ""), true);
                // CLEAR_TOP makes an existing home activity in the task come forward instead of
                // stacking a second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(UserMigrationSetup.this, LocationOnBoardingFragmentActivity.class);
                startActivity(intent);
                finish();
            }
        } catch (Exception e) {
        }
    }

    // Marks the migration screen as shown for the current subscriber
    private void saveMigrationPreference() {
        String prefName = StringLookup.lookup(155, "");
        // Mode 0 is MODE_PRIVATE, so the file is readable only by this app.
        migrationPrefs = getSharedPreferences(prefName, 0);
        SharedPreferences.Editor editor = migrationPrefs.edit();

        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(StringLookup.lookup(3, ""));

        // Adding the subscriber credentials to the key makes the flag per subscriber, so a
        // different subscriber on the same device is not marked.
        String key = keyBuilder.append(MCSUserModel.getSharedInstance(this).getUniqueSubscriberCredentials()).toString();
        editor.putBoolean(key, true).apply();
    }

    // Returns the count found in the last user entry that carries one
    private int parseCount(List<Object> users) {
        // Entries without the nested map or value are skipped. For example, a first entry with "2"
        // followed by one lacking the map gives 2.
        int count = 0;

        if (users == null || users.isEmpty()) {
            return 0;
        }

        for (Object obj : users) {
            Map<String, Object> user = (Map<String, Object>) obj;
            String prefKey = StringLookup.lookup(5, "");
            if (!user.containsKey(prefKey) || user.get(prefKey) == null) {
                continue;
            }

            Map<String, Object> attributes = (Map<String, Object>) user.get(prefKey);
            String cardsName = StringLookup.lookup(171, "");

            if (!attributes.containsKey(cardsName) || attributes.get(cardsName) == null) {
                continue;
            }

            String maskedCards = attributes.get(cardsName).toString();
            // A non-numeric value throws NumberFormatException, which the caller catches, leaving
            // its count at 0.
            count = Integer.valueOf(maskedCards);
        }

        return count;
    }

    /**
     * Returns 0 unless the nested value is an Integer. Any exception also gives 0, so a missing
     * count never stops the result popup.
     */
    private int parseStatusCode2(Map<String, Object> attributes) {
        int value = 0;

        try {
            if (!(attributes.get(StringLookup.lookup(115, "")) instanceof Map)) {
                return 0;
            }

            Map<String, Object> mngOption = (Map<String, Object>) attributes.get(StringLookup.lookup(189, ""));
            String pattern = StringLookup.lookup(5, "");

            if (mngOption != null && mngOption.containsKey(pattern) && mngOption.get(pattern) != null && mngOption.get(pattern) instanceof Integer) {
                String numberStr = mngOption.get(pattern).toString();
                value = Integer.valueOf(numberStr);
            }
        } catch (Exception e) {
        }

        return value;
    }

    /**
     * Null input, a null wrapper or an exception while extracting it all give false, and onData
     * then ignores the reply.
     */
    private boolean hasResponseData(Map<String, Object> responseData) {
        if (responseData == null) {
            return false;
        }

        try {
            Map<String, Object> wrapperMap = extractMap(responseData);
            if (wrapperMap == null) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Close on the login popup and its skip link act in any state, while skip and Next on the main
     * screen need state 0. Continue on the result popup needs state 2.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == ViewIds.skip_user_migration) {
                if (popupState == 0) {
                    finishToNext();
                }
            } else if (v.getId() == ViewIds.button_next) {
                if (popupState == 0) {
                    showLoginPopup();
                }
            } else if (v.getId() == ViewIds.layout_login_close) {
                dismissPopup();
            } else if (v.getId() == ViewIds.skip_usermigration_login) {
                finishToNext();
            } else if (v.getId() == ViewIds.button_continue_usermigration_login) {
                submitLogin();
            } else if (v.getId() == ViewIds.button_continue_usermigration_result) {
                if (popupState == 2) {
                    finishToNext();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows the loading dialog, then sends the status request whose reply drives
     * handleStatusResponse.
     */
    public void requestMigration() {
        showLoadingDialog(this);
        if (controller == null) {
            controller = new DispatchController(this, this);
        }

        Map<String, Object> params = new HashMap<>();

        int[] configFlags = new int[3];
        configFlags[0] = 0;
        configFlags[1] = 1;
        configFlags[2] = 11;

        // The bit positions 0, 1 and 11 are combined by DeviceInfoUtils into the one int sent with
        // the request.
        int maskConfig = DeviceInfoUtils.sumPowersOfTwo(configFlags);
        params.put(StringLookup.lookup(24, ""), maskConfig);

        String requestName = StringLookup.lookup(134, "");

        controller.sendRequest(requestName, params);
    }
}
