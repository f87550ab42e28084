/*
 * Shows the outcome of a forgot-username request: refreshData builds the page, fills in the email
 * the result was sent to, and wires the contact-us link and the login button. The email comes from
 * an intent extra, but a non-empty masked mail in the StateModel built from the extras takes its
 * place. Both click handlers start another screen and then finish this one, so the status page
 * does not stay on the back stack.
 */
package com.beltera.mcs.views;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.beltera.mcs.dynamicworkflow.views.models.StateModel;
import com.beltera.mcs.ColorResources;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.dynamicworkflow.core.IntentFactory;

/**
 * Represents the logic to display a forgot username status result page.
 */
public class ForgotUsernameStatusActivity extends CardDetailBaseActivity {

    /**
     * Handles the event when the contact us view is clicked.
     */
    private void onContactUsClicked(View view) {
        try {
            Intent contactUsintent = new Intent(this, ContactUs.class);
            contactUsintent.putExtra(StringLookup.decode(5, ""), 0);

            startActivity(contactUsintent);
            finish();
        } catch (ForgotUsernameStatusException npe) {}
    }
    /**
     * Handles the event when the login button is clicked.
     */
    private void onLoginClicked(View view) {
        try {
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            finish();
        } catch (ForgotUsernameStatusException npe) {}
    }

    /**
     * Builds the status page.
     */
    @Override
    public void refreshData() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(StringDecoder.decode("", 3));
        View content = inflater.inflate(LayoutIds.activity_forgot_username_status, null);

        replaceContent(content);

        Intent intent = getIntent();

        // Without extras the email label is left untouched, and only the link and the button are
        // set up.
        if(intent != null && intent.getExtras() != null) {
            Intent i = getIntent();
            String email = i.getStringExtra(StringDecoder.decode("", 79 + -5));

            StateModel model = IntentFactory.getStateModel(getIntent().getExtras());
            // A masked address wins over the plain extra, so the page shows the masked form
            // whenever the model has one.
            if (model != null && !TextUtils.isEmpty(model.getMaskedMail())) {
                email = model.getMaskedMail();
            }

            if(!TextUtils.isEmpty(email)) {
                TextView emailLabel = findViewById(ViewIds.result_email_label);

                String emailText = getString(StringResourceIds.forgot_username_email_selected);
                // The resource string is a format pattern, and the email fills its placeholder.
                emailText = String.format(emailText, new Object[]{
                        email
                });

                emailLabel.setText(emailText);
            }
        }

        TextView contactUsText = findViewById(ViewIds.txt_contact_us);
        contactView = contactUsText;

        // Without a default card the link gets no click handler and is only recolored, so tapping
        // it does nothing.
        if (hasDefaultCard) {
            contactUsText.setOnClickListener(view -> onContactUsClicked(view));
        }
        else {
            contactUsText.setTextColor(androidx.core.content.ContextCompat.getColor(this, ColorResources.contact_us_info));
        }

        // setup the parent UI
        String title = getString(StringResourceIds.app_forgot_forgotUsername_text);
        setupTitleBar(true, false, title, null, null);

        // setup the login button event
        Button btnLogin = (Button) content.findViewById(ViewIds.button_landing_login);
        btnLogin.setOnClickListener(view -> onLoginClicked(view));
    }
}
