/*
 * Builds, in code, a vertical list of seven buttons, one for each settings screen. Each button
 * starts its screen with an explicit intent that carries no extras.
 */
package com.beltera.mcs.views;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.beltera.mcs.StringResourceIds;

/**
 * The settings menu the drawer opens: one row a settings screen, each opening that screen.
 */
public class AppSettingsActivity extends BaseDrawerActivity {

    LinearLayout menuLayout;

    @Override
    public void setupViews() {
    }

    @Override
    public void refreshData() {
        setupTitleBar(true, true, false, getString(StringResourceIds.menu_settings));
        menuLayout = new LinearLayout(this);
        menuLayout.setOrientation(LinearLayout.VERTICAL);
        addItem(StringResourceIds.app_setting_primaryDevice_text, DeviceSettingActivity.class);
        addItem(StringResourceIds.menu_donot_disturb, DonotDisturbActivity.class);
        addItem(StringResourceIds.menu_email_notifications, EmailNotificationSettings.class);
        addItem(StringResourceIds.settings_location_enrichment, LocationEnrichmentActivity.class);
        addItem(StringResourceIds.menu_fingerprint, FingerPrintSettingActivity.class);
        addItem(StringResourceIds.app_cards_editHomeCountryTitle_text, HomeCountryEditActivity.class);
        addItem(StringResourceIds.menu_personal_info, ContactInfo.class);
        replaceContent(menuLayout);
    }

    /**
     * The click handler captures the screen class. Rows appear in the order of the addItem calls
     * above, so reordering those calls reorders the menu.
     */
    private void addItem(int textId, final Class<?> screen) {
        Button item = new Button(this);
        item.setText(getString(textId));
        item.setOnClickListener(v -> startActivity(new Intent(this, screen)));
        menuLayout.addView(item);
    }
}
