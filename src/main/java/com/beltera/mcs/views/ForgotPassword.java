package com.beltera.mcs.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.controller.CardController;
import com.beltera.mcs.utils.OnDotAppUtils;

import java.util.HashMap;
import java.util.Map;

public class ForgotPassword extends BaseDrawerActivity implements View.OnClickListener {
    private boolean submitInProgress;
    private String buttonDescription;
    private EditText usernameField;
    private EditText resetTokenField;
    private EditText newPasswordField;
    private EditText confirmPasswordField;
    private CheckBox resetTokenCheckBox;
    private TextView descriptionText;

    // Shows the token and password fields when the user already holds a reset token.
    private void updateResetTokenVisibility(LinearLayout paTokenLayout, CompoundButton buttonView, boolean isChecked) {
        String guard = "0";
        try {
            this.usernameField.setImeOptions(0);
            Resources resources = null;
            String branchGuard = "13";
            EditText editText = null;
            int value;
            if (isChecked) {
                FloatingActionButton floatingActionButton = this.actionButton;
                ForgotPassword forgotPassword;
                if (Integer.parseInt("0") != 0) {
                    forgotPassword = null;
                    floatingActionButton = null;
                } else {
                    floatingActionButton.setImageResource(DrawableIds.save_action_icon);
                    forgotPassword = this;
                }
                if (Integer.parseInt("0") != 0) {
                    value = 0;
                } else {
                    resources = getResources();
                    value = StringResourceIds.reset_tocken;
                }
                forgotPassword.buttonDescription = resources.getString(value);
                paTokenLayout.setVisibility(View.VISIBLE);
                if (Integer.parseInt("0") != 0) {
                    value = 1;
                } else {
                    editText = this.usernameField;
                    value = EditorInfo.IME_ACTION_NEXT;
                }
                editText.setImeOptions(value);
                this.confirmPasswordField.setImeOptions(EditorInfo.IME_ACTION_DONE);
            } else {
                int step;
                FloatingActionButton floatingActionButton = this.actionButton;
                if (Integer.parseInt("0") != 0) {
                    floatingActionButton = null;
                    step = 11;
                } else {
                    floatingActionButton.setImageResource(DrawableIds.email_send_icon);
                    step = 9;
                }
                if (step != 0) {
                    resources = getResources();
                    value = StringResourceIds.send_security_tocken;
                    branchGuard = "0";
                } else {
                    value = 1;
                }
                if (Integer.parseInt(branchGuard) == 0) {
                    this.buttonDescription = resources.getString(value);
                }
                this.usernameField.setImeOptions(EditorInfo.IME_ACTION_DONE);
                paTokenLayout.setVisibility(8);
                guard = branchGuard;
            }
            FloatingActionButton button = this.actionButton;
            if (Integer.parseInt(guard) == 0) {
                button.setContentDescription(this.buttonDescription);
            }
            this.usernameField.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        } catch (ForgotPassword$ArrayOutOfBoundsException e) {
        }
    }

    private void toggleResetTokenVisibility(TextView showText, View v) {
        String guard = "0";
        int step = 10;
        String altGuard = "6";
        InputMethodManager inputMethodManager = null;
        if (Integer.parseInt("0") != 0) {
            step = 15;
            guard = "0";
            altGuard = "0";
        }
        if (step != 0) {
            inputMethodManager = (InputMethodManager) getSystemService(StringLookup.lookup(11, "bb}{{O|wg|zr"));
            guard = "0";
        }
        if (Integer.parseInt(guard) == 0) {
            inputMethodManager.hideSoftInputFromWindow(this.resetTokenField.getWindowToken(), 0);
        }
        if ((Integer.parseInt("0") != 0 ? null : showText.getText()).toString().equalsIgnoreCase(getString(StringResourceIds.show))) {
            showText.setText(StringResourceIds.hide);
            EditText editText = null;
            if (Integer.parseInt("0") != 0) {
                altGuard = "0";
                step = 0;
            } else {
                showText.setContentDescription(getString(StringResourceIds.hide_button));
            }
            if (step != 0) {
                editText = this.resetTokenField;
            } else {
                guard = altGuard;
            }
            if (Integer.parseInt(guard) == 0) {
                editText.setTransformationMethod(null);
                editText = this.resetTokenField;
            }
            editText.setSelection(this.resetTokenField.getText().length());
            return;
        }
        showText.setText(StringResourceIds.show);
        int offset = 8;
        String showGuard = "22";
        EditText editText = null;
        if (Integer.parseInt("0") != 0) {
            showGuard = "0";
            offset = 0;
        } else {
            showText.setContentDescription(getString(StringResourceIds.show_button));
        }
        if (offset != 0) {
            editText = this.resetTokenField;
        } else {
            guard = showGuard;
        }
        if (Integer.parseInt(guard) == 0) {
            editText.setTransformationMethod(new PasswordTransformationMethod());
            editText = this.resetTokenField;
        }
        editText.setSelection(this.resetTokenField.getText().length());
    }

