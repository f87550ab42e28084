/*
 * An unchecked exception that adds no fields, constructors or behaviour.
 */
package com.beltera.mcs.dynamicworkflow.views;

public class FormToStateModelConverter$IOException extends RuntimeException {
}
