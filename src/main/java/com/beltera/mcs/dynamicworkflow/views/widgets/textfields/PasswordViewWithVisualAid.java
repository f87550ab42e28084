/*
 * A password field widget built from an inflated layout holding a masked text input, a show/hide
 * label and a list of password guidelines. Text typed into the field goes through the nested
 * watcher, which marks each enabled guideline as met or not by regex and then refreshes the
 * guideline adapter so the list redraws. isValid runs its own regex check, while checkValid defers
 * to the edit text's validators. Errors are shown on the surrounding input layout. Guideline
 * checking only begins once setPwdGuideLines has been called.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets.textfields;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.StyleResources;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.constants.ViewConstants;
import com.beltera.mcs.dynamicworkflow.views.validators.TextLengthValidator;
import com.beltera.mcs.dynamicworkflow.views.validators.core.TextViewValidator;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.EditableWidget;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.views.usermgmt.PwdGuideline;
import com.beltera.mcs.views.usermgmt.PwdGuidelineManager;

import java.util.List;

public class PasswordViewWithVisualAid extends RelativeLayout implements EditableWidget {

    private CustomTextInputEditText editText;
    private TextInputLayout textInputLayout;
    private PwdGuidelineManager guidelineManager;

    public PasswordViewWithVisualAid(Context context) {
        super(context);
        initView(context);
    }

    public PasswordViewWithVisualAid(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PasswordViewWithVisualAid(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors call this, so every child view field is set before any public setter
     * can run. The guideline adapter is created empty here and is filled later by
     * setPwdGuideLines.
     */
    private void initView(Context context) {
        View view = inflate(context, LayoutIds.password_with_visual_aid, this);
        textInputLayout = view.findViewById(ViewIds.text_input_password);
        editText = view.findViewById(ViewIds.text_password);
        // Masking is applied through both the input type and the transformation method, so the
        // field starts hidden whatever the layout declares.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editText.setTransformationMethod(new PasswordTransformationMethod());
        editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        TextView textShow = findViewById(ViewIds.pwd_show_text);
        editText.addTextChangedListener(new OnDotAppUtils.PasscodeTextWatcher(context, editText));

        textShow.setOnClickListener(clickedView -> togglePasswordVisibility(context, textShow, clickedView));
        textInputLayout.setHintTextAppearance(StyleResources.style_text_input);
        attachFocusListener();

        RecyclerView rv = findViewById(ViewIds.pwd_guidelines_recyclerView);
        this.guidelineManager = new PwdGuidelineManager(context);
        // The layout manager refuses vertical scrolling, so the guideline list does not scroll on
        // its own.
        rv.setLayoutManager(new CustomLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(guidelineManager);
    }

    /**
     * The current visibility is not stored anywhere. It is read back from the label's text,
     * compared case-insensitively with the "show" string, so the label text must stay in step with
     * the masking. The keyboard is hidden first, and after either switch the cursor is moved to
     * the end of the text.
     */
    private void togglePasswordVisibility(Context context, TextView textShow, View clickedView) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(StringDecoder.decode(" $;99\u0011\"5%:<0",713));
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        if (textShow.getText().toString().equalsIgnoreCase(context.getString(StringResourceIds.show))) {
            textShow.setText(StringResourceIds.hide);
            textShow.setContentDescription(context.getString(StringResourceIds.hide_button));
            editText.setTransformationMethod(null);
            if (editText.getText() != null)
                editText.setSelection(editText.getText().length());

        } else {
            textShow.setText(StringResourceIds.show);
            textShow.setContentDescription(context.getString(StringResourceIds.show_button));
            editText.setTransformationMethod(new PasswordTransformationMethod());
            if (editText.getText() != null)
                editText.setSelection(editText.getText().length());
        }
    }

    /**
     * Always false here, so focus is always forwarded. It is public so a subclass can override it
     * to stop the forwarding.
     */
    public boolean shouldSkipFocus() {
        return false;
    }

    /**
     * Passes focus gained by the input layout on to the edit text inside it.
     */
    private void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && !shouldSkipFocus()) {
            editText.requestFocus();
        }
    }

    private void attachFocusListener() {
        try {
            textInputLayout.setOnFocusChangeListener(this::onFocusChange);

        } catch (ParseException ignored) {
        }
    }

    /**
     * Null or empty text fails, and so does non-empty text that does not fully match the password
     * regex. Both failures set the same message on the layout. For example, "" returns false with
     * the error shown, while a matching value returns true and clears any earlier error.
     */
    @Override
    public boolean isValid() {
        boolean valid = true;
        if (editText.getText() != null && (editText.getText() == null || !editText.getText().toString().isEmpty())) {
            if (editText.getText() == null || editText.getText().toString().length() <= 0 || editText.getText().toString().matches(ViewConstants.getPasswordRegex())) {

            } else {
                setFieldError(getContext().getString(StringResourceIds.message_enter_valid_pwd));
                valid = false;
            }
        } else {
            setFieldError(getContext().getString(StringResourceIds.message_enter_valid_pwd));
            valid = false;
        }

        if (valid) {
            setFieldError(null);
        }

        return valid;
    }

    /**
     * Defers to the edit text's own validators, such as the one set by setLengthValidator. It
     * returns false if that call ends in the caught exception.
     */
    @Override
    public boolean checkValid() {
        try {
            return editText.checkValid();

        } catch (ParseException ignored) {
        }

        return false;
    }

    /**
     * Replaces any validators already on the edit text with a single length check from min to max.
     */
    public void setLengthValidator(int min, int max) {
        editText.setValidators(new TextViewValidator[]{new TextLengthValidator(editText, min, max)});
    }

    @Override
    public View getView() {
        return this;
    }

    public CustomTextInputEditText getEditText() {
        return editText;
    }

    public TextInputLayout getTextInputLayout() {
        return textInputLayout;
    }

    /**
     * Returns null only when the editable is null. An empty field gives "".
     */
    @Override
    public Object getValue() {
        String value = null;
        try {
            if (editText.getText() != null)
                value = editText.getText().toString();

        } catch (ParseException ignored) {
        }

        return value;
    }

    /**
     * Any error on the edit text itself is cleared so that only the layout shows the message.
     * Passing null clears the layout error as well.
     */
    public void setFieldError(String error) {
        if (editText != null)
            editText.setError(null);

        textInputLayout.setError(error);
    }

    public void setFilters(InputFilter[] inputFilters) {
        try {
            editText.setFilters(inputFilters);

        } catch (ParseException ignored) {
        }
    }

    /**
     * The hint is placed on the layout and the edit text's hint is blanked. A null hint leaves
     * both hints unchanged but still reapplies the hint style.
     */
    public void setHintText(String hintText) {
        textInputLayout.setHintTextAppearance(StyleResources.style_text_input);
        if (hintText != null) {
            textInputLayout.setHint(hintText);
            editText.setHint("");
        }
    }

    public void setOptional(boolean b) {
        try {
            editText.setOptional(b);

        } catch (ParseException ignored) {
        }
    }

    /**
     * The adapter and the new watcher share the same guideline objects, so flags set while typing
     * show up in the list. Each call adds one more watcher and removes none, so calling this twice
     * leaves two watchers updating guidelines on every keystroke.
     */
    public void setPwdGuideLines(List<PwdGuideline> guideLines) {
        this.guidelineManager.setGuidelines(guideLines);
        this.guidelineManager.notifyDataSetChanged();
        this.editText.addTextChangedListener(new PasswordTextWatcher(this.editText, guideLines, this.guidelineManager));
    }

    public void setPwdText(String s) {
        try {
            editText.setText(s);

        } catch (ParseException ignored) {
        }
    }

    @Override
    public void setSoftKeyboardImeOptions(int keyboardImeOptions) {
        try {
            editText.setSoftKeyboardImeOptions(keyboardImeOptions);

        } catch (ParseException ignored) {
        }
    }

    /**
     * A null value clears both the text and the error. A non-null value is set through
     * String.valueOf, so 1234 becomes "1234", and any shown error is kept.
     */
    @Override
    public void setValue(Object value) {
        if (value == null) {
            editText.setText("");
            setFieldError(null);

        } else {
            editText.setText(String.valueOf(value));
        }
    }

    /**
     * Android calls before, on and after in that order for each edit. onTextChanged updates the
     * satisfied flags, and afterTextChanged then pushes the list to the adapter and redraws it.
     */
    public static class PasswordTextWatcher implements TextWatcher {

        CustomTextInputEditText editText;
        List<PwdGuideline> guidelines;
        PwdGuidelineManager guidelineManager;

        public PasswordTextWatcher(CustomTextInputEditText editText, List<PwdGuideline> guidelines, PwdGuidelineManager guidelineManager) {
            this.editText = editText;
            this.guidelines = guidelines;
            this.guidelineManager = guidelineManager;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            try {
                editText.setCursorVisible(true);

            } catch (ParseException ignored) {
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Keeps the cursor at the end after every change.
            editText.setSelection(editText.getText().length());
            guidelineManager.setGuidelines(guidelines);
            guidelineManager.notifyDataSetChanged();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // String.matches needs the whole text to match. A regex like ".*\\d.*" is met by
            // "ab1", while "\\d" is not, because it only matches a single digit. Disabled
            // guidelines keep their flag while text is present.
            if (s != null && s.length() > 0) {
                for (PwdGuideline guideline : guidelines) {
                    if (guideline.isEnabled()) {
                        if (s.toString().matches(guideline.getRegex())) {
                            guideline.setSatisfied(true);

                        } else {
                            guideline.setSatisfied(false);
                        }
                    }
                }

            } else {
                // Empty or null text resets every guideline, disabled ones included.
                for (PwdGuideline guideline : guidelines) {
                    guideline.setSatisfied(false);
                }
            }
        }
    }

    /**
     * Used only for the guideline list. Turning off vertical scrolling lets the list lay out all
     * its rows instead of scrolling within its own bounds.
     */
    public static class CustomLinearLayoutManager extends LinearLayoutManager {
        public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public boolean canScrollVertically() {
            return false;
        }
    }
}
