package com.beltera.mcs.views.cardfreecash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.model.cfc.CardFreeCashStatus;
import com.beltera.mcs.views.BaseDrawerActivity;

public class CFCWelcomeActivity extends BaseDrawerActivity implements View.OnClickListener {

    private String cardNumber;
    private String currencyCode;
    private String accountId;
    private CardFreeCashStatus status;

    private Button enrollButton;
    private Button laterButton;

    //------------------------------------------------------------------------
    // Activity Creation
    //------------------------------------------------------------------------

    // @brief ActivityResultLauncher used to start another activity and receive a result back
    ActivityResultLauncher<Intent> enrollLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onEnrollResult);

    // @brief Builds the intent that starts this activity
    public static Intent createIntent(Context context, String cardNumber, String accountId, CardFreeCashStatus status, String currencyCode) {
        Intent intent = new Intent(context, CFCWelcomeActivity.class);
        intent.putExtra(StringLookup.decode(-64, ""), cardNumber);
        intent.putExtra(StringLookup.decode(94, ""), accountId);
        intent.putExtra(StringLookup.decode(825, ""), status);
        intent.putExtra(StringLookup.decode(6, ""), currencyCode);
        return intent;
    }

    // @brief Reads the launch arguments from the given extras
    private void restoreState(Bundle savedInstanceState) {
        if(savedInstanceState != null) {
            if(savedInstanceState.containsKey(StringLookup.decode(25, "")))
                this.cardNumber = savedInstanceState.getString(StringLookup.decode(6, ""));
            if(savedInstanceState.containsKey(StringLookup.decode(3, "")))
                this.currencyCode = savedInstanceState.getString(StringLookup.decode(-32, ""));
            if(savedInstanceState.containsKey(StringLookup.decode(6, "")))
                this.accountId = savedInstanceState.getString(StringLookup.decode(4, ""));
            if(savedInstanceState.containsKey(StringLookup.decode(6, ""))) {
                this.status = (CardFreeCashStatus)savedInstanceState.getSerializable(StringLookup.decode(2397, ""));
            }
        }
    }

    // @brief No additional views to set up
    @Override
    public void setupViews() {
    }

    //------------------------------------------------------------------------
    // Activity Result Handling
    //------------------------------------------------------------------------

    // @brief Called once the activity started through the launcher has been finished
    private void onEnrollResult(ActivityResult result) {
        if(result.getResultCode() == RESULT_OK)
            finish();
    }

    //------------------------------------------------------------------------
    // IU Manipulation
    //------------------------------------------------------------------------

    // @brief Looks up the buttons and registers this activity as their click listener
    private void setupButtons() {
        enrollButton = (Button) findViewById(ViewIds.button_how_it_works);
        enrollButton.setOnClickListener(this);
        laterButton = (Button) findViewById(ViewIds.button_later);
        laterButton.setOnClickListener(this);
    }



    //------------------------------------------------------------------------
    // Navigation
    //------------------------------------------------------------------------

    // @brief To start the CFC enrollment activitiy
    private void startEnrollment() {
        enrollLauncher.launch(CFCEnrollActivity.createIntent(this, cardNumber, accountId, status, currencyCode, false));
    }

    //------------------------------------------------------------------------
    // Content
    //------------------------------------------------------------------------

    // @brief Inflates the layout, reads the extras and sets up the buttons and the title bar
    @Override
    public void refreshData() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.decode("", -3));
        View contentView = inflater.inflate(LayoutIds.activity_cfc_welcome, null);
        replaceContent(contentView);



        restoreState(getIntent().getExtras());

        if(TextUtils.isEmpty(this.currencyCode))
            this.currencyCode = getString(StringResourceIds.default_currency);

        setupButtons();

        setupTitleBar(false, false, false, "");
    }


    //------------------------------------------------------------------------
    // IU Interaction
    //------------------------------------------------------------------------

    // @brief Called when a view has been clicked
    @Override
    public void onClick(View view) {
        if(view == enrollButton)
            startEnrollment();
        else if (view == laterButton)
            finish();
    }
}
