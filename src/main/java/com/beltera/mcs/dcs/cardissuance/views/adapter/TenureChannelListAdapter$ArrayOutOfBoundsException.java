/*
 * Declares an unchecked exception that adds nothing to RuntimeException.
 */
package com.beltera.mcs.dcs.cardissuance.views.adapter;

public class TenureChannelListAdapter$ArrayOutOfBoundsException extends RuntimeException {
}