    private void toggleNewPasswordVisibility(TextView showText, View v) {
        String guard = "0";
        int step = 6;
        String altGuard = "22";
        InputMethodManager inputMethodManager = null;
        if (Integer.parseInt("0") != 0) {
            altGuard = "0";
            step = 0;
        }
        if (step != 0) {
            inputMethodManager = (InputMethodManager) getSystemService(StringDecoder.decodeString("d`\u007feeM~qa~x|", 141));
            guard = "0";
        }
        if (Integer.parseInt(guard) == 0) {
            inputMethodManager.hideSoftInputFromWindow(this.newPasswordField.getWindowToken(), 0);
        }
        if ((Integer.parseInt("0") != 0 ? null : showText.getText()).toString().equalsIgnoreCase(getString(StringResourceIds.show))) {
            showText.setText(StringResourceIds.hide);
            EditText editText = null;
            if (Integer.parseInt("0") != 0) {
                guard = altGuard;
            } else {
                showText.setContentDescription(getString(StringResourceIds.hide_button));
                editText = this.newPasswordField;
            }
            if (Integer.parseInt(guard) == 0) {
                editText.setTransformationMethod(null);
                editText = this.newPasswordField;
            }
            editText.setSelection(this.newPasswordField.getText().length());
            return;
        }
        showText.setText(StringResourceIds.show);
        if (Integer.parseInt("0") == 0) {
            showText.setContentDescription(getString(StringResourceIds.show_button));
        }
        EditText editText = this.newPasswordField;
        if (Integer.parseInt("0") == 0) {
            editText.setTransformationMethod(new PasswordTransformationMethod());
            editText = this.newPasswordField;
        }
        editText.setSelection(this.newPasswordField.getText().length());
    }

    private void handleResponse(int statusCode, String message) {
        if (statusCode == 0) {
            String guard = "0";
            Intent returnIntent = null;
            int resultCode = 13;
            ForgotPassword forgotPassword = null;
            if (this.resetTokenCheckBox.isChecked()) {
                if (Integer.parseInt("0") != 0) {
                    resultCode = 8;
                    guard = "0";
                } else {
                    returnIntent = new Intent();
                }
                if (resultCode != 0) {
                    returnIntent.putExtra(StringDecoder.decodeString("hct{hmn", 5), message);
                    guard = "0";
                    forgotPassword = this;
                    resultCode = 100;
                }
                if (Integer.parseInt(guard) == 0) {
                    forgotPassword.setResult(resultCode, returnIntent);
                }
                finish();
                return;
            }
            if (message.length() > 0) {
                String title = null;
                if (Integer.parseInt("0") == 0) {
                    title = getString(StringResourceIds.app_appName_value);
                }
                showDialog(null, title, message, getString(StringResourceIds.app_global_ok_text), null, null);
            }
            this.resetTokenCheckBox.setChecked(true);
        } else if (statusCode == -1 || statusCode == 2) {
            if (message.length() > 0) {
                String title = null;
                if (Integer.parseInt("0") == 0) {
                    title = getString(StringResourceIds.app_appName_value);
                }
                showDialog(null, title, message, getString(StringResourceIds.app_global_ok_text), null, null);
            }
        }
    }

