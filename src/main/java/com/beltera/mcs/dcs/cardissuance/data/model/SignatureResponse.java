/*
 * Adds to BaseDcsResponse a list of SignatureContent entries, which can be read but has no setter.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.List;

public class SignatureResponse extends BaseDcsResponse {
    private List<SignatureContent> responseDataList;

    public List<SignatureContent> getResponseDataList() {
        return responseDataList;
    }
}
