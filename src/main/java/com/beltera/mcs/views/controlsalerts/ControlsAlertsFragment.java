/*
 * Builds every view in code from the ControlAlertItem given to newInstance. onCreateView wraps a
 * vertical list in a ScrollView and, when the item and its payload are present, addRows picks the
 * page by the item's type and takes each row's icon and texts from ControlAlertsRowFactory. The
 * listener is the host activity, taken in onAttach only if it implements ControlsAlertsListener
 * and dropped in onDetach. Row and choice clicks read the listener when they happen, so clicks
 * with no listener set are ignored.
 */
package com.beltera.mcs.views.controlsalerts;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.views.controlsalerts.model.ControlAlertData;
import com.beltera.mcs.views.controlsalerts.model.ControlAlertItem;
import com.beltera.mcs.views.controlsalerts.model.ControlAlertRow;

/**
 * One page of the controls and alerts screen: the location, transaction type, merchant type and
 * spend limit rows of the card, from its control (auth) rules or its alert rules, plus the
 * additional alerts row on the alerts page. A click on a row is handed to the screen, and so is the
 * choice the controls page offers of the alerts sent for the controls.
 */
public class ControlsAlertsFragment extends Fragment {

    /** The kind of page: controls (what the card may do) or alerts (what the user is told). */
    public enum Type {
        /**
         * Built from the auth rows followed by the alert preference choices.
         */
        CONTROL,
        /**
         * Built from the alert rows followed by the additional alerts row.
         */
        ALERT
    }

    /** What the user chose to keep when controls and alerts cannot both be on. */
    public enum AlertPreference {
        /**
         * Paired in addAlertPreferences with the no-alert choice.
         */
        CONTROLS_ONLY,
        /**
         * Paired with the all-alerts choice.
         */
        DEFAULT_THRESHOLD,
        /**
         * Paired with the selected-alerts choice.
         */
        STORED_THRESHOLD
    }

    /** The row that was clicked. */
    public enum PreferenceRowType {
        /**
         * CONTROL_ values come from the controls page, ALERT_ values and ADDITIONAL_ALERTS from
         * the alerts page; the listener gets the row type together with the page type.
         */
        CONTROL_LOCATION,
        CONTROL_TRANSACTION,
        CONTROL_MERCHANT,
        CONTROL_THRESHOLD,
        ALERT_LOCATION,
        ALERT_TRANSACTION,
        ALERT_MERCHANT,
        ALERT_THRESHOLD,
        ADDITIONAL_ALERTS
    }

    /**
     * Implemented by the host activity; its methods are called from view click listeners, so they
     * run on the main thread.
     */
    public interface ControlsAlertsListener {
        void onPreferenceRowClick(Type type, PreferenceRowType rowType);

        void onAlertPreferenceSelected(AlertPreference preference);
    }

    /**
     * Set only by newInstance; when it or its payload is null the page shows no rows.
     */
    private ControlAlertItem item;
    /**
     * Non-null only while attached to a host that implements ControlsAlertsListener.
     */
    private ControlsAlertsListener listener;

    public static ControlsAlertsFragment newInstance(ControlAlertItem item) {
        ControlsAlertsFragment fragment = new ControlsAlertsFragment();
        fragment.item = item;
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the interface is still accepted, but its clicks go
        // nowhere.
        if (context instanceof ControlsAlertsListener) {
            listener = (ControlsAlertsListener) context;
        }
    }

    @Override
    public void onDetach() {
        // Cleared so row and choice click handlers stop reaching the activity once detached.
        listener = null;
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        ScrollView scrollView = new ScrollView(context);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(rows);
        if (item != null && item.getPayload() != null) {
            addRows(context, rows, item.getType(), item.getPayload());
        }
        return scrollView;
    }

