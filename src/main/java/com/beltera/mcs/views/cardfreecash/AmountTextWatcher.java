/*
 * Keeps the amount field's clear button and forward focus order in step with the field's text. On
 * every text change it reads the activity's input field directly and shows the clear button only
 * when text is present. While the button is visible, forward focus is routed through it.
 */
package com.beltera.mcs.views.cardfreecash;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.beltera.mcs.ViewIds;

/**
 * Adjust view when text input changes.
 */
class AmountTextWatcher implements TextWatcher {

	final CFCSelectCashAmountActivity activity;

	AmountTextWatcher(CFCSelectCashAmountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		boolean visible = !activity.cashOtherInput.getText().toString().isEmpty();
		activity.setViewVisibility(visible, activity.clearTextButton);
		if (activity.clearTextButton.getVisibility() == View.VISIBLE) {
			activity.cashOtherInput.setNextFocusForwardId(activity.clearTextButton
					.getId());
			activity.clearTextButton.setNextFocusForwardId(ViewIds.layout_info);
		} else {
			// With the button hidden, focus skips straight from the input to the info layout.
			activity.cashOtherInput.setNextFocusForwardId(ViewIds.layout_info);
		}
	}
}
