/*
 * An unchecked exception that adds nothing to RuntimeException's behaviour.
 */
package com.beltera.mcs.push.actions;

public class ActionablePushReceiver$ArrayOutOfBoundsException extends RuntimeException {
}
