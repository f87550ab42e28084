package com.beltera.mcs.dcs.cardissuance.views.activity.cardselection;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.dcs.cardissuance.manager.ApplicationFlowManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsStepActivity;

/**
 * The card selection step: the user goes on with the offered card.
 */
public class CardSelectionActivity extends DcsStepActivity {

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
    protected void onButtonClicked() {
        showLoadingDialog(this);
        ApplicationFlowManager.getInstance().continueFlow(this, this);
    }
}
