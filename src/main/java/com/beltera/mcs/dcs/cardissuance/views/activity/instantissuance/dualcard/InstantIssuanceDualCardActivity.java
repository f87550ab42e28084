package com.beltera.mcs.dcs.cardissuance.views.activity.instantissuance.dualcard;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class InstantIssuanceDualCardActivity extends DcsBaseActivity implements View.OnClickListener, ConfirmationCallBack {

    private InstantCardInfoResponse.ResponseDataList responseData;
    private InstantCardDetails digitalCardDetails, physicalCardDetails;
    private ImageView frontCardImage, backCardImage;
    private TextView digitalCardNumber, physicalCardNumber, digitalCardHolder, physicalCardHolder;
    private String intentExtra;

    @Override
    public void initViews() {

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(StringDecoder.decode("'-4!:$\u000e;=297#=+", 1995));
        //noinspection InflateParams
        View inflatedLayout = layoutInflater.inflate(LayoutIds.activity_issuance_dual_card_product_details, null);
        loadIntentData();

        replaceContent(inflatedLayout);
        setupBackNavigationPopup(intentExtra, DCS_DISCARD_POPUP.SHOW);
        setBackButtonEnabled(true);

        RelativeLayout digitalCardLayout = (RelativeLayout) findViewById(ViewIds.digital_card_container);
        RelativeLayout physicalCardLayout = (RelativeLayout) findViewById(ViewIds.physical_card_container);

        FrameLayout relativeLayout = digitalCardLayout.findViewById(ViewIds.digital_card_ribbon_container);
        relativeLayout.bringToFront();
        relativeLayout.setVisibility(View.VISIBLE);

        frontCardImage = digitalCardLayout.findViewById(ViewIds.card_image);
        backCardImage = physicalCardLayout.findViewById(ViewIds.card_image);
        digitalCardHolder = digitalCardLayout.findViewById(ViewIds.card_holder_name);
        physicalCardHolder = physicalCardLayout.findViewById(ViewIds.card_holder_name);
        digitalCardNumber = digitalCardLayout.findViewById(ViewIds.card_number_view);
        physicalCardNumber = physicalCardLayout.findViewById(ViewIds.card_number_view);
        Button continueButton = findViewById(ViewIds.continue_button);

        ImageView digitalIssuerLogo = digitalCardLayout.findViewById(ViewIds.card_issuer_logo);
        ImageView physicalIssuerLogo = physicalCardLayout.findViewById(ViewIds.card_issuer_logo);
        CardIssuerLogoLoader.loadLogo(this, digitalIssuerLogo);
        CardIssuerLogoLoader.loadLogo(this, physicalIssuerLogo);

        TextStyleUtils.applyStyle(this, digitalCardNumber);
        TextStyleUtils.applyStyle(this, physicalCardNumber);
        TextStyleUtils.applyStyle(this, digitalCardHolder);
        TextStyleUtils.applyStyle(this, physicalCardHolder);

        continueButton.setOnClickListener(this);
        bindCardDetails();
    }

    private void setContentDescriptions() {
        RelativeLayout digitalContainer = findViewById(ViewIds.digital_card_container);
        RelativeLayout physicalContainer = findViewById(ViewIds.physical_card_container);

        if (!TextUtils.isEmpty(digitalCardHolder.getText()) && !TextUtils.isEmpty(digitalCardNumber.getText())) {
            digitalContainer.setContentDescription(digitalCardHolder.getText() + StringDecoder.decode("Kyv{guy6", 1551) + digitalCardNumber.getText());
        }
        if (!TextUtils.isEmpty(physicalCardHolder.getText()) && !TextUtils.isEmpty(physicalCardNumber.getText())) {
            physicalContainer.setContentDescription(physicalCardHolder.getText() + " " + physicalCardNumber.getText());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.continue_button) {
            Intent intent = new Intent(InstantIssuanceDualCardActivity.this, GetPlasticCardActivity.class);
            intent.putExtra(StringDecoder.decode("3\"0&!+\u00193!=&.", -64), intentExtra);
            startActivity(intent);
            finish();
        }
    }

    private void loadCardImages() {
        if (digitalCardDetails != null && digitalCardDetails.getImage() != null) {
            String imageString = digitalCardDetails.getImage();
            if (!TextUtils.isEmpty(imageString)) {
                byte[] decodeString = Base64.decode(imageString, Base64.DEFAULT);
                if (decodeString != null) {
                    frontCardImage.setImageBitmap(BitmapUtils.decodeScaledBitmap(decodeString,
                            getResources().getDimension(DimenRes.card_width),
                            getResources().getDimension(DimenRes.card_height)));
                }
            }
        }
        if (physicalCardDetails != null && physicalCardDetails.getImage() != null) {
            String imageString = physicalCardDetails.getImage();
            if (!TextUtils.isEmpty(imageString)) {
                byte[] decodeString = Base64.decode(imageString, Base64.DEFAULT);
                if (decodeString != null) {
                    backCardImage.setImageBitmap(BitmapUtils.decodeScaledBitmap(decodeString, getResources().getDimension(DimenRes.card_width),
                            getResources().getDimension(DimenRes.card_height)));
                }
            }
        }
    }


    private void setCardNumbers() {
        if (digitalCardDetails != null && digitalCardDetails.getCrdNo() != null) {
            String cardNumber = digitalCardDetails.getCrdNo();
            String maskedDigitalCardNumber = cardNumber.replace("X", getString(StringResourceIds.dcs_card_mask_dot));
            digitalCardNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
            digitalCardNumber.setLetterSpacing(0.2f);
            TextStyleUtils.applyStyle(this, digitalCardNumber);
            digitalCardNumber.setText(maskedDigitalCardNumber);
        }
        if (physicalCardDetails != null && physicalCardDetails.getCrdNo() != null) {
            String cardNumber = physicalCardDetails.getCrdNo();
            String maskedPhysicalCardNumber = cardNumber.replace("X", getString(StringResourceIds.dcs_card_mask_dot));
            physicalCardNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
            physicalCardNumber.setLetterSpacing(0.2f);
            TextStyleUtils.applyStyle(this, physicalCardNumber);
            physicalCardNumber.setText(maskedPhysicalCardNumber);
        }
    }

    /**
     * Sets the cardholder name on both cards, shortened when longer than 21 characters.
     */
    private void setCardHolderName() {
        if (responseData.getUserDetails() != null) {
            String fullName = null;
            if (responseData.getUserDetails().getFirstName() != null) {
                fullName = responseData.getUserDetails().getFirstName();
            }
            if (responseData.getUserDetails().getLastName() != null) {
                if (fullName != null) {
                    fullName = fullName + " " +
                            responseData.getUserDetails().getLastName();
                } else {
                    fullName = responseData.getUserDetails().getLastName();
                }
            }

            if (fullName != null) {
                if (fullName.length() > 21) {
                    String firstNameSubstring = fullName.substring(0, 21);
                    fullName = firstNameSubstring + StringLookup.lookup(6, "()&");
                }
                digitalCardHolder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
                digitalCardHolder.setText(fullName);
                TextStyleUtils.applyStyle(this, digitalCardHolder);

                physicalCardHolder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
                physicalCardHolder.setText(fullName);
                TextStyleUtils.applyStyle(this, physicalCardHolder);
            }
        }
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        intentExtra = intent.getStringExtra(StringDecoder.decode("ziyih`Pdxf\u007fq", 1449));
        responseData = DcsManager.getInstance().getInstantCardInfoData();
    }

    private void bindCardDetails() {
        if (responseData != null && responseData.getCardDetails() != null && !responseData.getCardDetails().isEmpty()) {
            for (InstantCardDetails cardDetails : responseData.getCardDetails()) {
                if (cardDetails != null) {
                    if (cardDetails.getCardType().equals(StringLookup.lookup(2065, "U[T]AW["))) {
                        digitalCardDetails = cardDetails;
                    } else if (cardDetails.getCardType().equals(StringLookup.lookup(6, "VOQZCHMA"))) {
                        physicalCardDetails = cardDetails;
                    }
                }
            }
            loadCardImages();
            setCardHolderName();
            setCardNumbers();
            setContentDescriptions();
        }
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onConfirm() {
        finishFlow();
    }
}
