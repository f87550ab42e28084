package com.beltera.mcs.views;

/**
 * Unchecked, with no message or cause; BaseDrawerActivity catches and discards it.
 */
public class BaseActivity$Exception extends RuntimeException {}
