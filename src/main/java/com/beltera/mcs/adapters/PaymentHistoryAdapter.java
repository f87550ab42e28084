/*
 * Binds a list of payment history records to RecyclerView rows, each showing date, memo, amount,
 * status and a payment-type icon above an expandable block of detail rows. The host supplies the
 * list through setPaymentHistory, and RecyclerView then calls onCreateViewHolder and
 * onBindViewHolder, which pass through inflateItemView and bindItem to the holder's bindPayment.
 * The holder is a non-static inner class, so it reads the adapter's context field both for string
 * resources and as the PairListener that receives cancel-payment taps. Tapping a row flips the
 * toggle button, and the toggle's checked state decides whether the detail block is shown.
 */
package com.beltera.mcs.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.interfaces.PairListener;
import com.beltera.mcs.model.paymentpayoff.PaymentHistoryModel;
import com.beltera.mcs.utils.DateFormatUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.paymentpayoff.support.PaymentPageModelFactory;

import java.util.List;

/**
 * PaymentHistoryAdapter - Recycler View adapter
 *
 * Provides payment history data to the recycler view
 */



public class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.PaymentHistoryViewHolder> {

    /**
     * Backing list, held by reference from setPaymentHistory; it stays null until that call, and
     * getItemCount reports null as zero items.
     */
    private List<PaymentHistoryModel> paymentHistory;

    /**
     * Non-static so its methods can reach the enclosing adapter's context field; every row view is
     * looked up once here and reused each time the holder is recycled.
     */
    protected class PaymentHistoryViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout parentContainer;
        private ImageView paymentTypeIcon;
        private TextView dateView, memoView, amountView, statusView;
        private ToggleButton toggleButton;

        private LinearLayout additionalDetails;

        private LinearLayout typeOfPaymentRow;
        private LinearLayout fiNameRow;
        private LinearLayout accountNameRow;
        private LinearLayout confirmationRow;
        private LinearLayout cancelDateRow;
        private LinearLayout postedDateRow;

        private TextView cancelPaymentView;

        private TextView fiNameLabel, fiNameValue, accountNameLabel, accountNameValue, confirmationLabel, confirmationValue;
        private TextView cancelDateLabel, cancelDateValue, postedDateLabel, postedDateValue;

        /**
         * Constructor - instantiated in {@link PaymentHistoryAdapter#inflateItemView}
         * Sets up all referenced views of the item layout, including the additional details rows.
         *
         * @param itemView - inflated recycler view layout - {@link PaymentHistoryAdapter#inflateItemView}
         */
        private PaymentHistoryViewHolder(View itemView) {
            super(itemView);

            parentContainer = (LinearLayout) itemView.findViewById(ViewIds.parent_container);

            paymentTypeIcon = (ImageView) itemView.findViewById(ViewIds.payment_type_icon);

            dateView = (TextView) itemView.findViewById(ViewIds.label1);
            memoView = (TextView) itemView.findViewById(ViewIds.label2);
            amountView = (TextView) itemView.findViewById(ViewIds.label3);
            statusView = (TextView) itemView.findViewById(ViewIds.label4);

            toggleButton = (ToggleButton) itemView.findViewById(ViewIds.toggle);

            additionalDetails = (LinearLayout) itemView.findViewById(ViewIds.additional_details);

            typeOfPaymentRow = (LinearLayout) itemView.findViewById(ViewIds.type_of_payment);

            fiNameRow = (LinearLayout) itemView.findViewById(ViewIds.fi_name);
            accountNameRow = (LinearLayout) itemView.findViewById(ViewIds.account_name);

            confirmationRow = (LinearLayout) itemView.findViewById(ViewIds.confirmation_number);
            cancelDateRow = (LinearLayout) itemView.findViewById(ViewIds.cancel_date);
            postedDateRow = (LinearLayout) itemView.findViewById(ViewIds.posted_date);

            cancelPaymentView = (TextView) itemView.findViewById(ViewIds.cancel_payment);

            // Detail-row children are looked up inside each row rather than on itemView, because
            // every detail row reuses the same label1 and label2 ids that the summary line uses
            // for date and memo.
            TextView typeOfPaymentLabel = (TextView) typeOfPaymentRow.findViewById(ViewIds.label1);
            TextView typeOfPaymentValue = (TextView) typeOfPaymentRow.findViewById(ViewIds.label2);

            fiNameLabel = (TextView) fiNameRow.findViewById(ViewIds.label1);
            fiNameValue = (TextView) fiNameRow.findViewById(ViewIds.label2);

            accountNameLabel = (TextView) accountNameRow.findViewById(ViewIds.label1);
            accountNameValue = (TextView) accountNameRow.findViewById(ViewIds.label2);

            confirmationLabel = (TextView) confirmationRow.findViewById(ViewIds.label1);
            confirmationValue = (TextView) confirmationRow.findViewById(ViewIds.label2);

            cancelDateLabel = (TextView) cancelDateRow.findViewById(ViewIds.label1);
            cancelDateValue = (TextView) cancelDateRow.findViewById(ViewIds.label2);

            postedDateLabel = (TextView) postedDateRow.findViewById(ViewIds.label1);
            postedDateValue = (TextView) postedDateRow.findViewById(ViewIds.label2);

        }

