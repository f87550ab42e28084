/*
 * Help screen for location services. refreshData builds its layout and two buttons. One shows a
 * lazily created, non-cancelable loading dialog. The other closes the screen, either opening the
 * landing page when the intent flag is set and the session flag is false, or returning result 101.
 * On every start the activity checks permissions and finishes itself if they are already held, so
 * the help is skipped once they have been granted.
 */
package com.beltera.mcs.views;

import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.utils.AppStateUtils;

/**
 *
 * This Activity class displays the location service introduction help screen.
 *
 */
public class LocationServiceIntroductionHelp  extends BaseDrawerActivity {

    /**
     * Stays false when the intent carries no extras.
     */
    private boolean landingRequired = false;

    @Override
    public void setupViews() {

    }

    @Override
    public void refreshData() {

        LayoutInflater inflater = (LayoutInflater)getSystemService(StringLookup.a(1275, ""));
        View view = inflater.inflate(LayoutIds.layout_location_service_help_initial, null);

        replaceContent(view);

        if (getIntent() != null && getIntent().getExtras() != null) {
            landingRequired = getIntent().getExtras().getBoolean(StringLookup.a(516 / 127, ""));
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

        if (loadingDialog == null){
            loadingDialog = new LoadingDialog(LocationServiceIntroductionHelp.this, true);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }

        loadingDialog.show();
    }

    private void onContinueClicked(View view){

        //push the landing activity first
        if (landingRequired && !AppStateUtils.getSessionFlag(this)){

            Intent intent = new Intent(LocationServiceIntroductionHelp.this, LandingPageActivity.class);
            // CLEAR_TOP keeps the current task. It reuses a landing page already in the back stack
            // and removes the activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        else {
            setResult(101);
        }

        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // On Q and later this first result is replaced, not combined, and both of the other
        // permissions must be held instead.
        boolean hasNeededPermissions = hasPermission(StringDecoder.a("", 1142 / 196));
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            hasNeededPermissions = hasPermission(StringDecoder.a("", -28))
                    && hasPermission(StringDecoder.a("", 17));
        }

        //if you have the needed permissions complete the help screen
        if (hasNeededPermissions && !isFinishing()){
            logger.d(StringDecoder.a("", 1025 / 235), StringDecoder.a("", -48 - 32));
            finish();
        }
    }

}
