/*
 * Minimal reply holding only a DcsResponseStatus, read through one getter and with no setter.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

public class DcsResponse {

    private DcsResponseStatus status;

    public DcsResponseStatus getStatus() {
        return status;
    }
}
