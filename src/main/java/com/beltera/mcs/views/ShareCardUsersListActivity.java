/*
 * Shows one description text under a title bar. The whole screen is built in refreshData, and
 * setupViews does nothing.
 */
package com.beltera.mcs.views;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.StringResourceIds;

/**
 * The users a card is shared with, opened from the manage-card screen.
 */
public class ShareCardUsersListActivity extends BaseDrawerActivity {

    TextView description;

    @Override
    public void setupViews() {
    }

    @Override
    public void refreshData() {
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        description = new TextView(this);
        description.setText(StringResourceIds.app_cards_addSharedUserDescription_text);
        content.addView(description);
        replaceContent(content);
        setupTitleBar(true, true, false, getString(StringResourceIds.app_cards_addSharedUserTitle_text));
    }
}
