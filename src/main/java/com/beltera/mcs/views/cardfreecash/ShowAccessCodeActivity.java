/*
 * Builds a vertical list in code from four extras that createIntent puts under class-prefixed
 * keys: a description, the access code, the rounded amount when a status came along, and the
 * card's last digits when a number came along. The status object wins over the separate access
 * code extra, and the amount and card lines are left out when their extras are absent.
 */
package com.beltera.mcs.views.cardfreecash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.model.cfc.CardFreeCashStatus;

/**
 * Shows the card-free cash access code the server returned for the chosen amount, with the card's
 * last digits and the amount in its currency.
 */
public class ShowAccessCodeActivity extends AppCompatActivity {

    /**
     * Each key starts with the class name so it stays apart from extras of other activities.
     */
    static final String EXTRA_CARD_NUMBER = ShowAccessCodeActivity.class.getName() + ".cardNumber";
    static final String EXTRA_ACCESS_CODE = ShowAccessCodeActivity.class.getName() + ".accessCode";
    static final String EXTRA_STATUS = ShowAccessCodeActivity.class.getName() + ".status";
    static final String EXTRA_CURRENCY = ShowAccessCodeActivity.class.getName() + ".currency";

    public static Intent createIntent(Context context, String cardNumber, String accessCode,
                                      CardFreeCashStatus status, String currencyCode) {
        Intent intent = new Intent(context, ShowAccessCodeActivity.class);
        intent.putExtra(EXTRA_CARD_NUMBER, cardNumber);
        intent.putExtra(EXTRA_ACCESS_CODE, accessCode);
        intent.putExtra(EXTRA_STATUS, status);
        intent.putExtra(EXTRA_CURRENCY, currencyCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(StringResourceIds.cfc_title);
        Intent intent = getIntent();
        CardFreeCashStatus status = (CardFreeCashStatus) intent.getSerializableExtra(EXTRA_STATUS);
        String cardNumber = intent.getStringExtra(EXTRA_CARD_NUMBER);
        String currencyCode = intent.getStringExtra(EXTRA_CURRENCY);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView description = new TextView(this);
        description.setText(StringResourceIds.cfc_show_access_description);
        layout.addView(description);

        TextView codeView = new TextView(this);
        // With a status its own code is shown and the access code extra is ignored; without one
        // the extra is shown, and if that is missing too the line is empty.
        codeView.setText(status != null ? status.getAccessCode() : intent.getStringExtra(EXTRA_ACCESS_CODE));
        layout.addView(codeView);

        if (status != null) {
            TextView amountView = new TextView(this);
            // The amount is rounded to the nearest whole and prefixed by the currency code and a
            // space when one was passed: 20.5 with USD gives "USD 21", with no code just "21".
            amountView.setText((currencyCode != null ? currencyCode + " " : "") + (int) Math.round(status.getAmount()));
            layout.addView(amountView);
        }

        if (cardNumber != null) {
            // Spaces are removed before the last four characters are taken: "1234 5678 9012 3456"
            // gives "3456", while "123" has four or fewer and is shown whole.
            String digits = cardNumber.replace(" ", "");
            TextView cardView = new TextView(this);
            // The ending-in label is joined straight onto the digits, so any space between them
            // must come from the resource text.
            cardView.setText(getString(StringResourceIds.app_global_placeholderEndingIn_text)
                    + (digits.length() > 4 ? digits.substring(digits.length() - 4) : digits));
            layout.addView(cardView);
        }
        setContentView(layout);
    }
}
