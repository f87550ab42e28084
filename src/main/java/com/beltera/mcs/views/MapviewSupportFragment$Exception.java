/*
 * Declares an unchecked exception type that adds no fields, constructors or behavior.
 */
package com.beltera.mcs.views;

public class MapviewSupportFragment$Exception extends RuntimeException { }
