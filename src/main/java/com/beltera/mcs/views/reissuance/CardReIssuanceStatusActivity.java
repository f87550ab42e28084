package com.beltera.mcs.views.reissuance;

import com.beltera.mcs.views.fraudalert.FraudAlertStatusActivity;

/** A page of the card reissuance workflow, shown like the other workflow status pages. */
public class CardReIssuanceStatusActivity extends FraudAlertStatusActivity {
}
