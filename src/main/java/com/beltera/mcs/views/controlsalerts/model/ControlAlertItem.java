/*
 * Immutable page descriptor that pairs a tab title and a ControlsAlertsFragment.Type with the
 * ControlAlertData the page shows. Two items are equal only when title and type match and both
 * hold the very same payload object, so a rebuilt payload makes an item unequal even when its
 * content is identical.
 */
package com.beltera.mcs.views.controlsalerts.model;

import com.beltera.mcs.views.controlsalerts.ControlsAlertsFragment;

import java.util.Objects;

/** One page of the controls and alerts pager: its tab title, its kind and the card data it shows. */
public class ControlAlertItem {

    private final String title;
    private final ControlsAlertsFragment.Type type;
    private final ControlAlertData payload;

    public ControlAlertItem(String title, ControlsAlertsFragment.Type type, ControlAlertData payload) {
        this.title = title;
        this.type = type;
        this.payload = payload;
    }

    public String getTitle() {
        return title;
    }

    public ControlsAlertsFragment.Type getType() {
        return type;
    }

    public ControlAlertData getPayload() {
        return payload;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ControlAlertItem)) {
            return false;
        }
        ControlAlertItem that = (ControlAlertItem) o;
        return Objects.equals(title, that.title) && type == that.type && payload == that.payload;
    }

    @Override
    public int hashCode() {
        // The payload is left out of the hash; equal items always share title and type, so equal
        // items still have equal hashes.
        return Objects.hash(title, type);
    }
}
