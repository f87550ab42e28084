/*
 * Callbacks for the payoff flow: one to continue, one to cancel, on top of ServiceCallbacks.
 */
package com.beltera.mcs.views.paymentpayoff.support;

import com.beltera.mcs.interfaces.ServiceCallbacks;

public interface PaymentPayoffCallbacks extends ServiceCallbacks
{
    public void onContinue();

    public void onCancelled();
}
