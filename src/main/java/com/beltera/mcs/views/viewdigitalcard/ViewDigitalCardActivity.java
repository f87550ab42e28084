/*
 * Shows one digital card in full detail inside the drawer layout. refreshData inflates the details
 * layout, builds the card info from the completed workflow state merged with the card parcelled in
 * the launching intent, then passes it to bindCardImages and bindCardFields, which fill the card
 * views and the accessibility description. The view fields are filled by those bind methods,
 * except timerProgress, which refreshData looks up before calling them. If no card info can be
 * built, the card extras are removed from the intent and the card views are left unbound. onResume
 * reapplies the front image border once the image view exists.
 */
package com.beltera.mcs.views.viewdigitalcard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.beltera.mcs.ColorResources;
import com.beltera.mcs.FontRes;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.dynamicworkflow.core.IntentFactory;
import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.CollapsibleInfoField;
import com.beltera.mcs.model.DigitalCardInfo;
import com.beltera.mcs.utils.CharJoiner;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.BaseDrawerActivity;
import com.beltera.mcs.widgets.RoundedCardImage;

import java.util.Date;

/**
 * Activity to display digital card in full view
 */

public class ViewDigitalCardActivity extends BaseDrawerActivity {
    private TextView cardNumberView;
    private TextView expiryView;
    private RelativeLayout cardLayout;
    /**
     * Stays null until bindCardImages runs, which is why onResume checks it before applying the
     * border.
     */
    private RoundedCardImage frontImage;
    private TextView timerView;
    private TextView validThruLabel;
    /**
     * Assigned in refreshData, not in bindCardFields, so it must be set before bindCardFields
     * reads its progress drawable.
     */
    private ProgressBar timerProgress;
    private CollapsibleInfoField infoLabel;

    /**
     * Bind card images including front image and issuer logo, and set the info label
     * text that matches the card state.
     *
     * @param digitalCardInfo The digital card information containing image and properties
     */
    private void bindCardImages(DigitalCardInfo digitalCardInfo) {
        frontImage = findViewById(ViewIds.img_card_front);
        infoLabel = findViewById(ViewIds.view_digital_card_info);

        // The group id selects which set of asset strings is searched for every image and logo key
        // below.
        String groupId = digitalCardInfo.getGroupId();
        String cardStateCommonCode = digitalCardInfo.getCardStateCommonCode();

        // Initial value; stays empty when no front image is configured.
        String cardImage = "";

        // The info text depends on the card state code.
        if (StringLookup.decode(-73, "").equalsIgnoreCase(cardStateCommonCode)) {
            infoLabel.setValue(getString(StringResourceIds.view_digital_card_isd_info));
        } else {
            infoLabel.setValue(getString(StringResourceIds.view_digital_card_non_isd_info));
        }

        String imageLabelKey;

        // Try the card BIN first.
        if (!TextUtils.isEmpty(digitalCardInfo.getCardBinId())) {
            // The key is a resource template with the BIN filled in, so each BIN can map to its
            // own front image in the group's assets.
            imageLabelKey = String
                    .format(
                            getString(StringResourceIds.app_cards_cardImageFrontBin_value),
                            digitalCardInfo.getCardBinId());
            // The store is read twice, once to test for an empty value and once to take it; an
            // empty value leaves cardImage empty so the card type lookup below is tried.
            if (!AssetStringStore.getInstance()
                    .getPreferenceString(this, imageLabelKey, groupId).equalsIgnoreCase("")) {
                cardImage = AssetStringStore.getInstance()
                        .getPreferenceString(this, imageLabelKey, groupId);
            }
        }

        // Then the card type, falling back to the default card image for the group.
        if (TextUtils.isEmpty(cardImage) &&
                digitalCardInfo.getCardType() != null && !digitalCardInfo.getCardType().equalsIgnoreCase("")) {
            imageLabelKey = String
                    .format(
                            getString(StringResourceIds.app_cards_cardImageFrontType_value),
                            digitalCardInfo.getCardType());
            if (!AssetStringStore.getInstance()
                    .getPreferenceString(this, imageLabelKey, groupId).equalsIgnoreCase("")) {
                cardImage = AssetStringStore.getInstance()
                        .getPreferenceString(this, imageLabelKey, groupId);
            } else {
                // Group-wide default front image, used only when a card type exists but has no
                // image of its own.
                imageLabelKey = getString(StringResourceIds.app_cards_cardImageFront_value);
                cardImage = AssetStringStore.getInstance()
                        .getPreferenceString(this, imageLabelKey, groupId);
            }
        }

        // The front image is set only when a bitmap was produced, so the layout's own image stays
        // otherwise.
        final Bitmap bmpFrontImage = loadBitmap(cardImage);
        if (frontImage != null && bmpFrontImage != null) {
            frontImage.setImageBitmap(bmpFrontImage);
        }

        // Issuer logo
        ImageView issuerImg = findViewById(ViewIds.issuer_logo);

        // The logo key is a fixed resource string, looked up in the same group as the front image.
        Bitmap iconData = loadBitmap(AssetStringStore.getInstance()
                .getPreferenceString(this, getString(StringResourceIds.app_cards_cardBankLogo_value), groupId));

        // The logo is only shown together with the front image.
        if (bmpFrontImage != null && iconData != null) {
            issuerImg.setImageBitmap(iconData);
        }

    }

