package com.beltera.mcs.model.pushprovisioning;

/**
 * The decoded wallet part of a push-provisioning answer (read with Gson): the opaque payment
 * card data.
 */
public class OPCResponse {
    private String opc;

    public String getOpc() {
        return opc;
    }
}
