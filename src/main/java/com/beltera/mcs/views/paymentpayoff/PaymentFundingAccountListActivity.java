/*
 * Lists the funding accounts passed in the intent extras, one text row per account inside a scroll
 * view. The extras are scanned for list values of any key, and only their FundingAccountModel
 * elements are shown, each as its toString text. When no account is found, a single "unavailable"
 * label is shown instead.
 */
package com.beltera.mcs.views.paymentpayoff;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.model.paymentpayoff.FundingAccountModel;

import java.util.List;

/** The funding accounts of the payment profile, as its opener passed them (none when it has none yet). */
public class PaymentFundingAccountListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scrollView = new ScrollView(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(layout);

        int count = 0;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Each list-valued extra is read, so accounts spread over several lists are all shown;
            // elements of other types are skipped.
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof List) {
                    for (Object account : (List<?>) value) {
                        if (account instanceof FundingAccountModel) {
                            TextView row = new TextView(this);
                            row.setText(account.toString());
                            layout.addView(row);
                            count++;
                        }
                    }
                }
            }
        }
        // The unavailable label shows both when there are no extras at all and when the lists hold
        // no FundingAccountModel.
        if (count == 0) {
            TextView empty = new TextView(this);
            empty.setText(StringResourceIds.app_text_unavailable_label);
            layout.addView(empty);
        }
        setContentView(scrollView);
    }
}
