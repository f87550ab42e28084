package com.beltera.mcs.model;

/**
 * Alert category exception
 * */
public class AlertCategoryException extends RuntimeException {

}
