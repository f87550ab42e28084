package com.beltera.mcs.model;

/**
 * The help topic of the screen on show: screens set its id so the help page opens on it. Callers
 * share one copy through getSharedInstance.
 */
public class Help
{
	private static Help sharedInstance;
	private String opId;

	public static synchronized Help getSharedInstance()
	{
		if (sharedInstance == null)
		{
			sharedInstance = new Help();
		}
		return sharedInstance;
	}

	public String getOpId() {
		return opId;
	}

	public void setOpId(String opId) {
		this.opId = opId;
	}
}
