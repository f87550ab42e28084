/*
 * Builds a card entry text field from a state parameter model. It copies the label, length limits
 * and optional flag onto the field and gives it a full-width layout with margins taken from
 * dimension resources.
 */
package com.beltera.mcs.dynamicworkflow.views.creator;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.beltera.mcs.DimenRes;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.textfields.CardEntryView;

public class CardEntryViewCreator extends ViewCreator<CardEntryView, StateParameterModel> {
    private Context context;

    CardEntryViewCreator(Context context) {
        this.context = context;
    }

    public CardEntryView create(StateParameterModel parameterModel) {
        CardEntryView textView = new CardEntryView(context);

        // The tag links the widget back to the parameter model it was built from.
        textView.setTag(parameterModel);
        textView.setHintText(parameterModel.getDisplayLabel());
        // Input filtering and formatting are both driven by the parameter's maximum length.
        textView.setFilterAndFormatter(parameterModel.getMaxLength());
        textView.setLengthLimits(parameterModel.getMinLength(), parameterModel.getMaxLength());
        // The optional flag comes straight from the model, so an optional parameter gives a field
        // that may be left empty.
        textView.setOptional(parameterModel.isOptionalField());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int insetEnds = (int) context.getResources().getDimension(DimenRes.dim_14dp);
        int insetTop = 0;
        int insetBottom = (int) context.getResources().getDimension(DimenRes.dim_16dp);

        layoutParams.setMargins(insetEnds, insetTop, insetBottom, 0);

        textView.setLayoutParams(layoutParams);

        return textView;
    }
}