    private void toggleConfirmPasswordVisibility(TextView showText, View v) {
        String guard = "0";
        int step = 6;
        String altGuard = "17";
        InputMethodManager inputMethodManager = null;
        if (Integer.parseInt("0") != 0) {
            altGuard = "0";
            guard = "0";
        } else {
            inputMethodManager = (InputMethodManager) getSystemService(StringDecoder.decodeString("53.*4\u001e/&0-)#", 92));
            step = 13;
        }
        if (step != 0) {
            altGuard = "0";
        }
        if (Integer.parseInt(altGuard) == 0) {
            inputMethodManager.hideSoftInputFromWindow(this.confirmPasswordField.getWindowToken(), 0);
        }
        if ((Integer.parseInt("0") != 0 ? null : showText.getText()).toString().equalsIgnoreCase(getString(StringResourceIds.show))) {
            showText.setText(StringResourceIds.hide);
            EditText editText = null;
            if (Integer.parseInt("0") != 0) {
                guard = "0";
            } else {
                showText.setContentDescription(getString(StringResourceIds.hide_button));
                editText = this.confirmPasswordField;
            }
            if (Integer.parseInt(guard) == 0) {
                editText.setTransformationMethod(null);
                editText = this.confirmPasswordField;
            }
            editText.setSelection(this.confirmPasswordField.getText().length());
            return;
        }
        showText.setText(StringResourceIds.show);
        EditText editText = null;
        if (Integer.parseInt("0") != 0) {
            guard = "0";
        } else {
            showText.setContentDescription(getString(StringResourceIds.show_button));
            editText = this.confirmPasswordField;
        }
        if (Integer.parseInt(guard) == 0) {
            editText.setTransformationMethod(new PasswordTransformationMethod());
            editText = this.confirmPasswordField;
        }
        editText.setSelection(this.confirmPasswordField.getText().length());
    }

