/*
 * Declares an unchecked exception that adds nothing to RuntimeException.
 */
package com.beltera.mcs.dcs.cardissuance.views.activity.useracceptance.singlecard;

public class UserAcceptanceSingleCardActivity$ArrayOutOfBoundsException extends RuntimeException {
}
