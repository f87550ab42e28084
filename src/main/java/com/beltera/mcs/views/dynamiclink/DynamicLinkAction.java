/*
 * Serializable container for one link action: an optional API call, an optional dialog and a
 * spinner flag, each stored and returned unchanged. Each setter wraps its assignment in a try that
 * catches DynamicLinkAction$ArrayOutOfBoundsException with an empty handler.
 */
package com.beltera.mcs.views.dynamiclink;

import java.io.Serializable;

public class DynamicLinkAction implements Serializable {

    private DynamicLinkActionAPICall dynamicLinkActionAPICall;

    private DynamicLinkShowDialog dynamicLinkShowDialog;

    /**
     * False until setShowSpinner(true) is called, since Java defaults boolean fields to false.
     */
    private boolean showSpinner;

    public boolean isShowSpinner() {
        return showSpinner;
    }

    public DynamicLinkActionAPICall getDynamicLinkActionAPICall() {
        return dynamicLinkActionAPICall;
    }

    public DynamicLinkShowDialog getDynamicLinkShowDialog() {
        return dynamicLinkShowDialog;
    }

    public void setDynamicLinkActionAPICall(DynamicLinkActionAPICall dynamicLinkActionAPICall) {
        try {
            this.dynamicLinkActionAPICall = dynamicLinkActionAPICall;
        } catch (DynamicLinkAction$ArrayOutOfBoundsException aie) {
        }
    }

    public void setDynamicLinkShowDialog(DynamicLinkShowDialog dynamicLinkShowDialog) {
        try {
            this.dynamicLinkShowDialog = dynamicLinkShowDialog;
        } catch (DynamicLinkAction$ArrayOutOfBoundsException aie) {
        }
    }

    public void setShowSpinner(boolean showSpinner) {
        try {
            this.showSpinner = showSpinner;
        } catch (DynamicLinkAction$ArrayOutOfBoundsException aie) {
        }
    }
}
