/*
 * Checks that two AlertType objects with the same alert fields but different list positions count
 * as one member of a set.
 */
package com.beltera.mcs.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/** An alert type is the same alert wherever a list shows it. */
@RunWith(RobolectricTestRunner.class)
public class AlertTypeTest {

    @Test
    public void theSameAlertAtTwoListPositionsIsKeptOnceInASet() {
        // Same label, description, code, flags and number; only the list positions set afterwards
        // differ.
        AlertType first = new AlertType("Card used abroad", "Alerts on use abroad", "INTL", false, true, 1);
        first.setListPosition(0);
        AlertType second = new AlertType("Card used abroad", "Alerts on use abroad", "INTL", false, true, 1);
        second.setListPosition(3);
        Set<AlertType> alerts = new HashSet<>();

        alerts.add(first);
        alerts.add(second);

        // One entry only: equals and hashCode leave the list position out, so the second add finds
        // a duplicate.
        assertEquals(1, alerts.size());
    }
}
