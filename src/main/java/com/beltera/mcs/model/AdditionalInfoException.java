package com.beltera.mcs.model;

/**
 * Exception for additional info
 * */
public class AdditionalInfoException extends RuntimeException {
}
