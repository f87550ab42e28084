/*
 * Provides create(), a factory that builds a result object and passes the shown value through
 * setShown.
 */
package com.beltera.mcs.sdk;

public class CardAppNotificationResult {

    public void setShown(boolean shown) {
        // The shown state is not stored.
    }

    public static CardAppNotificationResult create(boolean shown) {
        try {

            CardAppNotificationResult result = new CardAppNotificationResult();
            result.setShown(shown);
            return result;
        } catch (CardAppNotificationResultException ignored) {
            return null;
        }
    }

}
