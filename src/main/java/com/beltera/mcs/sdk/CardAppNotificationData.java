package com.beltera.mcs.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A push notification handed to the host app: its notification id and its data.
 */
public class CardAppNotificationData implements Serializable {

    private final int id;
    private final HashMap<String, String> data;

    public CardAppNotificationData(int id, Map<String, String> data) {
        this.id = id;
        this.data = data == null ? null : new HashMap<>(data);
    }

    public int getId() {
        return id;
    }

    public Map<String, String> getData() {
        return data;
    }
}
