package com.beltera.mcs.model;

/**
 * Alert type exception
 * */
public class AlertTypeException extends RuntimeException {
}
