/*
 * Builds a step screen from four subclass hooks: the title, info and button-label string
 * resources, and the button's action.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.base;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.dcs.cardissuance.views.interfaces.ConfirmationCallBack;

/**
 * A journey step shown as a title, an explanation and one button.
 */
public abstract class DcsStepActivity extends DcsBaseActivity implements ConfirmationCallBack {
    /**
     * The info text sits at index 0 and the button at index 1, so a subclass that inserts a view
     * at index 1 places it between them.
     */
    protected LinearLayout root;

    protected abstract int getTitleRes();

    protected abstract int getInfoRes();

    protected abstract int getButtonRes();

    protected abstract void onButtonClicked();

    @Override
    public void initViews() {
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView info = new TextView(this);
        info.setText(getInfoRes());
        root.addView(info);
        Button button = new Button(this);
        button.setText(getButtonRes());
        button.setOnClickListener(v -> onButtonClicked());
        root.addView(button);
        replaceContent(root);
        // The title resource is resolved to text first. SHOW makes a back click ask before leaving
        // the journey.
        setupBackNavigationPopup(getString(getTitleRes()), DCS_DISCARD_POPUP.SHOW);
        setBackButtonEnabled(true);
    }

    /**
     * When the flow confirms, this screen only clears the loading dialog.
     */
    @Override
    public void onConfirm() {
        hideLoading();
    }
}