    /**
     * Returns the screen title; SDK builds use their own title string.
     *
     * @return the String value
     */
    private String getScreenTitle() {
        String title = getString(StringResourceIds.app_cards_titleCardDetails_text);
        // In SDK mode the SDK title replaces the default one; otherwise the default is kept.
        title = OnDotAppUtils.isSdkMode() ? getString(StringResourceIds.app_cards_titleCardDetails_text_sdk) : title;
        return title;
    }

    /**
     * Bind Card fields.
     */
    private void bindCardFields(DigitalCardInfo dci) {
        // Card number.
        cardNumberView = findViewById(ViewIds.card_no);

        // The same font and shadow are applied to the number, names, expiry and CVV so the printed
        // text looks alike on the card image.
        Typeface CardTypeface = ResourcesCompat.getFont(this, FontRes.roboto);
        cardNumberView.setTypeface(CardTypeface);
        cardNumberView.setShadowLayer(1, -3, 3, Color.BLACK);
        cardNumberView.setText(dci.getCrdNo());
        // Fetch only the last 4 digits for screen reader text
        String last4Digits = (dci.getCrdNo() != null) ? dci.getCrdNo().replace(" ", "") : null;
        if (last4Digits != null && last4Digits.length() >= 4) {
            last4Digits = dci.getCrdNo().substring(dci.getCrdNo().length() - 4);
        }
        // Names shown on the card.
        ViewFlipper vfUserNames = findViewById(ViewIds.vfUserNames);
        OnDotAppUtils.showUserNames(this, dci.getUserName(), vfUserNames, CardTypeface, false);

        // Expiry date.
        expiryView = findViewById(ViewIds.card_validity);
        expiryView.setTypeface(CardTypeface);
        expiryView.setShadowLayer(1, -3, 3, Color.BLACK);

        validThruLabel = findViewById(ViewIds.card_valid_thru_text);
        validThruLabel.setText(validThruLabel.getText().toString());
        validThruLabel.setTypeface(ResourcesCompat.getFont(this, FontRes.roboto), Typeface.NORMAL);
        validThruLabel.setShadowLayer(1, -3, 3, Color.BLACK);

        cardLayout = findViewById(ViewIds.card_layout_2);

        // CVV
        TextView cvvLbl = findViewById(ViewIds.card_cvv_label);
        cvvLbl.setTypeface(CardTypeface);
        cvvLbl.setShadowLayer(1, -3, 3, Color.BLACK);

        TextView valueTv = findViewById(ViewIds.card_cvv);
        valueTv.setTypeface(CardTypeface);
        valueTv.setShadowLayer(1, -3, 3, Color.BLACK);

        // Configure card expiration date.
        if (dci.getExpirationDate() != null) {
            validThruLabel.setVisibility(View.VISIBLE);
            expiryView.setText(dci.getExpirationDate());
        }

        // Localized label for the card type in this group, or an empty string when none exists,
        // used only in the spoken description.
        String accessibilityText = AssetStringStore.findLocalizedValueOrEmpty(getApplicationContext(), dci.getCardType(), dci.getGroupId());
        // Construct description text
        StringBuilder description = new StringBuilder();
        description.append(dci.getUserName());
        description.append(" ");
        description.append(accessibilityText);
        description.append(" ");
        description.append(getString(StringResourceIds.card_number_masked_accessibility));
        description.append(" ");
        description.append(CharJoiner.joinWithCommas(last4Digits));
        description.append(" ");
        description.append(getResources().getString(StringResourceIds.valid_through));
        description.append(" ");
        description.append(expiryView.getText());

        description.append(" ");

        cardLayout.setContentDescription(description.toString());


        timerView = findViewById(ViewIds.timer_text);

        // Number, CVV and timer are shown only when the card info asks for it, as the card built
        // from state does.
        if (dci.showhowDigitalCardInfo()) {
            cardNumberView.setVisibility(View.VISIBLE);
            cardNumberView.setTag(dci.getCrdNo());
            cardNumberView.setText(dci.getCrdNo());
            cvvLbl.setVisibility(View.VISIBLE);
            valueTv.setText(dci.getStrCvv2());
            expiryView.setText(dci.getExpirationDate());

            // The timer starts from the time left, e.g. a display duration of 60 with 15 already
            // elapsed starts it at 45, in whatever unit the card info uses.
            int elapsedTime = dci.getElapsedTimeShowingInfo();
            int displayDuration = dci.getDisplayDuration();
            dci.updateTimer(this, timerProgress, timerView, displayDuration - elapsedTime);

            Drawable progressDrawable = timerProgress.getProgressDrawable();

            // The drawable is tinted with the app icon color and set back so the bar redraws with
            // it.
            if (progressDrawable != null) {
                int targetColor = ContextCompat.getColor(this, ColorResources.color_app_icon_image);
                progressDrawable.setTint(targetColor);
                timerProgress.setProgressDrawable(progressDrawable);
            }
        }
    }

