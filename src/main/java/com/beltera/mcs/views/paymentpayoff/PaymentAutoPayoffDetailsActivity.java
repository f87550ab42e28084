/*
 * Shows the details of an autopay plan passed in the intent extras, one text row per field, inside
 * a scroll view. No key is assumed: the extras are scanned for an AutoPayDetailsModel value. The
 * rows always come in a fixed order, from the amount through the frequency and dates, funding
 * account and plan dates, to the status. Fields that are empty are left out.
 */
package com.beltera.mcs.views.paymentpayoff;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.beltera.mcs.model.paymentpayoff.AutoPayDetailsModel;

/** The active autopay plan: amount, frequency, funding account and dates, as its opener passed them. */
public class PaymentAutoPayoffDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scrollView = new ScrollView(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(layout);

        AutoPayDetailsModel details = null;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Any extra holding an AutoPayDetailsModel is used, whatever its key; if there are
            // several, the last one seen in the key iteration wins.
            for (String key : extras.keySet()) {
                if (extras.get(key) instanceof AutoPayDetailsModel) {
                    details = (AutoPayDetailsModel) extras.get(key);
                }
            }
        }
        // With no details the screen is an empty scroll view.
        if (details != null) {
            addRow(layout, details.getPaymentAmount());
            addRow(layout, details.getPaymentAmountTypes());
            addRow(layout, details.getFrequency());
            addRow(layout, details.getDayOfMonth());
            addRow(layout, details.getDayOfWeek());
            addRow(layout, details.getDaysBeforeDueDate());
            addRow(layout, details.getFundingAccountNickName());
            addRow(layout, details.getFundingAccountFiName());
            addRow(layout, details.getFundingAccountLast4());
            addRow(layout, details.getPlanStartDate());
            addRow(layout, details.getPlanEndDate());
            addRow(layout, details.getStatus());
        }
        setContentView(scrollView);
    }

    private void addRow(LinearLayout layout, String text) {
        // Null and empty fields get no row, so the rows after them move up rather than leaving
        // gaps.
        if (text != null && !text.isEmpty()) {
            TextView row = new TextView(this);
            row.setText(text);
            layout.addView(row);
        }
    }
}
