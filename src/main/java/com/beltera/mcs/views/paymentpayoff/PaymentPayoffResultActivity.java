package com.beltera.mcs.views.paymentpayoff;

import com.beltera.mcs.views.fraudalert.FraudAlertStatusActivity;

/** The result page of a payment workflow (one-time, autopay, cancel), shown like the other workflow status pages. */
public class PaymentPayoffResultActivity extends FraudAlertStatusActivity {
}
