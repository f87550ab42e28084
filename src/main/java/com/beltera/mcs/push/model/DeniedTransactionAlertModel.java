package com.beltera.mcs.push.model;

import java.util.List;

/**
 * The payload of a push about a denied transaction: its category, whether the answer should
 * carry the device's location, and the buttons the notification offers.
 */
public class DeniedTransactionAlertModel extends PushNotificationModel {

    private String category;
    private boolean sendLocation;
    private List<ButtonAction> buttonAction;

    public String getCategory() {
        return category;
    }

    public boolean getSendLocation() {
        return sendLocation;
    }

    public List<ButtonAction> getButtonAction() {
        return buttonAction;
    }
}
