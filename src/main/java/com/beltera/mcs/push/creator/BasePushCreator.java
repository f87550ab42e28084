/*
 * Holds the title, body, launch intent and payload map shared by the push creators; subclasses
 * fill the package-private fields and callers read them back through the getters.
 */
package com.beltera.mcs.push.creator;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

public abstract class BasePushCreator {
    /**
     * Title and body start as empty strings, so the getters return "" rather than null until a
     * subclass sets them, while intent stays null until assigned.
     */
    String body = "";
    String title = "";
    Map<String, String> data;
    Context context;
    Intent intent;

    public BasePushCreator(Context context, Map<String, String> data) {
        this.data = data;
        this.context = context;
    }

    public String getBody() {
        return body;
    }

    public String getTitle() {
        return title;
    }

    public Intent getIntent() {
        return intent;
    }
}
