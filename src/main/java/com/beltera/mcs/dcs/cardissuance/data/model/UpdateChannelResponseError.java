/*
 * Unchecked exception type carrying no data beyond its class.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

public class UpdateChannelResponseError extends RuntimeException {
}
