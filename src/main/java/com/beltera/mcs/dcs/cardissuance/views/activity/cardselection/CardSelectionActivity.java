/*
 * Runs the card selection step. The base builds the info text and button, initViews adds a pager
 * between them, and onAfterInit asks the presenter for the product list, whose reply fills the
 * pager. The button makes the presenter submit the card details. onBaseResponse then either
 * continues the journey through ApplicationFlowManager or hides progress and shows the server's
 * message.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.cardselection;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.beltera.mcs.DimenRes;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.dcs.api.ResponseMessageHelper;
import com.beltera.mcs.dcs.api.ResponseSuccessChecker;
import com.beltera.mcs.dcs.cardissuance.controller.CardSelectionPresenter;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductListResponse;
import com.beltera.mcs.dcs.cardissuance.manager.ApplicationFlowManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsStepActivity;
import com.beltera.mcs.dcs.cardissuance.views.adapter.CardChoicePagerAdapter;
import com.beltera.mcs.dcs.cardissuance.views.interfaces.ProductSelectionViewListener;

/**
 * The card selection step: the cards offered to the user are paged through; continuing sends the
 * card details, and the journey goes on once the server has them.
 */
public class CardSelectionActivity extends DcsStepActivity implements ProductSelectionViewListener {

    private CardSelectionPresenter presenter;
    private ViewPager cardPager;

    @Override
    protected int getTitleRes() {
        return StringResourceIds.dcs_product_type_screen_title;
    }

    @Override
    protected int getInfoRes() {
        return StringResourceIds.dcs_apply_product_text;
    }

    @Override
    protected int getButtonRes() {
        return StringResourceIds.app_global_continue_text;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The presenter is created after the base views and before onAfterInit, so
        // requestProductList finds it set.
        presenter = new CardSelectionPresenter(this, this);
        cardPager = new ViewPager(this);
        // A ViewPager that hosts fragment pages needs a view id for its container, so one is
        // generated.
        cardPager.setId(View.generateViewId());
        // Inserting at index 1 puts the pager after the info text and pushes the button to index
        // 2; its height comes from the card_height dimension.
        root.addView(cardPager, 1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(DimenRes.card_height)));
    }

    @Override
    public void onAfterInit() {
        presenter.requestProductList();
    }

    @Override
    protected void onButtonClicked() {
        presenter.submitCardDetails();
    }

    @Override
    public void onProductListReceived(ProductListResponse response) {
        // Each reply installs a new adapter, replacing any earlier pages.
        cardPager.setAdapter(new CardChoicePagerAdapter(getSupportFragmentManager(), response.getResponseDataList()));
    }

    @Override
    public void onBaseResponse(BaseDcsResponse response) {
        if (ResponseSuccessChecker.isSuccessful(response)) {
            // The screen is passed as the context and as the ConfirmationCallBack, whose onConfirm
            // in the step base hides loading.
            ApplicationFlowManager.getInstance().continueFlow(this, this);
        } else {
            hideProgress();
            // On failure with no user message, progress is hidden and nothing else is shown.
            String message = ResponseMessageHelper.extractUserMessage(response);
            if (message != null)
                showToast(message);
        }
    }
}
