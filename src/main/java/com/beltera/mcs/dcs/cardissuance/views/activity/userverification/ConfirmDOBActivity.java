package com.beltera.mcs.dcs.cardissuance.views.activity.userverification;

import com.beltera.mcs.StringResourceIds;

/**
 * The user confirms identity by entering the DOB; it is verified like a security token.
 */
public class ConfirmDOBActivity extends VerificationTokenActivity {

    @Override
    protected int getTitleRes() {
        return StringResourceIds.dcs_confirm_dob_title;
    }

    @Override
    protected int getInfoRes() {
        return StringResourceIds.dcs_confirm_dob_info_text;
    }

    @Override
    protected int getHintRes() {
        return StringResourceIds.dcs_confirm_dob_hint_text;
    }
}
