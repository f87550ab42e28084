package com.beltera.mcs.views;

/**
 * Merchant-type alerts (type 5) or controls (type 6) of a card, opened by ControlsAlertsActivity
 * with the same extras and request code as the transaction-type screen: a checklist of types sent
 * as a bitmask, as TransactionAlertActivity does.
 */
public class MerchantAlertActivity extends TransactionAlertActivity {
}
