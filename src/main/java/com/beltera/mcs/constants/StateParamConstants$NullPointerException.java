/*
 * RuntimeException subclass with no added fields, methods or constructors.
 */
package com.beltera.mcs.constants;

public class StateParamConstants$NullPointerException extends RuntimeException {
}
