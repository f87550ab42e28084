/*
 * Listener receiving a selected PrimeSpotManager.PRIME_SPOT, plus a no-argument onReady callback.
 */
package com.beltera.mcs.views.primespot;

public interface PrimeSpotListener
{
    public void onPrimeSpotSelected(PrimeSpotManager.PRIME_SPOT spot);

    public void onReady();
}
