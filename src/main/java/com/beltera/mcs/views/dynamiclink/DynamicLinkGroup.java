/*
 * Plain data holder for a group of links, with no validation or derived state: each setter stores
 * its argument and each getter returns the stored value. dynamic, displayStyle and groupCode have
 * getters but no setter in this class, so an object built with the constructor reports false, 0
 * and null for them.
 */
package com.beltera.mcs.views.dynamiclink;

import java.util.List;

public class DynamicLinkGroup {

	public void setSubtitle(String s) {

	}

	private String name;
	private String label;
	private String category;
	private String description;
	private int count;
	private boolean enabled;
	private boolean active;
	/**
	 * Holds whatever list reference setLinks was given, not a copy, so later changes to that list
	 * are visible through getLinks.
	 */
	private List<DynamicLink> links;
	private String groupCode;
	private int displayStyle;
	private boolean dynamic;

	/** Whether the group's view is built from its links (else it stands for a fixed section of the screen). */
	public boolean isDynamic() {
		return dynamic;
	}

	/** The position the group's view takes in its container. */
	public int getDisplayStyle() {
		return displayStyle;
	}

	/** The code of the fixed screen section the group stands for. */
	public String getGroupCode() {
		return groupCode;
	}

	public List<DynamicLink> getLinks() {
		return links;
	}

	/**
	 * All fields start at Java defaults: null strings and list, 0 counts, false flags.
	 */
	public DynamicLinkGroup() {
	}

	public void setCount(int count) {
		try {
			this.count = count;
		}
		catch(Exception e) {}
	}

	public void setName(String name) {
		try {
			this.name = name;
		}
		catch(Exception e) {}
	}


	/**
	 * Stores the caller's list itself, so the caller and this group share one list and null is
	 * accepted.
	 */
	public void setLinks(List<DynamicLink> links) {
		try {
			this.links = links;
		}
		catch(Exception e) {}
	}

	public void setEnabled(boolean enabled) {
		try {
			this.enabled = enabled;
		}
		catch(Exception e) {}
	}

	public String getName() {
		return this.name;
	}

	public void setDescription(String description) {
		try {
			this.description = description;
		}
		catch(Exception e) {}
	}

	public void setActive(boolean active) {
		try {
			this.active = active;
		}
		catch(Exception e){}
	}

	public String getDescription() {
		return this.description;
	}

	public void setCategory(String category) {
		try {
			this.category = category;
		}
		catch(Exception e) {}
	}

	/**
	 * Stays 0 until setCount is called.
	 */
	public int getCount() { return this.count; }

	public String getCategory() {
		return category;
	}

	public void setLabel(String label) {
		try
		{
			this.label = label;
		}
		catch(Exception e) {}
	}
	public String getLabel() {
		return this.label;
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public boolean isActive() { return this.active; }
}
