/*
 * Help screen that builds its layout in refreshData, reads a landing flag from the launching
 * intent's extras, and wires two buttons. The first button shows a non-cancelable loading dialog,
 * which is created once and reused on later clicks. The second button closes the screen. It either
 * restarts the app at the landing page in a fresh task, when the flag is set and the session flag
 * is false, or returns result code 101 to the caller.
 */
package com.beltera.mcs.views;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.utils.AppStateUtils;

/**
 *
 * This Activity class displays the local push MDE screen.
 *
 */
public class LocalPushMDEActivity extends BaseDrawerActivity {

    /**
     * Stays false when the intent has no extras; only onContinueClicked reads it.
     */
    boolean landingRequired = false;

    @Override
    public void setupViews() {

    }

    @Override
    public void refreshData() {

        LayoutInflater inflater = (LayoutInflater)getSystemService(StringLookup.a(165, ""));
        View view = inflater.inflate(LayoutIds.layout_local_push_mde, null);

        // The new content must be installed before the findViewById calls below, since both
        // buttons come from this inflated layout.
        replaceContent(view);

        if (getIntent() != null && getIntent().getExtras() != null) {
            landingRequired = getIntent().getExtras().getBoolean(StringLookup.a(1032 / 206, ""));
        }

        Button buttonWorkOff =  findViewById(ViewIds.button_option_1);
        Button buttonDontWorkOff = findViewById(ViewIds.button_option_2);

        buttonWorkOff.setOnClickListener(this::showLoadingDialog);
        buttonDontWorkOff.setOnClickListener(this::onContinueClicked);
    }

    /**
     * ---------------------------------------------------------------------------------------------
     * All the Event Handlers
     * ---------------------------------------------------------------------------------------------
     */
    private void showLoadingDialog(View view) {

        // Created only on the first click, so later clicks show the same dialog instance.
        if (loadingDialog == null){
            loadingDialog = new LoadingDialog(LocalPushMDEActivity.this, true);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }

        loadingDialog.show();
    }

    private void onContinueClicked(View view){

        //push the landing activity first
        if (landingRequired && !AppStateUtils.getSessionFlag(this)){

            Intent intent = new Intent(LocalPushMDEActivity.this, LandingPageActivity.class);
            // NEW_TASK together with CLEAR_TASK clears the existing task, so the landing page
            // becomes its root and back navigation cannot return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            startActivity(intent);
        }
        else {
            setResult(101);
        }

        // Runs on both branches, so this screen always closes after the continue button.
        finish();
    }
}
