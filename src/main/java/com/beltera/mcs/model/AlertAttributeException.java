package com.beltera.mcs.model;

/**
 * Exception for alert attribute
 * */
public class AlertAttributeException extends RuntimeException {
}
