/*
 * Builds a password field with a visual aid from a state parameter model. It applies the label,
 * optional flag and length rules, adds password guidelines from the app utilities, and lays the
 * field out at full width with resource-based side margins.
 */
package com.beltera.mcs.dynamicworkflow.views.creator;

import android.content.Context;
import android.text.InputFilter;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.beltera.mcs.DimenRes;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.PasswordViewWithVisualAid;
import com.beltera.mcs.utils.OnDotAppUtils;

/**
 * We expose the creation of a password field view.
 */
public class PasswordViewCreator extends ViewCreator<PasswordViewWithVisualAid, StateParameterModel> {
    private final Context context;

    public PasswordViewCreator(Context context) {
        this.context = context;
    }

    public PasswordViewWithVisualAid create(StateParameterModel parameterModel) {

        PasswordViewWithVisualAid passwordField = new PasswordViewWithVisualAid(context);
        passwordField.setHintText(parameterModel.getDisplayLabel());
        // The tag links the field back to the parameter model it was built from.
        passwordField.setTag(parameterModel);
        passwordField.setOptional(parameterModel.isOptionalField());

        // The validator checks both bounds after entry, while the filter below only caps typing at
        // the maximum. For example, with min 8 and max 16, a seventeenth character cannot be typed
        // and a five-character entry fails validation.
        passwordField.setLengthValidator(parameterModel.getMinLength(), parameterModel.getMaxLength());

        InputFilter[] filters = new InputFilter[1];
        InputFilter.LengthFilter filter = new InputFilter.LengthFilter(parameterModel.getMaxLength());

        filters[0] = filter;
        // setFilters replaces the field's filters with this single length filter.
        passwordField.setFilters(filters);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int insetEnds = (int) context.getResources().getDimension(DimenRes.dim_16dp);
        int insetTop = (int) context.getResources().getDimension(DimenRes.dim_14dp);

        layoutParams.setMargins(insetTop, 0, insetEnds, 0);

        passwordField.setLayoutParams(layoutParams);

        // The guideline text is read through the context this creator was given.
        passwordField.setPwdGuideLines(OnDotAppUtils.getPasswordGuidelines(context));

        return passwordField;
    }
}
