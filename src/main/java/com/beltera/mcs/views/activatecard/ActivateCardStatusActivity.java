package com.beltera.mcs.views.activatecard;

import com.beltera.mcs.views.fraudalert.FraudAlertStatusActivity;

/** A page of the card activation workflow, shown like the other workflow status pages. */
public class ActivateCardStatusActivity extends FraudAlertStatusActivity {
}
