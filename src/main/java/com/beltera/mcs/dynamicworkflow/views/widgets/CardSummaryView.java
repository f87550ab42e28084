/*
 * Shows a card summary row. setValue takes a CardSummaryModel and passes its username, the stored
 * Context and the vfUserNames ViewFlipper to OnDotAppUtils.showUserNames, then writes the card
 * type and number text. initView must run first, because it stores the Context and caches the card
 * number TextView that setValue uses.
 */
package com.beltera.mcs.dynamicworkflow.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.dynamicworkflow.views.models.CardSummaryModel;
import com.beltera.mcs.utils.OnDotAppUtils;

public class CardSummaryView extends LinearLayout implements WidgetContract {

    private TextView cardNumberText;
    /**
     * Kept from initView because setValue passes it to OnDotAppUtils.showUserNames.
     */
    private Context context;

    public CardSummaryView(Context context) {
        super(context);
        initView(context);
    }

    public CardSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CardSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Stores the Context, inflates row_card_summary into this layout and looks up txtCardNumber.
     * parseInt("0") is 0, so the inflate branch always runs.
     */
    private void initView(Context context) {
        try {
            View view;
            this.context = context;
            if (Integer.parseInt("0") != 0) {
                view = null;
            } else {
                CardSummaryView rootView = this;
                view = inflate(context, LayoutIds.row_card_summary, rootView);
            }
            this.cardNumberText = (TextView) view.findViewById(ViewIds.txtCardNumber);
        } catch (CardSummaryView$ArrayOutOfBoundsException e) {
        }
    }

    @Override
    public void setValue(Object value) {
        // A non-null value that is not a CardSummaryModel throws ClassCastException at the cast;
        // null does nothing.
        if (value != null) {
            CardSummaryModel model = (CardSummaryModel) value;
            String numberText = "0";
            String fallbackText;
            Context dialogContext;
            int step;
            // Trace with parseInt("0") = 0: dialogContext is this.context and step is 7, so the
            // username is read and step resets to 0. numberText stays "0", so the flipper is found
            // under this view and step becomes 8, which lets the showUserNames call run.
            if (Integer.parseInt("0") != 0) {
                step = 4;
                fallbackText = "0";
                model = null;
                dialogContext = null;
            } else {
                dialogContext = this.context;
                fallbackText = "4";
                step = 7;
            }
            String username;
            LinearLayout rootView;
            if (step != 0) {
                username = model.getUsername();
                step = 0;
                rootView = this;
            } else {
                step += 14;
                rootView = null;
                numberText = fallbackText;
                username = null;
            }
            ViewFlipper vfUserNamesObj;
            if (Integer.parseInt(numberText) != 0) {
                step += 5;
                vfUserNamesObj = null;
            } else {
                vfUserNamesObj = (ViewFlipper) rootView.findViewById(ViewIds.vfUserNames);
                step += 8;
            }
            if (step != 0) {
                OnDotAppUtils.showUserNames(dialogContext, username, vfUserNamesObj, null, true);
            }
            this.cardNumberText.setText(model.getCrdTypeWithNo1());
        }
    }

    @Override
    public Object getValue() {
        return null;
    }

    @Override
    public View getView() {
        return this;
    }
}
