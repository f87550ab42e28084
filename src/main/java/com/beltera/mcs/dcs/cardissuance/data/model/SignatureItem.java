/*
 * Serializable signature entry made of an id, its text content and a terms id, each readable only
 * through a getter.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.io.Serializable;

public class SignatureItem implements Serializable {
    private int id;
    private String content;
    private int termsId;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public int getTermsId() {
        return termsId;
    }
}
