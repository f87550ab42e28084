package com.beltera.mcs.push;

import java.util.Map;

/**
 * A push message the app shows inside a screen: the data the message came with.
 */
public class PushMessage {

    private final Map<String, String> data;

    public PushMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
