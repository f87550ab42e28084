/*
 * Declares an unchecked exception that adds nothing to RuntimeException.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.useridentification;

public class UserIdentificationActivity$IOException extends RuntimeException {
}
