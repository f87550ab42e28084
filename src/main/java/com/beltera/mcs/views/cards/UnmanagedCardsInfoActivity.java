package com.beltera.mcs.views.cards;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.views.BaseDrawerActivity;

/**
 * Information page for cards the app does not manage; it is rebuilt when the user's profile is
 * updated.
 */
public class UnmanagedCardsInfoActivity extends BaseDrawerActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, UnmanagedCardsInfoActivity.class);
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void refreshData() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(StringResourceIds.app_appName_value);
        layout.addView(title);
        replaceContent(layout);
    }

    /** The profile changed: show the page again from the new data. */
    public void handleProfileUpdated() {
        refreshData();
    }
}
