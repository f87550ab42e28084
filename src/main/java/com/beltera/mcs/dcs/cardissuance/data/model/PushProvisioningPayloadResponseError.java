/*
 * Unchecked exception type with no fields and no custom constructors.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

public class PushProvisioningPayloadResponseError extends RuntimeException {
}
