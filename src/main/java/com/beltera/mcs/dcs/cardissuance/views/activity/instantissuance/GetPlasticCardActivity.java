package com.beltera.mcs.dcs.cardissuance.views.activity.instantissuance;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.dcs.cardissuance.manager.ApplicationFlowManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsStepActivity;

/**
 * Offers the plastic card after the instant card is issued; continuing reports the step to the
 * server, and the journey goes on once it is recorded.
 */
public class GetPlasticCardActivity extends DcsStepActivity {

    @Override
    protected int getTitleRes() {
        return StringResourceIds.dcs_send_plastic_card_text;
    }

    @Override
    protected int getInfoRes() {
        return StringResourceIds.dcs_plastic_card_sub_text;
    }

    @Override
    protected int getButtonRes() {
        return StringResourceIds.app_global_continue_text;
    }

    @Override
    protected void onButtonClicked() {
        showLoadingDialog(this);
        ApplicationFlowManager.getInstance().requestDcsStatus(this, this);
    }
}
