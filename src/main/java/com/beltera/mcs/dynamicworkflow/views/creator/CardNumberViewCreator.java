/*
 * Builds a card number text field from a state parameter model. It applies the model's label,
 * length limits and optional flag, and gives the field a full-width layout with resource-based
 * side margins.
 */
package com.beltera.mcs.dynamicworkflow.views.creator;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.beltera.mcs.DimenRes;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CardNumberView;

public class CardNumberViewCreator extends ViewCreator<CardNumberView, StateParameterModel> {
    private Context context;

    CardNumberViewCreator(Context context) {
        this.context = context;
    }

    public CardNumberView create(StateParameterModel parameterModel) {
        CardNumberView textView = new CardNumberView(context);

        textView.setHintText(parameterModel.getDisplayLabel());
        // The tag links the widget back to the parameter model that produced it.
        textView.setTag(parameterModel);
        textView.setFilterAndFormatter(parameterModel.getMaxLength());
        // The minimum and maximum lengths both come from the model; the maximum also drives the
        // filter and formatter on the line above.
        textView.setLengthLimits(parameterModel.getMinLength(), parameterModel.getMaxLength());
        textView.setOptional(parameterModel.isOptionalField());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int insetEnds = (int) context.getResources().getDimension(DimenRes.dim_16dp);
        int insetTop = (int) context.getResources().getDimension(DimenRes.dim_14dp);

        layoutParams.setMargins(insetTop, 0, insetEnds, 0);

        textView.setLayoutParams(layoutParams);

        return textView;
    }
}
