package com.beltera.mcs.views.transaction;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.model.OndotTransaction;
import com.beltera.mcs.model.transactionenrichment.CofStatus;
import com.beltera.mcs.model.transactionenrichment.MerchantAddress;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.utils.DateFormatUtils;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.views.transaction.controller.MapController;
import com.beltera.mcs.views.transaction.controller.DetailsCallbacks;

public class TransactionDetailsFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, TextView.OnEditorActionListener, DetailsCallbacks.ControllerCallback, MapController.MapStateListener, MapController.MapActionListener {

    private Activity hostActivity;

    private LinearLayout leftLayout;
    private ConstraintLayout rootLayout;
    private View cofSection;
    private LinearLayout feedbackContainer;
    private ViewGroup container;
    private ViewGroup bottomContainer;

    private OndotTransaction transaction;
    private TextView addressView;

    CountryResolver formatter = new CountryResolver();

    private TextView amountText;
    private TextView addressText2;
    private TextView dateLabelView;
    private TextView currencyText;
    private TextView detailText;
    private TextView cardNumberView;
    private TextView cofQuestionView;
    private ImageView cofIcon;
    private DetailsCallbacks detailsController;

    // Joins the denied and rejection reason texts and cuts the result at its last comma.
    private String buildStatusReason() {
        String status = this.transaction.gettransStatus();
        if (status != null && status.equalsIgnoreCase(StringDecoder.decode("*!4", -50))) {
            StringBuilder sbStatusReason = new StringBuilder();
            String statusReason = this.formatter.getDeniedReasonText(this.hostActivity, this.transaction.getDeniedReasonCode(), this.transaction.getTransactionGroupId());
            if (!TextUtils.isEmpty(statusReason)) {
                statusReason = statusReason + StringDecoder.decode("3J", 63);
            }
            sbStatusReason.append(statusReason);
            sbStatusReason.append(formatter.getRejectionReasonText(
                    transaction.getRejectionReason(),
                    transaction.gettranType(),
                    transaction.getMerchantType(),
                    transaction.getTransactionGroupId(),
                    this.hostActivity));
            statusReason = "";
            if (sbStatusReason.toString().length() > 0) {
                statusReason = sbStatusReason.toString();
                statusReason = statusReason.substring(0, statusReason.lastIndexOf(','));
            }
            return statusReason;
        }
        return null;
    }

    private void bindTransactionDate(boolean localizeFormat) {
        if (transaction.getTransDateString() != null) {
            String formattedDate = DateFormatUtils.formatLocalizedDate(hostActivity, transaction.getTransDate(),
                    StringDecoder.decode("A@C+(DGF,ij#0hkjm", 4), true);
            amountText.setText(formattedDate);
            String dateDescription = "";
            dateDescription = dateDescription.concat(StringDecoder.decode("\u0006!5;%6;-342}1<#401!!f&<gj", -36-10));
            dateDescription = dateDescription.concat(DateFormatUtils.formatLocalizedDate(hostActivity, transaction.getTransDate(),
                   StringDecoder.decode("CBML&+A@CB0uv?4lona", 737/112), true));
            amountText.setContentDescription(dateDescription);
            currencyText.setText(DateFormatUtils.formatLocalizedDate(hostActivity, transaction.getTransDate(),
                    StringDecoder.decode("m<je)k", 1256/235), true));

            dateLabelView.setAccessibilityTraversalAfter(ViewIds.tvTransactionDate);
        }
    }

    private void loadTransactionDetails(boolean fromCache) {
        try {
            this.detailsController = new DetailsCallbacks(transaction, this);
            this.detailsController.withRequest(StringLookup.decode(693, "gsfm|io")).createTask(
                    fromCache ? StringLookup.decode(187, "onh{") : StringLookup.decode(-50, "(.<\"7")).execute(getContext());
        } catch (NullPointerException np) {

        }
    }

    private void bindCofStatus() {
        CofStatus cofStatus = transaction.getCofStatus();
        if (cofStatus == null) {
            cofSection.setVisibility(View.GONE);
            return;
        }
        CofType cofType = CofType.fromValue(cofStatus.getCofType());
        boolean needCofFeedback = cofStatus.isNeedCofFeedback();
        boolean cofIsActive = cofStatus.isActive();
        if (cofType == CofType.NONE ||
                (cofStatus.getStatusReason() != null && cofStatus.getStatusReason().equals(StringDecoder.decode("XS[AJSDP\\B@CCJHI@SCA", 47-20))) ||
                (!cofIsActive && !needCofFeedback)) {
            cofSection.setVisibility(View.GONE);
        } else {
            cofSection.setVisibility(View.VISIBLE);
            if (!cofIsActive) {
                cofQuestionView.setText(StringResourceIds.app_transaction_details_cof_question);
                cofIcon.setImageResource(DrawableIds.my_merchant_icon);
                cardNumberView.setVisibility(View.GONE);
            } else if (cofType == CofType.CARD_ON_FILE) {
                cofQuestionView.setText(StringResourceIds.app_transaction_details_cof_card_on_file);
                cofIcon.setImageResource(DrawableIds.my_merchant_icon);
                cardNumberView.setVisibility(View.VISIBLE);
            } else if (cofType == CofType.RECURRING_PAYMENT) {
                cofQuestionView.setText(StringResourceIds.app_transaction_details_cof_recurring_payment);
                cofIcon.setImageResource(DrawableIds.refresh_icon);
                cardNumberView.setVisibility(View.VISIBLE);
            }

            if (transaction.getCrdNoMask() != null) {
                String cardNumberDisplayValue = transaction.getCrdNoMask().replace("X", "").trim();
                if (transaction.getCardType() != null) {
                    cardNumberView.setText(transaction.getCardType()
                            .concat(getString(StringResourceIds.app_card_number_prefix_text))
                            .concat(cardNumberDisplayValue));
                } else {
                    cardNumberView.setText(getString(StringResourceIds.app_card_number_prefix_text).concat(cardNumberDisplayValue));
                }
            }
        }
    }

    private void bindMerchantAddress() {
        String addressContent = "";
        addressView.setVisibility(View.GONE);
        if (transaction.getEnrichmentData() != null
                && transaction.getEnrichmentData().getMerchant() != null
                && transaction.getEnrichmentData().getMerchant().getAddress() != null) {
            MerchantAddress mca = transaction.getEnrichmentData().getMerchant().getAddress();
            if (mca != null) {
                if (!TextUtils.isEmpty(mca.getStreetAddress())) {
                    StringBuilder address = new StringBuilder();
                    address.append(mca.getStreetAddress()).append("\n");
                    addressContent = address.toString();
                }
                String state = "";
                String postCode = "";
                if (mca.getState() != null) {
                    state = mca.getState();
                }
                if (mca.getPostalCode() != null) {
                    postCode = mca.getPostalCode();
                }
                String code = new StringBuilder().append(addressContent).append(formatAddressPart(mca.getCity())).append(formatAddressPart(new StringBuilder().append(state).append(" ").append(postCode).toString())).toString();
                addressContent = code;
                if(mca.getCountry() != null) {
                    addressContent = addressContent + mca.getCountry();
                }
            }
        }
        if(!TextUtils.isEmpty(addressContent)) {
            addressView.setText(org.apache.commons.text.g_2.a(addressContent));
            addressView.setVisibility(View.VISIBLE);
        } else {
            addressContent = getFullAddress();
            if(!TextUtils.isEmpty(addressContent)) {
                addressView.setText(org.apache.commons.text.g_2.a(addressContent));
                addressView.setVisibility(View.VISIBLE);
            }
        }
    }

}
