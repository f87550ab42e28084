package com.beltera.mcs.views;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.interfaces.SuccessListener;
import com.beltera.mcs.utils.RegistrationApi;

/**
 * Registration of a new user or card: shows the card a card screen hands over, sends the
 * registration request through RegistrationApi and returns RESULT_OK with the card's id to its
 * caller on success; "didn't receive the token" opens
 * TellMeMoreRegistration, whose 1001 (resend) sends the request again.
 */
public class UserRegistrationActivity extends BaseDrawerActivity implements SuccessListener {

    /** Where the registration was started from; callers pass it as an extra. */
    public enum RegistrationState {
        START, INITIAL, DEFAULT, GOOGLE_PAY
    }

    static final int REQUEST_HELP = 1003;

    TextView statusText;
    Button registerButton;
    TextView helpLink;
    private String cardId;

    @Override
    public void setupViews() {
    }

    @Override
    public void refreshData() {
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        statusText = new TextView(this);
        registerButton = new Button(this);
        registerButton.setText(StringResourceIds.app_registration_createAccountTitle_text);
        registerButton.setOnClickListener(v -> register());
        helpLink = new TextView(this);
        helpLink.setText(StringResourceIds.app_registration_didnotReceivedSecurityToken_text);
        helpLink.setOnClickListener(v -> openHelp());
        content.addView(statusText);
        content.addView(registerButton);
        content.addView(helpLink);
        replaceContent(content);
        setupTitleBar(true, false, false, getString(StringResourceIds.app_registration_createAccountTitle_text));

        // The card as CardDetailBaseActivity.openRegistration puts it.
        cardId = getIntent().getStringExtra(StringDecoder.decode("", -60));
        String cardNumber = getIntent().getStringExtra(StringDecoder.decode("", -47));
        if (cardNumber != null) {
            statusText.setText(getString(StringResourceIds.app_card_number_prefix_text)
                    + cardNumber.substring(Math.max(0, cardNumber.length() - 4)));
        }
    }

    void register() {
        registerButton.setEnabled(false);
        new RegistrationApi().register(this, this);
    }

    void openHelp() {
        getDrawerHelper().launch(new Intent(this, TellMeMoreRegistration.class), REQUEST_HELP, this);
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        super.onResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_HELP) {
            if (resultCode == 1001) {
                register();
            } else if (resultCode == 1002) {
                statusText.setText(null);
                registerButton.setEnabled(true);
            }
        }
    }

    @Override
    public void onSuccess() {
        Intent result = new Intent();
        // Under the key CardDetailBaseActivity.onResult reads for its request 200.
        result.putExtra(StringLookup.lookup(13, ""), cardId);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void onFailure() {
        registerButton.setEnabled(true);
        statusText.setText(StringResourceIds.default_error_msg);
    }
}
