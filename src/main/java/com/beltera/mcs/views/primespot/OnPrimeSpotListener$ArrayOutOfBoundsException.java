/*
 * Empty unchecked exception adding nothing to RuntimeException.
 */
package com.beltera.mcs.views.primespot;

public class OnPrimeSpotListener$ArrayOutOfBoundsException extends RuntimeException
{
}
