/*
 * Builds a scrolling vertical list with one TextView per non-null intent extra, showing
 * String.valueOf of each value; keys are not shown.
 */
package com.beltera.mcs.views.cardonfile;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * One card-on-file merchant: shows what its opener passed (card, merchant, title, currency).
 */
public class COFMerchantDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scrollView = new ScrollView(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(layout);
        Bundle extras = getIntent().getExtras();
        // Without extras the scroll view stays empty.
        if (extras != null) {
            // Rows follow keySet iteration, which Bundle does not promise matches the order the
            // opener added them.
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value != null) {
                    TextView text = new TextView(this);
                    text.setText(String.valueOf(value));
                    layout.addView(text);
                }
            }
        }
        setContentView(scrollView);
    }
}
