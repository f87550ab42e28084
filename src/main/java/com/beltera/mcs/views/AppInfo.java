/*
 * Builds its page in code: the app name, a build version label and the version name read from the
 * package manager.
 */
package com.beltera.mcs.views;

import android.content.pm.PackageManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.StringResourceIds;

/**
 * The app's information page (the landing page's Info tile, the help menu): the app's name and
 * its build version.
 */
public class AppInfo extends BaseDrawerActivity {

    TextView versionText;

    @Override
    public void setupViews() {
    }

    @Override
    public void refreshData() {
        setupTitleBar(true, false, false, getString(StringResourceIds.app_info_pageTitle_text));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView nameText = new TextView(this);
        nameText.setText(getString(StringResourceIds.app_appName_value));
        layout.addView(nameText);
        TextView versionLabel = new TextView(this);
        versionLabel.setText(getString(StringResourceIds.app_info_buildVersion_text));
        layout.addView(versionLabel);
        versionText = new TextView(this);
        versionText.setText(getVersionName());
        layout.addView(versionText);
        replaceContent(layout);
    }

    /**
     * Falls back to an empty string when the package is not found or has no version name, so the
     * text view never receives null.
     */
    String getVersionName() {
        try {
            // Flags 0 asks for no extra package details, since only versionName is read.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            return versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
