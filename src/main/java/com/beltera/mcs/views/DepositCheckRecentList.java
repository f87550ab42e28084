/*
 * Builds, in code, a screen with a single button that starts DepositCheckCaptureHome; nothing else
 * is listed.
 */
package com.beltera.mcs.views;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.beltera.mcs.StringResourceIds;

/**
 * The check deposit entry the drawer opens: starts a new deposit (DepositCheckCaptureHome).
 */
public class DepositCheckRecentList extends BaseDrawerActivity {

    @Override
    public void setupViews() {
    }

    @Override
    public void refreshData() {
        setupTitleBar(true, true, false, getString(StringResourceIds.deposit_check));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button newDepositButton = new Button(this);
        newDepositButton.setText(getString(StringResourceIds.new_deposit_check_title));
        // Starts the capture screen on top of this one without finishing it, so back returns here.
        newDepositButton.setOnClickListener(v -> startActivity(new Intent(this, DepositCheckCaptureHome.class)));
        layout.addView(newDepositButton);
        replaceContent(layout);
    }
}
