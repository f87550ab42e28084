package com.beltera.mcs.dcs.cardissuance.views.activity.instantissuance;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.dcs.cardissuance.manager.ApplicationFlowManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsStepActivity;

/**
 * The step shown while the card is being issued.
 */
public class IssuanceProcessingActivity extends DcsStepActivity {

    @Override
    protected int getTitleRes() {
        return StringResourceIds.dcs_instant_issuance_status_screen_title;
    }

    @Override
    protected int getInfoRes() {
        return StringResourceIds.dcs_issuance_processing_view_info;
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
