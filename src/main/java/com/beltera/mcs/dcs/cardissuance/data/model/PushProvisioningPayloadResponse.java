/*
 * Holds a push-provisioning payload reply: on top of DcsResponse it exposes a content object
 * holding a single JWE string, readable but not settable.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

public class PushProvisioningPayloadResponse extends DcsResponse {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        String encryptedPaymentInstrumentJWE;

        public String getEncryptedPaymentInstrumentJWE() {
            return encryptedPaymentInstrumentJWE;
        }
    }
}
