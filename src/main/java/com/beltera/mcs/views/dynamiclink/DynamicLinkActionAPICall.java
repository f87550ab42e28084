/*
 * Serializable record of one action call: a URL, an operation id and raw post parameters, stored
 * as given through setters that catch DynamicLinkActionAPICall$IOException.
 */
package com.beltera.mcs.views.dynamiclink;

import java.io.Serializable;

public class DynamicLinkActionAPICall implements Serializable {

    private String actionLinkURL;
    private String opId;
    /**
     * Kept by reference: setPostParams stores the caller's array and getPostParams returns it, so
     * later edits to that array show here.
     */
    private byte[] postParams;

    public String getActionLinkURL() {
        return actionLinkURL;
    }

    public String getOpId() {
        return opId;
    }

    public byte[] getPostParams() {
        return postParams;
    }

    public void setActionLinkURL(String actionLinkURL) {
        try {
            this.actionLinkURL = actionLinkURL;
        } catch (DynamicLinkActionAPICall$IOException iobe) {
        }
    }

    public void setOpId(String opId) {
        try {
            this.opId = opId;
        } catch (DynamicLinkActionAPICall$IOException iobe) {
        }
    }

    public void setPostParams(byte[] postParams) {
        try {
            this.postParams = postParams;
        } catch (DynamicLinkActionAPICall$IOException iobe) {
        }
    }
}
