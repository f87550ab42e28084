package com.beltera.mcs.push.actions;

/**
 * Signals that an error has been reached unexpectedly while parsing the actions
 * data of PN payload
 *
 */
public class ActionablePushData$ParseException extends RuntimeException {

}
