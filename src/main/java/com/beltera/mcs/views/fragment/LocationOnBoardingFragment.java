/*
 * Runs the location onboarding screen, which asks for location permissions, reports the outcome to
 * the server and then moves on to the landing page. A tap on continue either starts a permission
 * request or, once every permission is held, sends the location request through a
 * DispatchController that is given this fragment. The permission results either send that request,
 * ask again or show a denial dialog, and the permissionRequestCount field caps how many times the
 * user is asked again. handleCallbackData reads the reply, stores flags and values in shared
 * preferences, and may open the landing page. A tap on later skips all of this and opens the
 * landing page directly.
 */
package com.beltera.mcs.views.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.api.RequestDispatcher;
import com.beltera.mcs.controller.DispatchController;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.sdk.CardAppScreenParams;
import com.beltera.mcs.utils.AppLocationOnBoardingHandler;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.landingpagedecider.LandingPageDecider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationOnBoardingFragment extends BaseLocationFragment {
    TextView descriptionText;
    Button continueButton;
    Button laterButton;

    /**
     * One listener serves both buttons, and onClick tells them apart by comparing the view against
     * the bound fields. Any other view is ignored.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        // When permissions are missing this only starts a request. The location request is then
        // sent later from onRequestPermissionsResult, not from here.
        private void onContinueClicked() {
            if (!hasAllPermissions()) {
                requestPermissions();
            } else {
                try {
                    sendLocationRequest(true);
                } catch (LocationOnBoardingFragment$ParseException e) {
                }
            }
        }

        // The primary permission is always required. On Android Q and above, two more permissions
        // must also be held, checked in order, with the first missing one returning false. Below
        // Q, the primary permission alone is enough.
        private boolean hasAllPermissions() {

            final boolean primaryPermissionGranted = hasPrimaryPermission();
            if (!primaryPermissionGranted)
                return false;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                boolean firstPermissionGranted = Integer.parseInt("0") != 0
                        ? hasPermission(StringDecoder.decode(null, 0))
                        : hasPermission(StringDecoder.decode("", 82 + 12));
                if (!firstPermissionGranted)
                    return false;
                boolean secondPermissionGranted = Integer.parseInt("0") != 0
                        ? hasPermission(StringDecoder.decode(null, 0))
                        : hasPermission(StringDecoder.decode("", 39 * 33));
                return secondPermissionGranted;
            }
            return true;
        }

        @Override
        public void onClick(View view) {
            if (view == continueButton) {
                onContinueClicked();
            } else if (view == laterButton) {
                onLaterClicked();
            }

        }
    };

    // Counts permission requests; after two, the location request is sent regardless of the result.
    int permissionRequestCount = 0;

    /**
     * The arguments Bundle is empty but always attached, so getArguments() never returns null for
     * instances made here.
     */
    public static LocationOnBoardingFragment newInstance() {
        LocationOnBoardingFragment fragment = new LocationOnBoardingFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after inflation and before any click, because the listener compares clicks against
     * these fields. The description is a format string filled with the app name.
     */
    private void bindViews(View root) {
        descriptionText = root.findViewById(ViewIds.text_control_body_desc1);
        descriptionText.setText(String.format(getString(StringResourceIds.settings_location_onboarding_page_description), getString(StringResourceIds.app_appName_value)));

        continueButton = root.findViewById(ViewIds.button_continue);
        continueButton.setOnClickListener(clickListener);

        laterButton = root.findViewById(ViewIds.button_later);
        laterButton.setOnClickListener(clickListener);
    }

    /**
     * Builds a two-level map: a payload holding the enabled flag, nested under params along with a
     * flag value combined by DeviceInfoUtils.sumPowersOfTwo from the single entry 11. The
     * controller is created here if needed, since initController skips creation while no activity
     * is attached.
     */
    private void sendLocationRequest(boolean enabled) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> payload = new HashMap<>();
        int[] flags = new int[1];
        flags[0] = 11;
        int combinedFlags = DeviceInfoUtils.sumPowersOfTwo(flags);
        payload.put(StringDecoder.decode("", 3087), enabled);
        params.put(StringDecoder.decode("", 20), combinedFlags);
        params.put(StringDecoder.decode("", 451), payload);
        if (requestController == null) {
            requestController = new DispatchController(getActivity(), this);
        }
        requestController.sendRequest(StringDecoder.decode("", 53 - 39), params);
    }

    /**
     * The count is incremented on every call, even on Android below Q when the primary permission
     * is already held and nothing is actually requested. Both kinds of request share request code
     * 10211, and their results arrive in onRequestPermissionsResult.
     */
    private void requestPermissions() {
        if (hasPrimaryPermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                final String[] permissionsBackground = new String[2];
                permissionsBackground[0] = StringDecoder.decode("", -62 - 6);
                permissionsBackground[1] = StringDecoder.decode("", 185 / 42);
                requestAppPermissions(10211, permissionsBackground);
            }
        } else {
            String[] permissions = new String[1];
            permissions[0] = StringDecoder.decode("", 76 + 81);
            requestAppPermissions(10211, permissions);
        }
        permissionRequestCount++;
    }

    private boolean hasPrimaryPermission() {
        return hasPermission(StringDecoder.decode("", Integer.parseInt("0") != 0 ? 1 : 2491));
    }

    @Override
    public void initController() {
        // Creates the controller only once, and only while attached, because the
        // DispatchController constructor is given the activity.
        if (requestController == null && getActivity() != null) {
            requestController = new DispatchController(getActivity(), this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The view is not attached to the container at this point, because the fragment
            // manager attaches it itself.
            View root = inflater.inflate(LayoutIds.fragment_location_on_boarding, container, false);
            bindViews(root);
            return root;
        } catch (LocationOnBoardingFragment$ParseException e) {
            return null;
        }
    }

    public void onLaterClicked() {
        // Without an activity, neither the event handler nor the landing page flow can run, so
        // nothing happens.
        if (getActivity() == null) return;

        // Log
        AppLocationOnBoardingHandler.getInstance(getActivity()).onEvent(AppLocationOnBoardingHandler.AppOnBoardingEvents.LATER);

        openLandingPage();
    }

    private void openLandingPage() {
        try {
            LocationOnBoardingFragment self = this;
            // The decision is made asynchronously with false as the second argument. Its callback
            // passes the chosen page and a flag to launchNextPage.
            LandingPageDecider.forDispatcher(RequestDispatcher.getInstance()).decide(
                    MCSApplicationInstance.getInstance(), false,
                    (nextPage, deciderFlag) -> self.launchNextPage(nextPage, deciderFlag));
        } catch (LocationOnBoardingFragment$ParseException e) {
        }
    }

    private void launchNextPage(LandingPageDecider.NextPage nextPage, boolean deciderFlag) {
        try {
            // In SDK mode with the SDK initialized, the next screen is opened through
            // CardAppScreenParams and the method returns early. The activity is not closed on this
            // path. The last extra is true only when the chosen page is ALTERNATE.
            if (OnDotAppUtils.isSdkMode() && CardAppSDK.isInitialized()) {
                CardAppScreenParams cardAppScreenParams = new CardAppScreenParams(1);
                cardAppScreenParams.putExtra(StringLookup.resolve(27, ""), Boolean.TRUE);
                cardAppScreenParams.putExtra(StringLookup.resolve(32, ""), Boolean.TRUE);
                cardAppScreenParams.putExtra(StringLookup.resolve(12, ""), nextPage == LandingPageDecider.NextPage.ALTERNATE);
                LandingPageDecider.openScreen(cardAppScreenParams);
                return;
            }
            // The standard launch path carries the same three pieces of information as extras on
            // the app's launch intent.
            Intent intent = OnDotAppUtils.getLaunchIntent(MCSApplicationInstance.getInstance())
                    .putExtra(StringLookup.resolve(2745, ""), true)
                    .putExtra(StringLookup.resolve(110, ""), true)
                    .putExtra(StringLookup.resolve(28, ""), nextPage == LandingPageDecider.NextPage.ALTERNATE);

            if (Integer.parseInt("0") == 0) {
                // Needed because startActivity is called on MCSApplicationInstance rather than on
                // the hosting activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            MCSApplicationInstance.getInstance().startActivity(intent);
            // This screen is closed only after the next activity has been started.
            closeScreen();
        } catch (LocationOnBoardingFragment$ParseException e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The same check runs in onCreate. Repeating it here hides the bar again whenever the
        // fragment comes back to the foreground.
        if (CardAppSDK.isInitialized() && getActivity() instanceof AppCompatActivity &&
                ((AppCompatActivity) getActivity()).getSupportActionBar() != null)
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (CardAppSDK.isInitialized() && getActivity() instanceof AppCompatActivity &&
                ((AppCompatActivity) getActivity()).getSupportActionBar() != null)
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        try {
            super.onCreateOptionsMenu(menu, inflater);

            // Clearing removes any menu items the host contributed, so this screen shows no
            // options.
            menu.clear();
        } catch (LocationOnBoardingFragment$ParseException e) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        boolean isAboveQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        boolean primaryGranted = false;
        boolean secondaryGranted = false;

        // Below Q, the secondary state is not read from the results. It is queried through
        // hasPermission, and the last loop pass sets it. If the results array is empty, both flags
        // stay false and no dialog is shown.
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equalsIgnoreCase(StringLookup.resolve(33, ""))) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    primaryGranted = true;
                }
            }

            if (isAboveQ) {
                String secondaryPermission = StringLookup.resolve(-44, "");
                if (permissions[i].equalsIgnoreCase(secondaryPermission)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        secondaryGranted = true;
                    }
                }
            } else {
                String checkedPermission = StringLookup.resolve(82, "");
                secondaryGranted = hasPermission(checkedPermission);
            }
        }

        // Example: the first tap on continue grants only the primary permission, so the count is 1
        // and the user is asked again, making the count 2. If the second result also grants only
        // the primary permission, then 2 is at least 2, so the count resets to 0 and the request
        // is sent.
        if (primaryGranted && secondaryGranted) {
            // When all permissions are granted
            sendLocationRequest(true);
        } else if (primaryGranted) {
            // When only the primary permission is granted
            boolean isAllThreePermissionsSkipped = (permissionRequestCount >= 2);
            if (isAllThreePermissionsSkipped) {
                permissionRequestCount = 0;
                sendLocationRequest(true);
            } else requestPermissions();
        } else {

            // Without the primary permission, the denial dialog is shown once for each entry whose
            // result is denied.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    showPermissionDeniedDialog();
                }

            }
        }
    }


    private void showPermissionDeniedDialog() {
        try {
            // Closing the dialog continues to the landing page through the listener's onStart, so
            // a denial still moves the flow forward.
            showDialog(new EmptyListenerAdapter() {
                @Override
                public void onStart() {
                    try {
                        openLandingPage();
                    } catch (LocationOnBoardingFragment$ParseException e) {
                    }
                }
            }, getString(StringResourceIds.location_permission_denied_dialog_title),
                    getString(StringResourceIds.location_permission_denied_dialog_message),
                    getString(StringResourceIds.app_global_ok_text), null, null);
        } catch (LocationOnBoardingFragment$ParseException e) {
        }

    }

    @Override
    public void handleCallbackData(Map<String, Object> data) {
        // The progress indicator is hidden before any checks, so it also goes away when the reply
        // is null or incomplete.
        hideProgress();
        if (data == null) return;

        final Object innerValue = data.get(StringDecoder.decode("", 915));
        // The status falls back to an empty string when its key is missing, which matches neither
        // branch below. A reply without the inner map is dropped after the progress indicator is
        // hidden.
        Map inner = (innerValue instanceof Map) ? ((Map) innerValue) : null;
        String status = data.containsKey(StringDecoder.decode("", -9))
                && data.get(StringDecoder.decode("", 38)) != null
                ? data.get(StringDecoder.decode("", 87)).toString() : "";

        if (inner == null) return;

        final Object codeValue = inner.get(StringDecoder.decode("", -15));
        // The inner code is parsed as an integer and only affects the first status branch.
        int statusCode = Integer.parseInt(codeValue.toString());

        if (status.equalsIgnoreCase(StringDecoder.decode("", 6))) {
            // A stored flag is written only when the code is 0, but the landing page opens for any
            // code on this branch.
            if (statusCode == 0) {
                String prefsName = StringDecoder.decode("", 4 + 12);
                getActivity().getSharedPreferences(prefsName, 0)
                        .edit()
                        .putBoolean(StringDecoder.decode("", 41), true)
                        .apply();
            }
            openLandingPage();
        } else if (status.equalsIgnoreCase(StringDecoder.decode("", -49))) {
            // The second status carries a list of entries. A missing or empty list ends handling
            // without opening the landing page.
            final Object entriesValue = data.get(StringDecoder.decode("", -12));
            final List<Map<String, Object>> entries = (List<Map<String, Object>>) entriesValue;
            if (entries == null || entries.isEmpty()) return;

            for (Map<String, Object> entry : entries) {
                // Each entry may set a boolean preference, and any entry may overwrite the value a
                // previous entry wrote under the same key.
                if (entry != null && entry.containsKey(StringDecoder.decode("", 637))
                        && entry.get(StringDecoder.decode("", 1323)) != null) {
                    getActivity().getSharedPreferences(StringDecoder.decode("", 235 / 67), 0)
                            .edit()
                            .putBoolean(StringDecoder.decode("", 45 * 25),
                                    (Boolean) entry.get(StringDecoder.decode("", 2583)))
                            .apply();
                }

                // A nested map inside the entry supplies a string that is stored only when it is
                // present and non-empty.
                if (hasValue(entry, StringDecoder.decode("", 76))) {
                    Map nested = (Map) entry.get(StringDecoder.decode("", 1431));
                    if (hasValue(nested, StringDecoder.decode("", 6))
                            && !TextUtils.isEmpty(nested.get(StringDecoder.decode("", 87)).toString())) {
                        String storedValue = nested.get(StringDecoder.decode("", 3)).toString();
                        final String prefsFileName = StringDecoder.decode("", 115 + 101);
                        SharedPreferences prefs = getActivity().getSharedPreferences(prefsFileName, 0);
                        String valueKey = StringDecoder.decode("", 43 + 42);
                        prefs.edit().putString(valueKey, storedValue).apply();
                    }
                }
            }
        }
    }

}
