/*
 * Maps one parameter to its widget in two steps. First, StateParameterType.get matches the
 * parameter's type text, ignoring case. Then the switch either builds a button, text field, label
 * or display view here, or hands password, card number, card entry and the three link types to
 * their own creator classes, each made new with the same context. Text fields also get a length
 * filter and a validator list built from the parameter's flags.
 */
package com.beltera.mcs.dynamicworkflow.views.creator;

import android.content.Context;
import android.text.InputFilter;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterType;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.validators.EmptyTextValidator;
import com.beltera.mcs.dynamicworkflow.views.validators.PatternTextValidator;
import com.beltera.mcs.dynamicworkflow.views.validators.TextLengthValidator;
import com.beltera.mcs.dynamicworkflow.views.validators.core.TextViewValidator;
import com.beltera.mcs.dynamicworkflow.views.widgets.AddressView;
import com.beltera.mcs.dynamicworkflow.views.widgets.BoldDataLabelField;
import com.beltera.mcs.dynamicworkflow.views.widgets.CardSummaryView;
import com.beltera.mcs.dynamicworkflow.views.widgets.CollapsibleInfoField;
import com.beltera.mcs.dynamicworkflow.views.widgets.HiddenLabelField;
import com.beltera.mcs.dynamicworkflow.views.widgets.ImageViewField;
import com.beltera.mcs.dynamicworkflow.views.widgets.LabelField;
import com.beltera.mcs.dynamicworkflow.views.widgets.buttons.CustomActionButton;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.FormElement;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CustomTextInputEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the widget of one state parameter, picked by the parameter's type. Every widget is
 * tagged with its parameter, which StateModelFiller reads back. A type of no known kind gives
 * null.
 */
public class WidgetCreator {
    private final Context context;

    public WidgetCreator(Context context) {
        this.context = context;
    }

    public FormElement create(StateParameterModel parameterModel) {
        if (parameterModel == null) {
            return null;
        }
        // Because the lookup ignores case, "text" and "TEXT" both give TEXT; null or unknown type
        // text gives null, and so does the whole call.
        StateParameterType type = StateParameterType.get(parameterModel.getParamType());
        if (type == null) {
            return null;
        }
        // Cases that share a branch build the same widget. For example, SUBMIT_BUTTON gives the
        // same CustomActionButton as BUTTON, so the only difference between them is the parameter
        // tagged on it.
        switch (type) {
            case BUTTON:
            case SUBMIT_BUTTON:
                return createButton(parameterModel);
            case TEXT:
            // BOXED_TEXT builds exactly what TEXT builds: the same field class and the same
            // validator rules.
            case BOXED_TEXT:
                return createTextField(parameterModel);
            case PASSWORD:
                // Each delegated type gets a new creator for every call; nothing is reused between
                // parameters.
                return new PasswordViewCreator(context).create(parameterModel);
            case CARD_NUMBER:
                return new CardNumberViewCreator(context).create(parameterModel);
            case CARD_ENTRY:
                return new CardEntryViewCreator(context).create(parameterModel);
            case HAVING_TROUBLE_LINK:
                return new HavingTroubleViewCreator(context).create(parameterModel);
            case ENROLLMENT_LINK:
                return new EnrollmentLinkViewCreator(context).create(parameterModel);
            case HYBRID_LINK:
                return new PaymentHybridLinkViewCreator(context).create(parameterModel);
            // LABEL, SECTION_LABEL and POPUP_CONTENT all give a plain LabelField with the same
            // text and value.
            case LABEL:
            case SECTION_LABEL:
            case POPUP_CONTENT:
                return createLabel(new LabelField(context), parameterModel);
            case HIDDEN:
                // HiddenLabelField goes through createLabel, so it gets the same label text and
                // value as a visible label.
                return createLabel(new HiddenLabelField(context), parameterModel);
            // BOLD_LABEL, INFO and ICON pass the whole parameter to setValue, while ADDRESS and
            // CARD_SUMMARY pass only its value.
            case BOLD_LABEL: {
                BoldDataLabelField field = new BoldDataLabelField(context);
                field.setTag(parameterModel);
                field.setValue(parameterModel);
                return field;
            }
            case INFO: {
                CollapsibleInfoField field = new CollapsibleInfoField(context, null);
                field.setTag(parameterModel);
                field.setValue(parameterModel);
                return field;
            }
            case ICON: {
                ImageViewField field = new ImageViewField(context);
                field.setTag(parameterModel);
                field.setValue(parameterModel);
                return field;
            }
            case ADDRESS: {
                AddressView field = new AddressView(context);
                field.setTag(parameterModel);
                field.setValue(parameterModel.getValue());
                return field;
            }
            case CARD_SUMMARY: {
                CardSummaryView field = new CardSummaryView(context);
                field.setTag(parameterModel);
                field.setValue(parameterModel.getValue());
                return field;
            }
            // Every constant of the enum has a case above, so this branch is reached only by a
            // constant without one.
            default:
                return null;
        }
    }

    /**
     * The display label becomes the button text; no click handling is attached here.
     */
    private CustomActionButton createButton(StateParameterModel parameterModel) {
        CustomActionButton button = new CustomActionButton(context);
        button.setTag(parameterModel);
        button.setText(parameterModel.getDisplayLabel());
        return button;
    }

    /**
     * Returns the label it was given, so LabelField and any subclass of it, such as
     * HiddenLabelField, can share this setup. The display label becomes the text, and the value is
     * set separately.
     */
    private LabelField createLabel(LabelField label, StateParameterModel parameterModel) {
        label.setTag(parameterModel);
        label.setText(parameterModel.getDisplayLabel());
        label.setValue(parameterModel.getValue());
        return label;
    }

    /**
     * A required field must be filled; a field with length bounds must keep within them; a
     * parameter whose possible values are one text must match it as a pattern.
     */
    private CustomTextInputEditText createTextField(StateParameterModel parameterModel) {
        CustomTextInputEditText textField = new CustomTextInputEditText(context);
        textField.setTag(parameterModel);
        // The display label is used as the hint, not as preset text.
        textField.setHint(parameterModel.getDisplayLabel());
        textField.setOptional(parameterModel.isOptionalField());
        // A max length of zero or less adds no filter. A max length of 16 stops typing at 16
        // characters.
        if (parameterModel.getMaxLength() > 0) {
            // setFilters replaces any filters the field already had.
            textField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(parameterModel.getMaxLength())});
        }
        List<TextViewValidator> validators = new ArrayList<>();
        // Only required fields get the empty check, so an optional field may be left blank.
        if (!parameterModel.isOptionalField()) {
            validators.add(new EmptyTextValidator(textField));
        }
        // The filter above caps only the upper bound; the minimum length is enforced only by this
        // validator.
        if (parameterModel.shouldValidateLength()) {
            validators.add(new TextLengthValidator(textField, parameterModel.getMinLength(), parameterModel.getMaxLength()));
        }
        // Possible values given as a single String are used as a pattern; a list or any other type
        // adds no pattern validator.
        if (parameterModel.getValidPossibleValues() instanceof String) {
            validators.add(new PatternTextValidator(textField, (String) parameterModel.getValidPossibleValues()));
        }
        // The array keeps the order empty, length, pattern; when no rule applies, an empty array
        // is set.
        textField.setValidators(validators.toArray(new TextViewValidator[0]));
        // A null value leaves the field blank instead of setting null on it.
        if (parameterModel.getValue() != null) {
            textField.setValue(parameterModel.getValue());
        }
        // The field takes its parent's full width and only the height its content needs.
        textField.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return textField;
    }
}
