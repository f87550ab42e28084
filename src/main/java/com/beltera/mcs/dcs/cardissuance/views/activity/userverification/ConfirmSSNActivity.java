package com.beltera.mcs.dcs.cardissuance.views.activity.userverification;

import com.beltera.mcs.StringResourceIds;

/**
 * The user confirms identity by entering the SSN; it is verified like a security token.
 */
public class ConfirmSSNActivity extends VerificationTokenActivity {

    @Override
    protected int getTitleRes() {
        return StringResourceIds.dcs_confirm_ssn_title;
    }

    @Override
    protected int getInfoRes() {
        return StringResourceIds.dcs_confirm_ssn_info_text;
    }

    @Override
    protected int getHintRes() {
        return StringResourceIds.dcs_confirm_ssn_hint_text;
    }
}