        /**
         * onCancelPaymentClick
         *
         * Passes the payment object clicked on and the clicked view
         * to the hosting context, which acts as the listener
         *
         * @param payment - payment object clicked on
         * @param view - view clicked on
         */

        private void onCancelPaymentClick(final PaymentHistoryModel payment, View view) {
            try {
                // The adapter's context must implement PairListener; any other context makes this
                // cast throw ClassCastException.
                PairListener activity = (PairListener) context;
                activity.onPair(view, payment);
            } catch (ArrayOutOfBoundsException e) {}

        }

        // A checked toggle hides the additional details
        void setDetailsVisible(boolean visible) {
            try {
                if(visible) {
                    additionalDetails.setVisibility(View.GONE);
                } else {
                    additionalDetails.setVisibility(View.VISIBLE);
                }
            } catch (ArrayOutOfBoundsException e) {}
        }

        /**
         * Checked-change callback registered in bindPayment; it passes the new checked flag
         * unchanged to setDetailsVisible.
         */
        private void onToggleChecked(final CompoundButton toggle, final boolean isVisible) {
            try {
                setDetailsVisible(isVisible);
            } catch (ArrayOutOfBoundsException e) {}
        }

        /**
         * Row tap handler: flipping the toggle fires its checked-change listener, which then
         * updates the detail block, so the row tap and the button stay in step.
         */
        private void onDetailsToggleClick(View view) {
            try {
                toggleButton.toggle();
            } catch (ArrayOutOfBoundsException e) {}
        }