    public void submitReset() {
        int parseInt = Integer.parseInt("0");
        String mapGuard = "40";
        Map<String, Object> map = null;
        int step;
        String guard;
        EditText editText;
        ForgotPassword forgotPassword;
        if (parseInt != 0) {
            step = 6;
            guard = "0";
            editText = null;
            forgotPassword = null;
        } else {
            editText = this.usernameField;
            forgotPassword = this;
            step = 11;
            guard = "40";
        }
        boolean inProgress = false;
        if (step != 0) {
            OnDotAppUtils.highlightField(forgotPassword, editText, false);
            forgotPassword = this;
            guard = "0";
            step = 0;
        } else {
            step += 7;
        }
        if (Integer.parseInt(guard) != 0) {
            step += 14;
            editText = null;
        } else {
            editText = this.resetTokenField;
            step += 8;
            guard = "40";
        }
        ForgotPassword owner;
        if (step != 0) {
            OnDotAppUtils.highlightField(forgotPassword, editText, false);
            owner = this;
            forgotPassword = owner;
            guard = "0";
            step = 0;
        } else {
            step += 7;
            owner = null;
        }
        if (Integer.parseInt(guard) != 0) {
            step += 11;
        } else {
            OnDotAppUtils.highlightField(forgotPassword, owner.newPasswordField, false);
            step += 7;
        }
        if (step != 0) {
            editText = this.confirmPasswordField;
            owner = this;
        } else {
            editText = null;
            owner = null;
        }
        OnDotAppUtils.highlightField(owner, editText, false);
        boolean checked = this.resetTokenCheckBox.isChecked();
        int fallbackKey = 1;
        boolean valid;
        if (checked) {
            if (TextUtils.isEmpty(this.usernameField.getText().toString().trim())) {
                EditText field = this.usernameField;
                ForgotPassword target;
                if (Integer.parseInt("0") != 0) {
                    target = null;
                } else {
                    field.requestFocus();
                    target = this;
                }
                OnDotAppUtils.highlightField(target, this.usernameField, true);
                valid = false;
            } else {
                valid = true;
            }
            // Only the first empty field among token, new and confirm password takes the focus.
            boolean canFocus;
            if (TextUtils.isEmpty((Integer.parseInt("0") != 0 ? null : this.resetTokenField.getText()).toString().trim())) {
                EditText field = this.resetTokenField;
                int offset;
                if (Integer.parseInt("0") != 0) {
                    offset = 10;
                } else {
                    field.requestFocus();
                    offset = 2;
                }
                ForgotPassword target;
                ForgotPassword holder;
                if (offset != 0) {
                    target = this;
                    holder = target;
                    canFocus = false;
                } else {
                    canFocus = true;
                    target = null;
                    holder = null;
                }
                OnDotAppUtils.highlightField(target, holder.resetTokenField, true);
                valid = false;
            } else {
                canFocus = true;
            }
            if (TextUtils.isEmpty(this.newPasswordField.getText().toString().trim())) {
                if (canFocus) {
                    this.newPasswordField.requestFocus();
                }
                EditText field;
                ForgotPassword target;
                if (Integer.parseInt("0") != 0) {
                    field = null;
                    target = null;
                } else {
                    field = this.newPasswordField;
                    target = this;
                }
                OnDotAppUtils.highlightField(target, field, true);
                valid = false;
                canFocus = false;
            }
            if (TextUtils.isEmpty(this.confirmPasswordField.getText().toString().trim())) {
                if (canFocus) {
                    this.confirmPasswordField.requestFocus();
                }
                OnDotAppUtils.highlightField(this, this.confirmPasswordField, true);
                valid = false;
            }
            EditText newField = this.newPasswordField;
            String newPassword;
            ForgotPassword target;
            if (Integer.parseInt("0") != 0) {
                newPassword = null;
                target = null;
            } else {
                newPassword = newField.getText().toString();
                target = this;
            }
            if (!newPassword.equals(target.confirmPasswordField.getText().toString())) {
                showAlert(getString(StringResourceIds.app_changepassword_confirmPasswordShouldBeSame_text), false);
                return;
            }
        } else if (TextUtils.isEmpty(this.usernameField.getText().toString().trim())) {
            EditText field = this.usernameField;
            ForgotPassword target;
            if (Integer.parseInt("0") != 0) {
                target = null;
            } else {
                field.requestFocus();
                target = this;
            }
            OnDotAppUtils.highlightField(target, this.usernameField, true);
            valid = false;
        } else {
            valid = true;
        }
        if (!valid) {
            return;
        }
        int decodeKey;
        String serviceName;
        if (Integer.parseInt("0") != 0) {
            decodeKey = 1;
            serviceName = null;
        } else {
            decodeKey = 4;
            serviceName = "mkvr|Vgnxeak";
        }
        Object systemService = getSystemService(StringLookup.lookup(decodeKey, serviceName));
        int offset;
        if (Integer.parseInt("0") != 0) {
            guard = "0";
            offset = 5;
        } else {
            ((InputMethodManager) systemService).hideSoftInputFromWindow(this.usernameField.getWindowToken(), 0);
            guard = "40";
            offset = 8;
        }
        ForgotPassword target;
        if (offset != 0) {
            target = this;
            guard = "0";
            step = 0;
            inProgress = true;
        } else {
            step = offset + 8;
            target = null;
        }
        Map<String, Object> params;
        if (Integer.parseInt(guard) != 0) {
            step += 12;
            mapGuard = guard;
            params = null;
        } else {
            target.submitInProgress = inProgress;
            params = new HashMap<>();
            step += 3;
        }
        if (step != 0) {
            params.put(StringLookup.lookup(5, "ii`agDjah"), this.usernameField.getText().toString());
            mapGuard = "0";
            map = params;
        }
        if (Integer.parseInt(mapGuard) == 0) {
            map.put(StringLookup.lookup(5, "mgtZlynxYadu\u007f"), this.resetTokenCheckBox.isChecked());
        }
        if (this.resetTokenCheckBox.isChecked()) {
            map.put(StringLookup.lookup(90, "(>/8*\u000b/*'-"), this.resetTokenField.getText().toString());
            if (Integer.parseInt("0") == 0) {
                map.put(StringLookup.lookup(-7, "7?,\f<-,wnpg"), this.newPasswordField.getText().toString());
            }
            map.put(StringLookup.lookup(31, "meDlwawVf{z}d~i"), this.confirmPasswordField.getText().toString());
        }
        this.controller.sendRequest(StringLookup.lookup(Integer.parseInt("0") == 0 ? -16 : fallbackKey, "6> 4;!\u00066+*-4.9"), map);
    }

    @Override
    protected void onInfo(String infoID) {
        if (this.resetTokenField != null) {
            this.resetTokenField.setText(infoID);
        }
        this.skipNextReset = true;
    }

