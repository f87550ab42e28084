/*
 * Unchecked exception with only the implicit no-argument constructor and no state.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

public class PushProvisioningPayloadRequestError extends RuntimeException {
}