    /**
     * Retrieves a DigitalCardInfo from the intent.
     *
     * @param intent The intent.
     * @return a DigitalCardInfo; null if not present.
     */
    private DigitalCardInfo getCardInfoFromIntent(Intent intent) {
        DigitalCardInfo digitalCardInfo = null;
        // Returns null when there is no intent, no extras or no matching key, so callers must
        // check for null.
        if (intent != null && intent.getExtras() != null) {
            Bundle extra = intent.getExtras();
            if (extra != null && extra.containsKey(StringLookup.decode(107, ""))) {
                digitalCardInfo = extra.getParcelable(StringLookup.decode(5, ""));
            }
        }
        return digitalCardInfo;
    }

    /**
     * Retrieves DigitalCardInfo from the most recently submitted state data.
     *
     * @return a DigitalCardInfo object.
     */
    private DigitalCardInfo getCardInfoFromState() {
        // Check for the state.
        StateModel state = IntentFactory.getStateModel(getIntent());

        // A card is built only when a state exists, its operation has completed and the intent
        // carries a card; in every other case the code falls through, clears the extras and
        // returns null.
        if (state != null) {
            // The operation should have been completed.
            if (state.isOperationCompleted()) {
                DigitalCardInfo cardInfo = getCardInfoFromIntent(getIntent());

                // Values of the expected state parameters, in the order the card info constructor takes them.
                String firstParamValue = null;
                String secondParamValue = null;
                String thirdParamValue = null;
                String fourthParamValue = null;
                // Keys are matched case-insensitively and parameters with a null value are
                // skipped; a later duplicate key overwrites an earlier value. If the loop throws,
                // the error is logged and any values found before it are kept.
                try {
                    // Loop through all of the parameters and pick up the expected values.
                    for (StateParameterModel spm : state.getStateParameterList()) {
                        // Get the value.
                        if (spm.getValue() != null) {
                            if (spm.getStateParamKey().equalsIgnoreCase(StringDecoder.decode("", 0 + 113 + 31))) {
                                firstParamValue = spm.getValue().toString();
                            } else if (spm.getStateParamKey().equalsIgnoreCase(StringDecoder.decode("", 0 - 11 - -58))) {
                                secondParamValue = spm.getValue().toString();
                            } else if (spm.getStateParamKey().equalsIgnoreCase(StringDecoder.decode("", 39 * 31))) {
                                thirdParamValue = spm.getValue().toString();
                            } else if (spm.getStateParamKey().equalsIgnoreCase(StringDecoder.decode("", 735 / 163))) {
                                fourthParamValue = spm.getValue().toString();
                            }
                        }
                    }
                } catch (Exception err) {
                    logger.error(
                            StringDecoder.decode("", 4 + 121),
                            StringDecoder.decode("", 15 - -63) + err.getMessage());
                }

                // The first two values may still be null, but the third and fourth are always
                // passed to the constructor as at least an empty string.
                if (thirdParamValue == null) {
                    thirdParamValue = "";
                }

                if (TextUtils.isEmpty(fourthParamValue)) {
                    fourthParamValue = "";
                }


                if (cardInfo != null) {
                    // A new card is built from the intent card's reference id and the four state
                    // values; type, group, user name, BIN and state code are copied from the
                    // intent card so image lookup and the description work the same.
                    DigitalCardInfo stateCardInfo = new DigitalCardInfo(this, cardInfo.getStrCardReferenceId(), firstParamValue, secondParamValue, thirdParamValue, fourthParamValue);
                    stateCardInfo.setShowDigitalCardInfo(true);
                    // Marks the time the card became visible so the elapsed display time can be
                    // measured from now.
                    stateCardInfo.setVisibleTimeStamp(new Date().getTime());
                    stateCardInfo.setCardType(cardInfo.getCardType());
                    stateCardInfo.setGroupId(cardInfo.getGroupId());
                    stateCardInfo.setUserName(cardInfo.getUserName());
                    stateCardInfo.setCardBinId(cardInfo.getCardBinId());
                    stateCardInfo.setCardStateCommonCode(cardInfo.getCardStateCommonCode());
                    return stateCardInfo;
                }
            }
        }

        // Nothing to show, so clear the card extras from the intent.
        getIntent().removeExtra(StringDecoder.decode("", -25 - -17));
        getIntent().removeExtra(StringDecoder.decode("", 63 * 49));

        return null;
    }

