/*
 * Shows the completion message; the button sends the user home as an app user.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.completion;

import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.views.activity.journey.JourneyNavigator;
import com.beltera.mcs.dcs.cardissuance.views.activity.base.DcsStepActivity;

/**
 * The last step: the application is complete and the user goes back home.
 */
public class JourneyCompletionActivity extends DcsStepActivity {

    @Override
    protected int getTitleRes() {
        return StringResourceIds.dcs_application_complete_title;
    }

    @Override
    protected int getInfoRes() {
        return StringResourceIds.dcs_card_issued_success_message;
    }

    @Override
    protected int getButtonRes() {
        return StringResourceIds.dcs_back_to_home;
    }

    @Override
    protected void onButtonClicked() {
        // The screen passes itself twice to navigateByUserType, with the APP_USER type.
        JourneyNavigator.navigateByUserType(this, this, DcsManager.USER_TYPE.APP_USER);
    }
}
