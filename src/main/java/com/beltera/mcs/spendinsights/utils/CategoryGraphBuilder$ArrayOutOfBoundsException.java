/*
 * An unchecked exception with only the default constructor.
 */
package com.beltera.mcs.spendinsights.utils;

public class CategoryGraphBuilder$ArrayOutOfBoundsException extends RuntimeException {
}
