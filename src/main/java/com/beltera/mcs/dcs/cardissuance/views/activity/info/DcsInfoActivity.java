/*
 * Screen that shows the result of a status check. initViews inflates a layout, installs it with
 * replaceContent, sets the title bar, then reads a status code and an optional message from the
 * launching Intent. Each recognised status picks an icon, a main text, an additional text and
 * whether the back button shows; the back button only finishes the activity. Both texts are also
 * set as content descriptions for screen readers.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.info;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsBaseActivity;

public class DcsInfoActivity extends DcsBaseActivity {

  /**
   * Empty, so this screen does no work after initialisation.
   */
  @Override
  public void onAfterInit() {

  }

  @Override
  public void initViews() {
    // The service name is decoded at run time and the result is cast to LayoutInflater, so the
    // decoded name must resolve to an inflater service or this line throws.
    View v = ((LayoutInflater) getSystemService(StringDecoder.decode("", 120)))
        .inflate(LayoutIds.activity_instant_issuance_status, null);
    replaceContent(v);

    setupTitleBar(true, false, getString(StringResourceIds.dcs_instant_issuance_status_screen_title), null, null);

    // These lookups rely on replaceContent having installed the inflated layout first, so this
    // order must be kept.
    ImageView statusImage = findViewById(ViewIds.status_icon);
    TextView pendingInfo = findViewById(ViewIds.dcs_pending_review_info);
    TextView pendingInfoAddl = findViewById(ViewIds.dcs_pending_review_addl_info);
    Button backButton = findViewById(ViewIds.back_btn);
    // The listener is attached once here; the status branches below only change visibility.
    backButton.setOnClickListener(this::onBackClicked);

    // Without an Intent nothing below runs, so the icon, texts and button keep their layout
    // defaults.
    if(getIntent() != null) {
    // Both extras are read under decoded key names; the message may later be replaced by a
    // resource string or kept, depending on the status.
    String status = getIntent().getStringExtra(StringDecoder.decode("", 5));
     String infoMsgToDisplayOnApp = getIntent().getStringExtra(StringDecoder.decode("", 4));
    String infoAddtlMsg = null;
    if (status == null) {
        // no status: both texts are cleared
        infoMsgToDisplayOnApp = null;
    } else if (status.equals(StringDecoder.decode("", 41))) {
                // Only this status hides the back button; every other recognised status shows it,
                // and a null or unknown status leaves its layout visibility unchanged.
                statusImage.setImageDrawable(ContextCompat.getDrawable(DcsInfoActivity.this, DrawableIds.dcs_pending_review));
                infoMsgToDisplayOnApp = getString(StringResourceIds.dcs_pending_review_info);
                infoAddtlMsg = getString(StringResourceIds.dcs_pending_review_addl_info);
                backButton.setVisibility(View.GONE);

    } else if (status.equals(StringDecoder.decode("", 377))) {
                statusImage.setImageDrawable(ContextCompat.getDrawable(DcsInfoActivity.this, DrawableIds.dcs_not_approved));
                infoMsgToDisplayOnApp = getString(StringResourceIds.dcs_reject_info);
                infoAddtlMsg = getString(StringResourceIds.dcs_reject_addl_info);
                backButton.setVisibility(View.VISIBLE);

    } else if (status.equals(StringDecoder.decode("", -54))) {
                statusImage.setImageDrawable(ContextCompat.getDrawable(DcsInfoActivity.this, DrawableIds.dcs_duplicate_card));
                infoMsgToDisplayOnApp = getString(StringResourceIds.dcs_duplicate_card_info);
                infoAddtlMsg = getString(StringResourceIds.dcs_duplicate_card_addl_info);
                backButton.setVisibility(View.VISIBLE);

    } else if (status.equals(StringDecoder.decode("", 51))) {
                statusImage.setImageDrawable(ContextCompat.getDrawable(DcsInfoActivity.this, DrawableIds.dcs_not_approved));
                infoMsgToDisplayOnApp = getString(StringResourceIds.dcs_user_verification_error_message);
                infoAddtlMsg = getString(StringResourceIds.dcs_ssn_please_try_again_later);
                backButton.setVisibility(View.VISIBLE);

    } else if (status.equals(StringDecoder.decode("", 7))) {
                statusImage.setImageDrawable(ContextCompat.getDrawable(DcsInfoActivity.this, DrawableIds.dcs_not_approved));
                infoMsgToDisplayOnApp = getString(StringResourceIds.dcs_user_verification_error_message_not_primary_user);
                infoAddtlMsg = getString(StringResourceIds.dcs_user_verification_error_message_not_primary_user_information);
                backButton.setVisibility(View.VISIBLE);

    } else if (status.equals(StringDecoder.decode("", -14))) {
                statusImage.setImageDrawable(ContextCompat.getDrawable(DcsInfoActivity.this, DrawableIds.dcs_not_eligible_icon));
                infoMsgToDisplayOnApp = getString(StringResourceIds.dcs_not_eligible_info);
                infoAddtlMsg = getString(StringResourceIds.dcs_not_eligible_addl_info);
                backButton.setVisibility(View.VISIBLE);

    } else if (status.equals(StringDecoder.decode("", 45))) {
                statusImage.setImageDrawable(ContextCompat.getDrawable(DcsInfoActivity.this, DrawableIds.dcs_not_approved));
                // A non-empty message from the Intent wins and then no additional text is shown;
                // e.g. an extra of "Limit exceeded" displays just that, while a missing or empty
                // extra shows both declined resource strings.
                if(TextUtils.isEmpty(infoMsgToDisplayOnApp)){
                    infoMsgToDisplayOnApp=getString(StringResourceIds.dcs_credit_underwriting_declined);
                    infoAddtlMsg=getString(StringResourceIds.dcs_credit_underwriting_declined_more);
                } else {
                    infoAddtlMsg = null;
                }
                backButton.setVisibility(View.VISIBLE);

    } else if (status.equals(StringDecoder.decode("", 132))) {
                statusImage.setImageDrawable(ContextCompat.getDrawable(DcsInfoActivity.this, DrawableIds.dcs_not_approved));
                // A non-empty Intent message is kept here too, but the fallback brings no
                // additional text, since infoAddtlMsg is set to null in both outcomes.
                if(TextUtils.isEmpty(infoMsgToDisplayOnApp)){
                    infoMsgToDisplayOnApp=getString(StringResourceIds.dcs_credit_underwriting_exception);
                }
                backButton.setVisibility(View.VISIBLE);
                infoAddtlMsg = null;

    } else {
        // unknown status: both texts are cleared
        infoMsgToDisplayOnApp = null;
    }

    // Text and content description come from the same values, null included, so what is announced
    // matches what is displayed.
    pendingInfo.setText(infoMsgToDisplayOnApp);
    pendingInfo.setContentDescription(infoMsgToDisplayOnApp);
    pendingInfoAddl.setText(infoAddtlMsg);
    pendingInfoAddl.setContentDescription(infoAddtlMsg);
    }

  }

  /**
   * Target of the back button's method reference; finishing the activity ends this screen.
   */
  private void onBackClicked(View view) {
     finish();
  }
}
