/*
 * Status detail of a reply: a code, an HTTP code and a message, all held as strings with getters
 * only.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

public class DcsResponseStatus {

    private String code;

    private String httpCode;

    private String message;

    public String getCode() {
        return code;
    }

    public String getHttpCode() {
        return httpCode;
    }

    public String getMessage() {
        return message;
    }
}
