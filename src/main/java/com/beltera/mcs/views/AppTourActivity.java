package com.beltera.mcs.views;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.StringResourceIds;

/**
 * The app tour, shown full screen (BaseDrawerActivity drops the title for it): the app's name and
 * a button that skips the tour.
 */
public class AppTourActivity extends BaseDrawerActivity {

    @Override
    public void setupViews() {
    }

    @Override
    public void refreshData() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView nameText = new TextView(this);
        nameText.setText(getString(StringResourceIds.app_appName_value));
        layout.addView(nameText);
        Button skipButton = new Button(this);
        skipButton.setText(getString(StringResourceIds.app_landing_skipUserGuide_text));
        skipButton.setOnClickListener(v -> finish());
        layout.addView(skipButton);
        replaceContent(layout);
    }
}
