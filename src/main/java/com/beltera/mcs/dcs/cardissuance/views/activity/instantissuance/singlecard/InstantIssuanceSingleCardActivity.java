/*
 * Shows the single card issued in an instant-issuance journey, then moves on to the plastic-card
 * screen. initViews inflates the layout, reads the journey id from the launching intent and the
 * card info held by the DcsManager singleton, installs the content and wires the continue button.
 * onCreate runs the base onCreate and then populateCardViews, which takes the first card in the
 * response and fills in the card image, the holder name and the masked number. responseData is set
 * only in readIntentAndLoadData, so the binders show nothing unless initViews has run before
 * populateCardViews. Pressing continue passes the journey id on and finishes this screen.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.instantissuance.singlecard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltera.mcs.DimenRes;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.dcs.cardissuance.data.model.InstantCardDetails;
import com.beltera.mcs.dcs.cardissuance.data.model.InstantCardInfoResponse;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.utils.BitmapUtils;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;
import com.beltera.mcs.dcs.cardissuance.views.activity.instantissuance.GetPlasticCardActivity;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ConfirmationCallBack;
import com.beltera.mcs.dcs.cardissuance.views.utils.CardIssuerLogoLoader;
import com.beltera.mcs.dcs.cardissuance.views.utils.TextStyleUtils;

public class InstantIssuanceSingleCardActivity extends DcsBaseActivity implements View.OnClickListener, ConfirmationCallBack {

    /**
     * Journey id from the launching intent. It keys the discard popup on back navigation and is
     * passed on to the plastic-card screen.
     */
    private String journeyId;
    /**
     * Card info from the DcsManager singleton, not from the intent. It stays null until
     * readIntentAndLoadData runs, and populateCardViews binds only when it is non-null.
     */
    private InstantCardInfoResponse.ResponseDataList responseData;
    /**
     * First entry of the response's card list. The image and number binders read it, and it stays
     * null when no card has been picked.
     */
    private InstantCardDetails cardDetails;

    @Override
    public void initViews() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.decode("", 3));
        final View contentView = inflater.inflate(LayoutIds.activity_issuance_single_card_product_details, null);
        // Runs before the back popup is set up, because setupBackNavigationPopup takes journeyId
        // and needs it already filled in.
        readIntentAndLoadData();
        replaceContent(contentView);
        setupBackNavigationPopup(journeyId, DCS_DISCARD_POPUP.INSTANT_ISSUANCE);
        setBackButtonEnabled(true);
        Button continueButton = findViewById(ViewIds.continue_button);
        continueButton.setOnClickListener(InstantIssuanceSingleCardActivity.this);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the continue button is handled here. Clicks from any other id are ignored.
        if (id == ViewIds.continue_button) {
            openGetPlasticCard();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The base onCreate runs first. populateCardViews then binds only if responseData has
            // been loaded, and does nothing otherwise.
            super.onCreate(savedInstanceState);
            populateCardViews();
        } catch (InstantIssuanceSingleCardActivity$IOException e) {
        }
    }

    public void populateCardViews() {
        // All three binders run only when the response holds at least one card. With a missing or
        // empty list, the screen keeps its layout defaults.
        if (this.responseData != null && this.responseData.getCardDetails() != null && !this.responseData.getCardDetails().isEmpty()) {
            if (!this.responseData.getCardDetails().isEmpty()) {
                cardDetails = this.responseData.getCardDetails().get(0);
            }
            loadCardImage();
            bindCardHolderName();
            bindCardNumber();
        }
    }

    private void loadCardImage() {

        if (cardDetails != null && cardDetails.getImage() != null) {
            String cardImageBase64String = cardDetails.getImage();
            if (!TextUtils.isEmpty(cardImageBase64String)) {
                // The issuer logo is loaded only when a non-empty image string is present, so a
                // card without an image shows neither the logo nor the card picture.
                CardIssuerLogoLoader.loadLogo(InstantIssuanceSingleCardActivity.this, (ImageView) findViewById(ViewIds.card_issuer_logo));
                byte[] cardImageBytes = Base64.decode(cardImageBase64String, Base64.DEFAULT);
                if (cardImageBytes != null) {
                    // The decoded bytes are scaled to the card_width and card_height dimensions,
                    // which getDimension returns in pixels.
                    Bitmap cardImageBitmap = BitmapUtils.decodeScaledBitmap(cardImageBytes, getResources().getDimension(DimenRes.card_width), getResources().getDimension(DimenRes.card_height));
                    ImageView cardImageView = findViewById(ViewIds.card_image);
                    cardImageView.setImageBitmap(cardImageBitmap);
                }
            }
        }
    }

    private void bindCardHolderName() {
        if (this.responseData.getUserDetails() != null) {
            // Builds the name from whichever parts exist. First and last name give "First Last",
            // either one alone gives just that part, and neither leaves it null so nothing is
            // bound.
            String completeFullName = null, firstName = null;
            if (this.responseData.getUserDetails().getFirstName() != null) {
                firstName = this.responseData.getUserDetails().getFirstName();
                completeFullName = firstName;
            }
            if (this.responseData.getUserDetails().getLastName() != null) {
                if (completeFullName != null) {
                    completeFullName = new StringBuilder()
                            .append(completeFullName)
                            .append(" ")
                            .append(this.responseData.getUserDetails().getLastName())
                            .toString();
                } else {
                    completeFullName = this.responseData.getUserDetails().getLastName();
                }
            }
            if (completeFullName != null) {
                // Long names are cut to 21 characters plus a suffix
                if (completeFullName.length() > 21) {
                    // For example, a 25-character name keeps characters 0 to 20 and gets the
                    // looked-up suffix appended. A name of exactly 21 characters is left
                    // unchanged.
                    completeFullName = new StringBuilder()
                            .append(completeFullName.substring(0, 21))
                            .append(StringLookup.decode(2491, "")).toString();
                }
                TextView textView = findViewById(ViewIds.card_holder_name);
                // The text size is set in sp units before TextStyleUtils applies the shared style.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setText(completeFullName);
                TextStyleUtils.applyStyle(InstantIssuanceSingleCardActivity.this, textView);
            }
        }
    }

    private void bindCardNumber() {
        TextView cardNumberView = findViewById(ViewIds.card_number_view);
        final TextView infoPromptTextView = findViewById(ViewIds.single_card_issuance_text);
        // The number styling (19 sp, 0.2 em letter spacing) is applied even when no card number is
        // available.
        cardNumberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        cardNumberView.setLetterSpacing(0.2f);
        TextStyleUtils.applyStyle(InstantIssuanceSingleCardActivity.this, cardNumberView);

        if (this.cardDetails != null && cardDetails.getCrdNo() != null) {
            // Every uppercase X is replaced by the mask-dot string and all other characters are
            // kept. For example, "XXXX 1234" becomes four mask dots, a space, then 1234. A
            // lowercase x is not replaced.
            String cardNumber = cardDetails.getCrdNo().replace("X", getString(StringResourceIds.dcs_card_mask_dot));
            cardNumberView.setText(cardNumber);
            // The info prompt is set only together with a card number, so without a number the
            // prompt keeps the layout's text.
            infoPromptTextView.setText(getString(StringResourceIds.dcs_instant_issuance_single_card_info));
        }
    }

    private void readIntentAndLoadData() {
        final Intent intent = getIntent();
        this.journeyId = intent.getStringExtra(StringLookup.decode(36, ""));
        // Read from the DcsManager singleton. If nothing was stored there, responseData stays null
        // and populateCardViews binds nothing.
        this.responseData = DcsManager.getInstance().getInstantCardInfoData();
    }

    private void openGetPlasticCard() {
        Intent intent = new Intent(InstantIssuanceSingleCardActivity.this, GetPlasticCardActivity.class);
        intent.putExtra(StringDecoder.decode("", 91), journeyId);
        startActivity(intent);
        // Finishing removes this screen, so going back from the plastic-card screen does not
        // return here.
        finish();
    }


    @Override
    public void onConfirm() {
        // Confirming only calls hideLoading. It does not navigate.
        hideLoading();
    }

    @Override
    public void onDismiss() {
        // do nothing
    }
}
