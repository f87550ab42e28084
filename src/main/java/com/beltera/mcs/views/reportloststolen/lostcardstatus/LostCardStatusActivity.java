package com.beltera.mcs.views.reportloststolen.lostcardstatus;

import com.beltera.mcs.views.fraudalert.FraudAlertStatusActivity;

/** A page of the lost/stolen card workflow (and its status once reported), shown like the other workflow status pages. */
public class LostCardStatusActivity extends FraudAlertStatusActivity {
}