    /**
     * The order of addRow calls is the on-screen order, and each row is tagged with the
     * PreferenceRowType the listener will receive.
     */
    private void addRows(Context context, LinearLayout rows, Type type, ControlAlertData data) {
        if (type == Type.CONTROL) {
            addRow(rows, type, PreferenceRowType.CONTROL_LOCATION, ControlAlertsRowFactory.authLocationRow(context, data));
            addRow(rows, type, PreferenceRowType.CONTROL_TRANSACTION, ControlAlertsRowFactory.authTransactionRow(context, data, null));
            addRow(rows, type, PreferenceRowType.CONTROL_MERCHANT, ControlAlertsRowFactory.authMerchantRow(context, data, null));
            addRow(rows, type, PreferenceRowType.CONTROL_THRESHOLD, ControlAlertsRowFactory.authThresholdRow(context, data, true));
            // The preference choices come after the four control rows, so they appear only on the
            // controls page.
            addAlertPreferences(context, rows);
        } else {
            addRow(rows, type, PreferenceRowType.ALERT_LOCATION, ControlAlertsRowFactory.locationRow(context, data));
            addRow(rows, type, PreferenceRowType.ALERT_TRANSACTION, ControlAlertsRowFactory.transactionRow(context, data, null));
            addRow(rows, type, PreferenceRowType.ALERT_MERCHANT, ControlAlertsRowFactory.merchantRow(context, data, null));
            addRow(rows, type, PreferenceRowType.ALERT_THRESHOLD, ControlAlertsRowFactory.thresholdRow(context, data, true));
            // Unlike the other rows, this one comes from fixed resources, not from the payload.
            addRow(rows, type, PreferenceRowType.ADDITIONAL_ALERTS, new ControlAlertRow(DrawableIds.sub_menu,
                    context.getString(StringResourceIds.app_cards_additional_alerts_text),
                    context.getString(StringResourceIds.app_additional_alerts_tap_to_setup_text)));
        }
    }

    private void addAlertPreferences(Context context, LinearLayout rows) {
        TextView title = new TextView(context);
        title.setText(StringResourceIds.app_cards_sendAlertsForPreferences_text);
        rows.addView(title);
        // The RadioGroup keeps the three buttons mutually exclusive; none starts checked, as no
        // stored preference is applied here.
        RadioGroup choices = new RadioGroup(context);
        addAlertPreference(choices, StringResourceIds.controls_alerts_preference_no_alert, AlertPreference.CONTROLS_ONLY);
        addAlertPreference(choices, StringResourceIds.controls_alerts_preference_all_alerts, AlertPreference.DEFAULT_THRESHOLD);
        addAlertPreference(choices, StringResourceIds.controls_alerts_preference_selected_alerts, AlertPreference.STORED_THRESHOLD);
        rows.addView(choices);
    }

    private void addAlertPreference(RadioGroup choices, int text, AlertPreference preference) {
        RadioButton choice = new RadioButton(choices.getContext());
        choice.setText(text);
        // A click listener, not a checked-change one, so tapping the already chosen button reports
        // the preference again.
        choice.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAlertPreferenceSelected(preference);
            }
        });
        choices.addView(choice);
    }

    private void addRow(LinearLayout rows, Type type, PreferenceRowType rowType, ControlAlertRow row) {
        Context context = rows.getContext();
        LinearLayout rowView = new LinearLayout(context);
        rowView.setOrientation(LinearLayout.HORIZONTAL);
        rowView.setGravity(Gravity.CENTER_VERTICAL);

        ImageView icon = new ImageView(context);
        // Icon id 0 means no image; the empty ImageView still takes its place in the row.
        if (row.getIcon() != 0) {
            icon.setImageResource(row.getIcon());
        }
        rowView.addView(icon);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(row.getTitle());
        texts.addView(title);
        TextView description = new TextView(context);
        description.setText(row.getDescription());
        texts.addView(description);
        rowView.addView(texts);

        // Title and description are joined with a space into one description so the row is read as
        // a single item.
        rowView.setContentDescription(row.getTitle() + " " + row.getDescription());
        rowView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPreferenceRowClick(type, rowType);
            }
        });
        rows.addView(rowView);
    }
}
