/*
 * Builds, in code, a vertical list of three buttons, each opening a help destination: the terms
 * screen, contact us through the base activity's openContactUs, and the app information screen.
 */
package com.beltera.mcs.views;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.beltera.mcs.StringResourceIds;

/**
 * The legal and help menu the drawer opens: terms, contact us and the app's information.
 */
public class AppHelpMenuActivity extends BaseDrawerActivity {

    LinearLayout menuLayout;

    @Override
    public void setupViews() {
    }

    @Override
    public void refreshData() {
        setupTitleBar(true, true, false, getString(StringResourceIds.menu_legal_and_help));
        menuLayout = new LinearLayout(this);
        menuLayout.setOrientation(LinearLayout.VERTICAL);
        addItem(StringResourceIds.menu_terms_conditions, v -> startActivity(new Intent(this, EulaActviity.class)));
        addItem(StringResourceIds.menu_contact_us, v -> openContactUs(true));
        addItem(StringResourceIds.menu_send_app_info, v -> startActivity(new Intent(this, AppInfo.class)));
        replaceContent(menuLayout);
    }

    /**
     * Each call appends a button, so the order of the addItem calls is the order shown on screen.
     */
    private void addItem(int textId, View.OnClickListener listener) {
        Button item = new Button(this);
        item.setText(getString(textId));
        item.setOnClickListener(listener);
        menuLayout.addView(item);
    }
}