    /**
     * Closes the activity when the user clicks the "Close" button at the bottom of the screen.
     *
     * @param view The view.
     */
    private void onCloseClicked(View view) {
        finish();
    }

    @Override
    public void refreshData() {
        // Replace the main body with the full details layout.
        View view = ((LayoutInflater) getSystemService(StringDecoder.decode("", -14 + 6 + 14)))
                .inflate(LayoutIds.layout_view_digital_card_full_details, null);
        replaceContent(view);

        // Retrieve some required values.
        DigitalCardInfo cardInfo = getCardInfoFromState();

        final Button buttonClose = (Button) findViewById(ViewIds.button_option_1);

        // Focus is moved to the title after setupTitleBar, so a screen reader announces the title
        // first; 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES.
        setupTitleBar(true, true, true, getScreenTitle());
        // Move accessibility focus to the title.
        titleView.setFocusable(true);
        titleView.requestFocus();
        titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        titleView.setImportantForAccessibility(1);
        // Must run before bindCardFields, which tints and updates this progress bar.
        timerProgress = findViewById(ViewIds.timer_progress);
        buttonClose.setOnClickListener(v -> onCloseClicked(v));
        // Set the digital card views if the digital card is not null.
        if (cardInfo != null) {
            bindCardImages(cardInfo);
            bindCardFields(cardInfo);
        }
    }

    @Override
    public void setupViews() {


    }

    @Override
    protected void onResume() {
        // super.onResume runs first; the border is reapplied on each resume, but only after
        // bindCardImages has found the front image view.
        try {
            super.onResume();
            if (frontImage != null) {
                frontImage.setBorderForImage(this);
            }
        } catch (ViewDigitalCardActivity$ArrayOutOfBoundsException e) {
            // Ignored.
        }

    }
}
