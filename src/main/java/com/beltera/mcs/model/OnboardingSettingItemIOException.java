/*
 * An unchecked exception with no message, which OnboardingSettingItem's setters and addControls
 * catch and ignore.
 */
package com.beltera.mcs.model;

public class OnboardingSettingItemIOException extends RuntimeException 
{
	public OnboardingSettingItemIOException() { } 
}
