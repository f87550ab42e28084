package com.beltera.mcs.push.model;

/**
 * What an in-app notification is about: the type of its push and the item it refers to.
 */
public class InAppNotificationData {

    private final String pushType;
    private final String refId;

    public InAppNotificationData(String pushType, String refId) {
        this.pushType = pushType;
        this.refId = refId;
    }

    public String getPushType() {
        return pushType;
    }

    public String getRefId() {
        return refId;
    }
}
