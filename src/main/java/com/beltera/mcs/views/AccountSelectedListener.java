package com.beltera.mcs.views;

import android.view.View;
import android.widget.AdapterView;

/**
 * Account picked for a check deposit: keeps its value as the selected account and re-checks
 * whether the capture may start.
 */
class AccountSelectedListener implements AdapterView.OnItemSelectedListener {

    final DepositCheckCaptureHome home;

    AccountSelectedListener(DepositCheckCaptureHome home) {
        this.home = home;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (home.accountLabels != null && position < home.accountLabels.size()) {
            home.frontImagePath = home.accountLabels.get(position);
            DepositCheckCaptureHome.setSelectedAccount(home.frontImagePath);
        }
        home.updateSubmitState();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        home.updateSubmitState();
    }
}
