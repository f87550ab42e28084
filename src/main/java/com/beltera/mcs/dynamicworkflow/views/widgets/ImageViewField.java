/*
 * Shows an icon chosen by the state parameter key of the StateParameterModel given to setValue.
 * The key is mapped through StateParameterName.get; a recognized name gets a circular background
 * plus the padding and drawable for its case, and any other name clears the image. getValue always
 * returns null, so the widget only displays.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.beltera.mcs.dynamicworkflow.common.constant.StateParameterName;
import com.beltera.mcs.dynamicworkflow.views.models.StateParameterModel;
import com.beltera.mcs.dynamicworkflow.views.widgets.core.ValueWidget;
import com.beltera.mcs.DimenRes;
import com.beltera.mcs.DrawableIds;
import com.beltera.mcs.views.customruntimeviews.OndotBrandedNormalImageView;

import androidx.core.content.ContextCompat;

/**
 * to support icon field
 *
 */
public class ImageViewField extends OndotBrandedNormalImageView implements ValueWidget {



    public ImageViewField(Context context)
    {
        super(context);
    }

    public ImageViewField(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ImageViewField(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public void setValue(Object o) {
        if (o != null)
        {
            // Any non-null value that is not a StateParameterModel throws ClassCastException here;
            // nothing in this method catches it.
            final StateParameterName param = StateParameterName.get( ((StateParameterModel) o).getStateParamKey() );

            // An unmapped key gives null, leaving background, padding and image unchanged.
            if (param != null)
            {
                // getDimension returns pixels as a float; the cast truncates toward zero.
                final int PADDING_START = (int) (getResources().getDimension(DimenRes.dim_16dp));
                final int PADDING_END = PADDING_START;
                final int PADDING_TOP_BOTTOM = (int) (getResources().getDimension(DimenRes.dim_25dp));

                // Set before the switch, so the default case keeps the circle background too.
                setBackgroundResource(DrawableIds.location_permission_circle_background);

                switch (param)
                {
                    case PAYMENT_PAY_ICON:

                        // Left and right get 16dp, top and bottom 25dp.
                        setPadding(PADDING_START, PADDING_TOP_BOTTOM,
                            PADDING_END, PADDING_TOP_BOTTOM);

                        setImageDrawable( ContextCompat.getDrawable(getContext(), DrawableIds.payment_payoff_onetime_icon));
                        break;

                    case PAYMENT_AUTO_PAY_ICON:

                        // All four sides get 16dp.
                        setPadding(PADDING_START, PADDING_START,
                                PADDING_END, PADDING_END);

                        setImageDrawable( ContextCompat.getDrawable(getContext(), DrawableIds.payment_payoff_autopay_icon));
                        break;

                    case ENROLLMENT_ICON:

                        // Left, top and bottom get 16dp and right gets 25dp, since setPadding
                        // takes left, top, right, bottom.
                        setPadding(PADDING_START, PADDING_END,
                                PADDING_TOP_BOTTOM, PADDING_END);

                        setImageDrawable( ContextCompat.getDrawable(getContext(), DrawableIds.enrollment_icon));
                        break;

                    default:

                        // Replaces any icon set by an earlier call.
                        setImageResource(DrawableIds.null_selector);

                }

            }
        }
    }
}
