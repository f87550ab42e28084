/*
 * An unchecked exception that adds nothing to RuntimeException.
 */
package com.beltera.mcs.spendinsights.database.convertors;

public class InsightsTypeConverterException extends RuntimeException {
}