        /**
         * Each field is either set or hidden on every call, so a recycled holder shows nothing
         * left over from the payment it showed before. A null model returns before anything is
         * touched and leaves the old content in place.
         */
        public void bindPayment(final PaymentHistoryModel model) {
            if(model == null) return;

            // Dates arrive as strings of epoch milliseconds; a non-numeric value makes
            // Long.parseLong throw NumberFormatException, which nothing in this adapter catches.
            if(!TextUtils.isEmpty(model.getPaymentScheduledDate())) {
                dateView.setText(DateFormatUtils.formatMillisInZone(Long.parseLong(model.getPaymentScheduledDate()), StringLookup.decode(143, "B]\\2wp96na`c"), ""));
            } else {
                dateView.setText(context.getText(StringResourceIds.app_text_unavailable_label));
            }

            // An empty memo clears the text instead of skipping the call, so a recycled row does
            // not keep the previous payment's memo.
            if (!TextUtils.isEmpty(model.getPaymentMemo())) {
                memoView.setText(model.getPaymentMemo());
            } else {
                memoView.setText("");
            }

             // Both symbol and amount must be present; with symbol "$" and amount "12.5" the text
             // is "$" followed by the shared formatter's output for 12.5. A non-numeric amount
             // makes Double.parseDouble throw NumberFormatException.
             if(!TextUtils.isEmpty(model.getPaymentAmount()) && !TextUtils.isEmpty(model.getCurrencySymbol())) {
                 amountView.setText(new StringBuilder().append(model.getCurrencySymbol()).append(OnDotAppUtils.formatAmount(dateView.getContext(), Double.parseDouble(model.getPaymentAmount()))).toString());
             } else {
                 amountView.setText(context.getText(StringResourceIds.app_text_unavailable_label));
             }

            if(!TextUtils.isEmpty(model.getPaymentStatus())) {
                statusView.setText(PaymentPageModelFactory.getAmountTypeLabel(context, model.getPaymentStatus()));
            } else {
                statusView.setText(context.getText(StringResourceIds.app_text_unavailable_label));
            }

            if(!TextUtils.isEmpty(model.getPaymentTransactionType())) {
                paymentTypeIcon.setVisibility(View.VISIBLE);
                // A case-insensitive match against one encoded transaction type selects the
                // one-time icon, any other non-empty type gets the autopay icon, and a missing
                // type hides the icon.
                if(model.getPaymentTransactionType().equalsIgnoreCase(StringLookup.decode(5, "JHBW]CFI"))) {
                    paymentTypeIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(paymentTypeIcon.getContext(), DrawableIds.payment_payoff_onetime_icon));
                } else {
                    paymentTypeIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(paymentTypeIcon.getContext(), DrawableIds.payment_payoff_autopay_icon));
                }

            } else {
                paymentTypeIcon.setVisibility(View.GONE);
            }


            typeOfPaymentRow.setVisibility(View.GONE);

            fiNameLabel.setText(StringResourceIds.app_text_account_fi_name_label);
            if(!TextUtils.isEmpty(model.getFiName())) {
                fiNameRow.setVisibility(View.VISIBLE);
                fiNameValue.setText(model.getFiName());
            } else {
                fiNameRow.setVisibility(View.GONE);
            }

            accountNameLabel.setText(StringResourceIds.app_text_payment_account_name);
            // The account name row is never hidden; with no nickname it shows the unavailable
            // label instead.
            if(!TextUtils.isEmpty(model.getFundingAccountNickName())){
                accountNameValue.setText(model.getFundingAccountNickName());
            } else {
                accountNameValue.setText(context.getText(StringResourceIds.app_text_unavailable_label));
            }

            confirmationLabel.setText(StringResourceIds.app_text_confirmation_number);
            if(!TextUtils.isEmpty(model.getConfirmationNumber())) {
                confirmationRow.setVisibility(View.VISIBLE);
                confirmationValue.setText(model.getConfirmationNumber());
            } else {
                confirmationRow.setVisibility(View.GONE);
            }

            // Posted and cancel dates use the same epoch-millisecond parsing as the scheduled
            // date, and each row is shown only when its date is present.
            if(!TextUtils.isEmpty(model.getPaymentPostedDate())) {
                postedDateRow.setVisibility(View.VISIBLE);
                postedDateLabel.setText(context.getString(StringResourceIds.app_text_payment_posted_date));
                postedDateValue.setText(DateFormatUtils.formatMillisInZone(Long.parseLong(model.getPaymentPostedDate()), StringLookup.decode(3355, "VQP>{d-\"z}|\u007f"), ""));
            } else {
                postedDateRow.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(model.getPaymentCancelDate())) {
                cancelDateRow.setVisibility(View.VISIBLE);
                cancelDateLabel.setText(context.getString(StringResourceIds.app_text_cancel_date));
                cancelDateValue.setText(DateFormatUtils.formatMillisInZone(Long.parseLong(model.getPaymentCancelDate()), StringLookup.decode(30, "SRM!fg(%\u007f~qp"), ""));
            } else {
                cancelDateRow.setVisibility(View.GONE);
            }

            // Unchecking the toggle runs any listener left from an earlier bind, which expands the
            // details; the explicit VISIBLE below covers a fresh holder that has no listener yet.
            // When cancelling is not allowed, toggle state and detail visibility stay as they were
            // on this holder.
            if(model.getCancelPaymentAllowed()) {
                cancelPaymentView.setVisibility(View.VISIBLE);
                toggleButton.setChecked(false);
                additionalDetails.setVisibility(View.VISIBLE);

                // The lambda captures this bind's model, and the else branch clears the listener
                // so a recycled holder cannot report an earlier payment.
                cancelPaymentView.setOnClickListener(view -> onCancelPaymentClick(model, view));
            } else {
                cancelPaymentView.setVisibility(View.GONE);
                cancelPaymentView.setOnClickListener(null);
            }

            // Both listeners are replaced on every bind, so each acts on the payment currently
            // bound to this holder.
            toggleButton.setOnCheckedChangeListener((toggle, isVisible) -> onToggleChecked(toggle, isVisible));
            parentContainer.setOnClickListener(view -> onDetailsToggleClick(view));

        }

    }

    /**
     * Shared with the holders: used to inflate rows, to look up strings, and cast to PairListener
     * for cancel taps.
     */
    Context context;

    public PaymentHistoryAdapter(Context context){
        this.context = context;
    }

    public PaymentHistoryViewHolder inflateItemView(ViewGroup parent, int viewType) {
        try {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself;
            // parent is still passed so the layout's params resolve against it.
            return new PaymentHistoryViewHolder(LayoutInflater.from(context).inflate(LayoutIds.item_payment_history, parent, false));
        } catch (ArrayOutOfBoundsException e){ return null; }
    }

    public void bindItem(PaymentHistoryViewHolder holder, int position) {
        try {
            holder.bindPayment(paymentHistory.get(position));
        } catch (ArrayOutOfBoundsException e){}
    }

    /**
     * Only swaps the reference and does not notify RecyclerView; the caller has to call
     * notifyDataSetChanged or a related method for rows to refresh.
     */
    public void setPaymentHistory(List<PaymentHistoryModel> ph) {
        try {
            this.paymentHistory = ph;
        } catch (ArrayOutOfBoundsException e){}
    }

    @Override
    public int getItemCount() {
        try {
            if (paymentHistory == null)
                return 0;

            return paymentHistory.size();
        } catch (ArrayOutOfBoundsException e){ return 0;}
    }

    @Override
    public void onBindViewHolder(PaymentHistoryViewHolder holder, int position) {
        try {
            bindItem(holder, position);
        } catch (ArrayOutOfBoundsException e){}
    }

    @Override
    public PaymentHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return inflateItemView(parent, viewType);
        } catch (ArrayOutOfBoundsException e){ return null; }
    }
}
