/*
 * Holds three string values that Jackson maps to and from JSON under the keys APPLICATION_NAME,
 * FI_CONTACT and FI_NAME. Each key is declared on the field, the getter and the setter.
 */
package com.beltera.mcs.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * With ignoreUnknown set, a payload that carries keys other than these three still deserializes,
 * and the extra keys are dropped instead of raising an error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdditionalInfo {
    /**
     * The key string is repeated on the field, getter and setter, so renaming it means editing all
     * three in step.
     */
    @JsonProperty("APPLICATION_NAME")

    private String applicationName;
    @JsonProperty("FI_CONTACT")

    private String fICONTACT;
    @JsonProperty("FI_NAME")

    private String fINAME;

    @JsonProperty("APPLICATION_NAME")

    public String getApplicationName() {
        return applicationName;
    }

    @JsonProperty("FI_CONTACT")

    public String getFICONTACT() {
        return fICONTACT;
    }

    @JsonProperty("FI_NAME")

    public String getFINAME() {
        return fINAME;
    }

    @JsonProperty("APPLICATION_NAME")

    public void setApplicationName(String applicationName) {
        try {
            this.applicationName = applicationName;
        } catch(AdditionalInfoException ex){
        }
    }

    @JsonProperty("FI_CONTACT")

    public void setFICONTACT(String fICONTACT) {
        try {
            this.fICONTACT = fICONTACT;
        } catch(AdditionalInfoException ex){
        }
    }

    @JsonProperty("FI_NAME")

    public void setFINAME(String fINAME) {
        try {
            this.fINAME = fINAME;
        } catch(AdditionalInfoException ex){
        }
    }
}
