/*
 * Page built in code holding a single button; clicking it calls finish with no result set, so the
 * opener receives the default canceled result.
 */
package com.beltera.mcs.views.carousel;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.beltera.mcs.StringResourceIds;

/** The educational page opened from the card-link carousel tile; continue closes it. */
public class EducationalActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button continueButton = new Button(this);
        continueButton.setText(StringResourceIds.educational_button_continue);
        continueButton.setOnClickListener(v -> finish());
        layout.addView(continueButton);
        setContentView(layout);
    }
}