    @Override
    public void onCancel() {
        try {
            super.onCancel();
            this.submitInProgress = false;
        } catch (ForgotPassword$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public void setupViews() {
        if (this.controller == null) {
            this.controller = new CardController(this, this);
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void refreshData() {
        String lastGuard = "0";
        int parseInt = Integer.parseInt("0");
        String altGuard = "33";
        int step;
        String serviceName;
        int decodeKey;
        String guard;
        if (parseInt != 0) {
            guard = "0";
            step = 5;
            serviceName = null;
            decodeKey = 1;
        } else {
            decodeKey = 25;
            serviceName = "u{bshj@iodoeqcu";
            step = 8;
            guard = "33";
        }
        int showStep = 0;
        Object systemService;
        if (step != 0) {
            systemService = getSystemService(StringLookup.lookup(decodeKey, serviceName));
            guard = "0";
            step = 0;
        } else {
            step += 14;
            systemService = null;
        }
        View view;
        if (Integer.parseInt(guard) != 0) {
            step += 5;
            view = null;
        } else {
            view = ((LayoutInflater) systemService).inflate(LayoutIds.layout_forgot_password, null);
            step += 2;
            guard = "33";
        }
        if (step != 0) {
            replaceContent(view);
            guard = "0";
            step = 0;
        } else {
            step += 5;
        }
        View found;
        if (Integer.parseInt(guard) != 0) {
            step += 8;
            found = null;
        } else {
            found = findViewById(ViewIds.password_fileds_layout);
            step += 12;
            guard = "33";
        }
        LinearLayout linearLayout;
        ForgotPassword forgotPassword;
        if (step != 0) {
            linearLayout = (LinearLayout) found;
            forgotPassword = this;
            guard = "0";
            step = 0;
        } else {
            step += 4;
            linearLayout = null;
            forgotPassword = null;
        }
        if (Integer.parseInt(guard) != 0) {
            step += 5;
            found = null;
        } else {
            found = findViewById(ViewIds.checkbox_reset_token);
            step += 10;
            guard = "33";
        }
        if (step != 0) {
            forgotPassword.resetTokenCheckBox = (CheckBox) found;
            forgotPassword = this;
            guard = "0";
            step = 0;
        } else {
            step += 14;
        }
        int listenerStep = 11;
        if (Integer.parseInt(guard) != 0) {
            step += 12;
            found = null;
        } else {
            found = findViewById(ViewIds.forgot_pwd_desc);
            step += 11;
            guard = "33";
        }
        if (step != 0) {
            forgotPassword.descriptionText = (TextView) found;
            forgotPassword = this;
            guard = "0";
            step = 0;
        } else {
            step += 13;
        }
        if (Integer.parseInt(guard) != 0) {
            step += 10;
        } else {
            forgotPassword.actionButton.setVisibility(View.VISIBLE);
            step += 10;
            guard = "33";
        }
        FloatingActionButton button;
        int iconId;
        if (step != 0) {
            button = this.actionButton;
            iconId = DrawableIds.email_send_icon;
            guard = "0";
            step = 0;
        } else {
            step += 14;
            iconId = 1;
            button = null;
        }
        if (Integer.parseInt(guard) != 0) {
            step += 7;
        } else {
            button.setImageResource(iconId);
            button = this.actionButton;
            step += 15;
            guard = "33";
        }
        Resources resources;
        int stringId;
        if (step != 0) {
            resources = getResources();
            stringId = StringResourceIds.send_security_tocken;
            guard = "0";
            step = 0;
        } else {
            step += 11;
            stringId = 1;
            resources = null;
        }
        ForgotPassword owner;
        if (Integer.parseInt(guard) != 0) {
            step += 12;
            owner = null;
        } else {
            button.setContentDescription(resources.getString(stringId));
            step += 5;
            owner = this;
            guard = "33";
        }
        if (step != 0) {
            owner.actionButton.setOnClickListener(this);
            guard = "0";
            step = 0;
        } else {
            step += 7;
        }
        ForgotPassword source;
        ForgotPassword target;
        int viewId;
        if (Integer.parseInt(guard) != 0) {
            step += 6;
            source = null;
            target = null;
            viewId = 1;
        } else {
            viewId = ViewIds.login_name;
            step += 3;
            source = this;
            target = source;
            guard = "33";
        }
        if (step != 0) {
            target.usernameField = (EditText) source.findViewById(viewId);
            guard = "0";
            step = 0;
        } else {
            step += 4;
        }
        EditText editText;
        if (Integer.parseInt(guard) != 0) {
            step += 12;
            editText = null;
            owner = null;
        } else {
            editText = this.usernameField;
            step += 6;
            owner = this;
            guard = "33";
        }
        String description;
        if (step != 0) {
            description = owner.getResources().getString(StringResourceIds.username);
            guard = "0";
            step = 0;
        } else {
            step += 11;
            description = null;
        }
        if (Integer.parseInt(guard) != 0) {
            step += 15;
        } else {
            editText.setContentDescription(description);
            editText = this.usernameField;
            step += 15;
            guard = "33";
        }
        if (step != 0) {
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            owner = this;
            guard = "0";
            step = 0;
        } else {
            step += 6;
            owner = null;
        }
        OnDotAppUtils.PasscodeTextWatcher watcher;
        if (Integer.parseInt(guard) != 0) {
            step += 13;
            editText = null;
            watcher = null;
        } else {
            editText = owner.usernameField;
            watcher = new OnDotAppUtils.PasscodeTextWatcher(this, this.usernameField);
            step += 13;
            guard = "33";
        }
        if (step != 0) {
            editText.addTextChangedListener(watcher);
            source = this;
            target = source;
            guard = "0";
            step = 0;
        } else {
            step += 7;
            source = null;
            target = null;
        }
        if (Integer.parseInt(guard) != 0) {
            step += 14;
            editText = null;
        } else {
            editText = (EditText) source.findViewById(ViewIds.reset_token);
            step += 14;
            guard = "33";
        }
        EditText field;
        if (step != 0) {
            target.resetTokenField = editText;
            field = this.resetTokenField;
            guard = "0";
            step = 0;
        } else {
            step += 11;
            field = null;
        }
        if (Integer.parseInt(guard) != 0) {
            step += 4;
            resources = null;
            stringId = 1;
        } else {
            resources = getResources();
            stringId = StringResourceIds.security_token;
            step += 15;
            guard = "33";
        }
        if (step != 0) {
            field.setContentDescription(resources.getString(stringId));
            owner = this;
            guard = "0";
            step = 0;
        } else {
            step += 14;
            owner = null;
        }
        if (Integer.parseInt(guard) != 0) {
            step += 7;
            editText = null;
            watcher = null;
        } else {
            editText = owner.resetTokenField;
            watcher = new OnDotAppUtils.PasscodeTextWatcher(this, this.resetTokenField);
            step += 14;
            guard = "33";
        }
        if (step != 0) {
            editText.addTextChangedListener(watcher);
            source = this;
            target = source;
            guard = "0";
            step = 0;
        } else {
            step += 13;
            source = null;
            target = null;
        }
        if (Integer.parseInt(guard) != 0) {
            step += 5;
            editText = null;
        } else {
            editText = (EditText) source.findViewById(ViewIds.new_password);
            step += 14;
            guard = "33";
        }
        if (step != 0) {
            target.newPasswordField = editText;
            field = this.newPasswordField;
            guard = "0";
            step = 0;
        } else {
            step += 14;
            field = null;
        }
        if (Integer.parseInt(guard) != 0) {
            step += 8;
            resources = null;
            stringId = 1;
        } else {
            resources = getResources();
            stringId = StringResourceIds.new_password;
            step += 4;
            guard = "33";
        }
        if (step != 0) {
            field.setContentDescription(resources.getString(stringId));
            owner = this;
            guard = "0";
            step = 0;
        } else {
            step += 14;
            owner = null;
        }
        if (Integer.parseInt(guard) != 0) {
            step += 11;
        } else {
            owner.newPasswordField.setOnLongClickListener(BaseDrawerActivity.longClickListener);
            step += 11;
            guard = "33";
        }
        if (step != 0) {
            editText = this.newPasswordField;
            watcher = new OnDotAppUtils.PasscodeTextWatcher(this, editText);
            guard = "0";
            step = 0;
        } else {
            step += 13;
            editText = null;
            watcher = null;
        }
        if (Integer.parseInt(guard) != 0) {
            step += 5;
            source = null;
            target = null;
        } else {
            editText.addTextChangedListener(watcher);
            step += 11;
            source = this;
            target = source;
            guard = "33";
        }
        if (step != 0) {
            editText = (EditText) source.findViewById(ViewIds.confirm_password);
            guard = "0";
            step = 0;
        } else {
            step += 15;
            editText = null;
        }
        if (Integer.parseInt(guard) != 0) {
            step += 9;
            field = null;
        } else {
            target.confirmPasswordField = editText;
            field = this.confirmPasswordField;
            step += 7;
            guard = "33";
        }
        if (step != 0) {
            resources = getResources();
            stringId = StringResourceIds.confirm_password;
            guard = "0";
            step = 0;
        } else {
            resources = null;
            step += 8;
            stringId = 1;
        }
        if (Integer.parseInt(guard) != 0) {
            step += 9;
            owner = null;
        } else {
            field.setContentDescription(resources.getString(stringId));
            step += 14;
            owner = this;
            guard = "33";
        }
        if (step != 0) {
            owner.confirmPasswordField.setOnLongClickListener(BaseDrawerActivity.longClickListener);
            guard = "0";
            step = 0;
        } else {
            step += 15;
        }
        if (Integer.parseInt(guard) != 0) {
            step += 8;
            editText = null;
            watcher = null;
        } else {
            editText = this.confirmPasswordField;
            watcher = new OnDotAppUtils.PasscodeTextWatcher(this, editText);
            step += 4;
            guard = "33";
        }
        AssetStringStore store;
        Activity activity;
        if (step != 0) {
            editText.addTextChangedListener(watcher);
            store = AssetStringStore.getInstance();
            activity = this;
            guard = "0";
            step = 0;
        } else {
            step += 10;
            store = null;
            activity = null;
        }
        Context context;
        int keyBase;
        int keyFactor;
        if (Integer.parseInt(guard) != 0) {
            step += 6;
            context = null;
            keyBase = 0;
            keyFactor = 1;
        } else {
            context = activity.getApplicationContext();
            keyBase = 29;
            step += 12;
            keyFactor = 5;
            guard = "33";
        }
        String key;
        if (step != 0) {
            key = StringLookup.lookup(keyBase * keyFactor, "]]T][IGYJILSOZ@PNNJG\\");
            guard = "0";
        } else {
            key = null;
        }
        String firstAvailable;
        if (Integer.parseInt(guard) != 0) {
            firstAvailable = null;
        } else {
            firstAvailable = store.getFirstAvailable(context, key, null);
        }
        // Falls back to the bundled hint when no password rule text is available.
        if (firstAvailable.equalsIgnoreCase("") || firstAvailable.equalsIgnoreCase(StringLookup.lookup(4, "HJANFVZJ_^Y@BUMC[Y_TA"))) {
            firstAvailable = getString(StringResourceIds.app_global_enterNewPassword_text);
        }
        int passwordHelpId = ViewIds.password_help;
        if (Integer.parseInt("0") == 0) {
            ((TextView) findViewById(passwordHelpId)).setText(firstAvailable);
        }
        if (this.resetTokenCheckBox.isChecked()) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
        CheckBox checkBox = this.resetTokenCheckBox;
        CompoundButton.OnCheckedChangeListener listener;
        if (Integer.parseInt("0") != 0) {
            guard = "0";
            listener = null;
            listenerStep = 10;
        } else {
            final LinearLayout paTokenLayout = linearLayout;
            listener = (buttonView, isChecked) -> updateResetTokenVisibility(paTokenLayout, buttonView, isChecked);
            guard = "33";
        }
        ForgotPassword titleOwner;
        boolean firstOption;
        if (listenerStep != 0) {
            checkBox.setOnCheckedChangeListener(listener);
            titleOwner = this;
            guard = "0";
            listenerStep = 0;
            firstOption = true;
        } else {
            listenerStep += 15;
            titleOwner = null;
            firstOption = false;
        }
        Activity titleSource;
        boolean thirdOption;
        boolean secondOption;
        if (Integer.parseInt(guard) != 0) {
            listenerStep += 14;
            titleSource = null;
            thirdOption = true;
            firstOption = true;
            secondOption = true;
        } else {
            listenerStep += 13;
            titleSource = this;
            guard = "33";
            thirdOption = false;
            secondOption = false;
        }
        if (listenerStep != 0) {
            titleOwner.setupTitleBar(firstOption, secondOption, thirdOption, titleSource.getString(StringResourceIds.app_forgot_forgotPassword_text));
            guard = "0";
            listenerStep = 0;
        } else {
            listenerStep += 14;
        }
        boolean focusable;
        TextView title;
        if (Integer.parseInt(guard) != 0) {
            listenerStep += 13;
            focusable = false;
            title = null;
        } else {
            title = this.titleView;
            listenerStep += 3;
            guard = "33";
            focusable = true;
        }
        if (listenerStep != 0) {
            title.setFocusable(focusable);
            title = this.titleView;
            guard = "0";
            listenerStep = 0;
        } else {
            listenerStep += 6;
        }
        if (Integer.parseInt(guard) != 0) {
            listenerStep += 14;
            owner = null;
        } else {
            title.requestFocus();
            listenerStep += 6;
            owner = this;
            guard = "33";
        }
        int eventType;
        if (listenerStep != 0) {
            title = owner.titleView;
            eventType = AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED;
            listenerStep = 0;
            guard = "0";
        } else {
            listenerStep += 4;
            title = null;
            eventType = 1;
        }
        if (Integer.parseInt(guard) != 0) {
            listenerStep += 12;
        } else {
            title.sendAccessibilityEvent(eventType);
            title = this.titleView;
            listenerStep += 7;
            guard = "33";
        }
        Activity viewSource;
        if (listenerStep != 0) {
            title.setImportantForAccessibility(1);
            viewSource = this;
            guard = "0";
            listenerStep = 0;
        } else {
            listenerStep += 5;
            viewSource = null;
        }
        TextView showText;
        if (Integer.parseInt(guard) != 0) {
            listenerStep += 10;
            showText = null;
        } else {
            showText = (TextView) viewSource.findViewById(ViewIds.security_token_show_text);
            listenerStep += 8;
            guard = "33";
        }
        if (listenerStep != 0) {
            final TextView tokenShowText = showText;
            tokenShowText.setOnClickListener(v -> toggleResetTokenVisibility(tokenShowText, v));
            guard = "0";
        } else {
            showStep = listenerStep + 10;
        }
        View newShowView;
        if (Integer.parseInt(guard) != 0) {
            showStep += 7;
            altGuard = guard;
            newShowView = null;
        } else {
            newShowView = findViewById(ViewIds.new_password_show_text);
            showStep += 4;
        }
        if (showStep != 0) {
            final TextView newShowText = (TextView) newShowView;
            newShowText.setOnClickListener(v -> toggleNewPasswordVisibility(newShowText, v));
        } else {
            lastGuard = altGuard;
        }
        final TextView confirmShowText = (TextView) (Integer.parseInt(lastGuard) != 0 ? null : findViewById(ViewIds.confirm_password_show_text));
        confirmShowText.setOnClickListener(v -> toggleConfirmPasswordVisibility(confirmShowText, v));
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == ViewIds.action_button && !this.submitInProgress) {
                submitReset();
            }
        } catch (ForgotPassword$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    protected void onPause() {
        try {
            super.onPause();
            unregisterConnectivityReceiver();
        } catch (ForgotPassword$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    protected void onPostResume() {
        try {
            super.onPostResume();
            super.focusAfterDelay(500L);
        } catch (ForgotPassword$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerStateReceiver();
        if (!this.skipNextReset) {
            EditText editText = this.usernameField;
            String text = null;
            int step = 6;
            String guard = "0";
            String altGuard = "23";
            if (Integer.parseInt("0") != 0) {
                altGuard = "0";
                step = 0;
            } else {
                editText.setText("");
            }
            if (step != 0) {
                editText = this.resetTokenField;
                text = "";
                step = 0;
                guard = "0";
            } else {
                editText = null;
            }
            if (Integer.parseInt(guard) != 0) {
                altGuard = "0";
            } else {
                editText.setText(text);
                editText = this.newPasswordField;
                text = "";
                altGuard = "0";
            }
            if (Integer.parseInt(altGuard) == 0) {
                editText.setText(text);
                editText = this.confirmPasswordField;
                step += 7;
            }
            if (step != 0) {
                editText.setText("");
            }
            this.submitInProgress = false;
            return;
        }
        this.skipNextReset = false;
    }

    @Override
    public void onData(Map<String, Object> extras) {
        if (extras == null) {
            return;
        }
        Map<String, Object> map = extractMap(extras);
        String guard = "0";
        ForgotPassword forgotPassword = null;
        String optionalString;
        if (Integer.parseInt("0") != 0) {
            optionalString = null;
            map = null;
        } else {
            optionalString = getOptionalString(extras);
        }
        if (handleCloseCommand(optionalString)) {
            return;
        }
        if (map == null) {
            return;
        }
        int statusCode = parseStatusCode(map);
        int resolvedCode = 1;
        int step;
        String nextGuard;
        String message;
        if (Integer.parseInt("0") != 0) {
            step = 9;
            nextGuard = "0";
            message = null;
            statusCode = 1;
        } else {
            message = resolveServerMessage(map, null);
            nextGuard = "34";
            step = 14;
        }
        if (step != 0) {
            forgotPassword = this;
            resolvedCode = statusCode;
            step = 0;
        } else {
            step += 13;
            message = null;
            guard = nextGuard;
        }
        if (Integer.parseInt(guard) != 0) {
            step += 5;
        } else {
            forgotPassword.handleResponse(resolvedCode, message);
            step += 8;
            forgotPassword = this;
        }
        if (step != 0) {
            forgotPassword.submitInProgress = false;
            forgotPassword = this;
        }
        forgotPassword.titleView.requestFocus();
    }
}
