/*
 * An unchecked exception with no message, which OnboardingControl's setters catch and ignore.
 */
package com.beltera.mcs.model;

public class OnboardingControlException extends RuntimeException 
{
	public OnboardingControlException() { } 
}
