package com.beltera.mcs.push.model;

import java.io.Serializable;

/**
 * The payload of a push notification: its picture, the merchant type that stands in for a missing
 * picture, and its text as HTML.
 */
public class PushNotificationModel implements Serializable {

    private String imageUrl;
    private String merchantTypeCode;
    private String messageHtml;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMerchantTypeCode() {
        return merchantTypeCode;
    }

    public String getMessageHtml() {
        return messageHtml;
    }
}
