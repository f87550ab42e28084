/*
 * Builds its form in code on each refreshData: a title and name field that reflect add or edit
 * mode, and a save button. refreshData reads the region passed in the intent, if any. saveRegion
 * checks only that the typed name is non-blank, and the result it returns carries the region's
 * numeric id.
 */
package com.beltera.mcs.views;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.beltera.mcs.KeyedStringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.model.OndotSubscriberRegion;

/**
 * Adds a region, or edits the one LocationAlertActivity hands over: its name is entered here, and
 * saving returns result 111 with the region's id to select (-1 for a new region) under both keys
 * LocationAlertActivity reads it from.
 */
public class AddRegionActivity extends BaseDrawerActivity {

    /**
     * Returned in place of RESULT_OK on save; leaving the screen any other way keeps the default
     * result.
     */
    static final int RESULT_REGION_SAVED = 111;

    EditText nameInput;
    Button saveButton;
    OndotSubscriberRegion region;

    @Override
    public void setupViews() {
    }

    /**
     * Rebuilds the whole form each time it runs, so any typed text is replaced by the region's
     * saved name.
     */
    @Override
    public void refreshData() {
        // Add mode applies when this extra is absent or is not an OndotSubscriberRegion.
        Object extra = getIntent().getSerializableExtra(StringLookup.decode(149, ""));
        region = extra instanceof OndotSubscriberRegion ? (OndotSubscriberRegion) extra : null;
        setupTitleBar(true, false, false, getString(region != null
                ? StringResourceIds.menu_edit_region_name : StringResourceIds.menu_add_region));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        nameInput = new EditText(this);
        nameInput.setHint(getString(StringResourceIds.app_region_RegionNameHint_text));
        if (region != null && region.getName() != null) {
            nameInput.setText(region.getName());
        }
        layout.addView(nameInput);
        saveButton = new Button(this);
        saveButton.setText(getString(StringResourceIds.app_global_save_text));
        saveButton.setOnClickListener(v -> saveRegion());
        layout.addView(saveButton);
        replaceContent(layout);
    }

    void saveRegion() {
        // A whitespace-only name counts as empty: an alert shows and the screen stays open.
        if (TextUtils.isEmpty(nameInput.getText().toString().trim())) {
            showAlert(getString(StringResourceIds.app_region_enterRegionName_text), false);
            return;
        }
        // -1 stands for a new region and for an id that is missing or not an integer. For example,
        // id "42" gives 42 and "R7" gives -1.
        int regionId = -1;
        if (region != null && region.getRegionId() != null) {
            try {
                regionId = Integer.parseInt(region.getRegionId());
            } catch (NumberFormatException e) {
                regionId = -1;
            }
        }
        Intent result = new Intent();
        result.putExtra(KeyedStringDecoder.decode(1815, ""), regionId);
        result.putExtra(KeyedStringDecoder.decode(5, ""), regionId);
        setResult(RESULT_REGION_SAVED, result);
        finish();
    }
}
