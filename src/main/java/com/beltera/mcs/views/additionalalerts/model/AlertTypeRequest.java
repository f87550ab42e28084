/*
 * Plain mutable bean for one alert type in the save request: each setter stores its argument as
 * given and each getter returns it unchanged, with no checks.
 */
package com.beltera.mcs.views.additionalalerts.model;

import com.beltera.mcs.model.AlertAttribute;

import java.util.List;

/**
 * One alert type of a category as sent when the additional alerts are saved.
 */
public class AlertTypeRequest {

    private String alertTypeCode;
    /**
     * Stays 0, like enabled stays false, until its setter runs.
     */
    private int channelBitmap;
    private boolean enabled;
    /**
     * The list reference is kept as passed, so later changes by the caller or through the getter
     * show up in the request; null until set.
     */
    private List<AlertAttribute> alertAttributes;

    public String getAlertTypeCode() {
        return alertTypeCode;
    }

    public void setAlertTypeCode(String alertTypeCode) {
        this.alertTypeCode = alertTypeCode;
    }

    public int getChannelBitmap() {
        return channelBitmap;
    }

    public void setChannelBitmap(int channelBitmap) {
        this.channelBitmap = channelBitmap;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public List<AlertAttribute> getAlertAttributes() {
        return alertAttributes;
    }

    public void setAlertAttributes(List<AlertAttribute> alertAttributes) {
        this.alertAttributes = alertAttributes;
    }
}
