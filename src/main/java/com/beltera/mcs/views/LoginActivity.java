package com.beltera.mcs.views;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.controller.LoginController;
import com.beltera.mcs.controller.McsResponseHandler;
import com.beltera.mcs.dynamicworkflow.data.model.McsResponseStatus;
import com.beltera.mcs.login.LoginResponseChecks;
import com.beltera.mcs.utils.OnDotAppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The login screen: a user name, a password, a login button and the forgot-username and
 * forgot-password links, inside the base layout without the side menu. The credentials go to the
 * server through {@link LoginController}; the answer is judged with {@link LoginResponseChecks}
 * and a login that passes opens the home. The forgot links start {@link McsResponseHandler}'s flows.
 */
public class LoginActivity extends BaseDrawerActivity implements View.OnClickListener {

    EditText usernameInput;
    EditText passwordInput;
    Button loginButton;
    TextView forgotUsernameView;
    TextView forgotPasswordView;
    private LoginController loginController;
    private McsResponseHandler responseHandler;

    @Override
    public void refreshData() {
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);

        usernameInput = new EditText(this);
        usernameInput.setId(ViewIds.text_login_username);
        usernameInput.setHint(getString(StringResourceIds.username));
        usernameInput.setInputType(InputType.TYPE_CLASS_TEXT);
        content.addView(usernameInput);

        passwordInput = new EditText(this);
        passwordInput.setId(ViewIds.text_login_password);
        passwordInput.setHint(getString(StringResourceIds.text_password_hint));
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        content.addView(passwordInput);

        loginButton = new Button(this);
        loginButton.setId(ViewIds.button_login_next);
        loginButton.setText(getString(StringResourceIds.app_global_login_text));
        loginButton.setOnClickListener(this);
        content.addView(loginButton);

        forgotUsernameView = new TextView(this);
        forgotUsernameView.setText(getString(StringResourceIds.app_login_forgotUsername_text));
        forgotUsernameView.setOnClickListener(this);
        content.addView(forgotUsernameView);

        forgotPasswordView = new TextView(this);
        forgotPasswordView.setText(getString(StringResourceIds.app_login_forgotPassword_text));
        forgotPasswordView.setOnClickListener(this);
        content.addView(forgotPasswordView);

        replaceContent(content);
        setupTitleBar(true, false, false, getString(StringResourceIds.app_global_login_text));
    }

    @Override
    public void onClick(View v) {
        if (v == loginButton) {
            login();
        } else if (v == forgotUsernameView) {
            getResponseHandler().startForgotUsernameFlow();
        } else if (v == forgotPasswordView) {
            getResponseHandler().startForgotPassFlow();
        }
    }

    /** Checks that both fields are filled, then sends the credentials through the login controller. */
    void login() {
        if (TextUtils.isEmpty(usernameInput.getText())) {
            usernameInput.requestFocus();
            usernameInput.setError(usernameInput.getHint());
            return;
        }
        if (TextUtils.isEmpty(passwordInput.getText())) {
            passwordInput.requestFocus();
            passwordInput.setError(passwordInput.getHint());
            return;
        }
        if (loginController == null) {
            loginController = new LoginController(this, this);
        }
        showLoader(this);
        loginController.sendRequest(StringLookup.lookup(99, ""), buildLoginParams());
    }

    /** The request's parameters: the user name and the password under the keys the app sends them with. */
    protected Map<String, Object> buildLoginParams() {
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode("", 1271), usernameInput.getText().toString());
        params.put(StringDecoder.decode("", 36), passwordInput.getText().toString());
        return params;
    }

    McsResponseHandler getResponseHandler() {
        if (responseHandler == null) {
            responseHandler = new McsResponseHandler(this, this);
        }
        return responseHandler;
    }

    /** The server's answer to the login: an error it reports is shown, a pass opens the home. */
    @Override
    public void onData(Map<String, Object> response) {
        dismissDialog();
        if (response == null) {
            return;
        }
        McsResponseStatus status = new McsResponseStatus();
        status.setResponseCode(parseStatusCode(response));
        status.setMessageCode(getStringValue(response));
        if (LoginResponseChecks.isCode1Error(status) || LoginResponseChecks.isCode2Error(status)
                || LoginResponseChecks.hasMessageCode(status) || status.getResponseCode() != 0) {
            showAlertDialog(resolveServerMessage(response, null), false, false);
            return;
        }
        openHome();
    }

    void openHome() {
        Intent home = OnDotAppUtils.getHomeIntent(this);
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(home);
        finish();
    }
}
