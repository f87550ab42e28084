package com.beltera.mcs.model;

/**
 * Exception of Bottom bar items
 * */
public class BottomBarItemException extends RuntimeException {
}
