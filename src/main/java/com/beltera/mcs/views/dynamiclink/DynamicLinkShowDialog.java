/*
 * Serializable set of dialog texts: a title, a description, and positive and negative button
 * labels. Values, null included, are stored and returned exactly as given, and nothing here
 * formats, checks or shows them. Each setter wraps its assignment in a try that catches
 * DynamicLinkShowDialog$NullPointerException with an empty handler.
 */
package com.beltera.mcs.views.dynamiclink;

import java.io.Serializable;

public class DynamicLinkShowDialog implements Serializable {

    /**
     * All four fields stay null until set, so readers must handle absent text.
     */
    private String actionDescription;

    private String actionNegativeButtonLabel;

    /**
     * Independent of actionNegativeButtonLabel; either label can be null while the other is set.
     */
    private String actionPositiveButtonLabel;

    private String actionTitle;

    public String getActionDescription() {
        return actionDescription;
    }

    public String getActionNegativeButtonLabel() {
        return actionNegativeButtonLabel;
    }

    public String getActionPositiveButtonLabel() {
        return actionPositiveButtonLabel;
    }

    public String getActionTitle() {
        return actionTitle;
    }

    public void setActionDescription(String actionDescription) {
        try {
            this.actionDescription = actionDescription;
        } catch (DynamicLinkShowDialog$NullPointerException aie) {
        }
    }

    public void setActionNegativeButtonLabel(String actionNegativeButtonLabel) {
        try {
            this.actionNegativeButtonLabel = actionNegativeButtonLabel;
        } catch (DynamicLinkShowDialog$NullPointerException aie) {
        }
    }

    public void setActionPositiveButtonLabel(String actionPositiveButtonLabel) {
        try {
            this.actionPositiveButtonLabel = actionPositiveButtonLabel;
        } catch (DynamicLinkShowDialog$NullPointerException aie) {
        }
    }

    public void setActionTitle(String actionTitle) {
        try {
            this.actionTitle = actionTitle;
        } catch (DynamicLinkShowDialog$NullPointerException aie) {
        }
    }
}
