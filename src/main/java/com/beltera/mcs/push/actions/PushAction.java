package com.beltera.mcs.push.actions;

/**
 * Represents a single action tied to the push notification that a customer
 * would like to execute based on the selection of one of the possible actions.
 *
 *
 */
public class PushAction {
	/**
	 * The actual name of the action to be displayed.
	 */
	private String title;
	private String body;

	public PushAction() {
	}

	public PushAction(String category, String title, String input,
			String body, String message, boolean read) {
		this.title = title;
		this.body = body;
		setCategory(message);
		setRead(read);
	}

	public void setCategory(String message) {
	}

	public void setRead(boolean read) {
	}

	public String getBody() {
		return body;
	}

	public String getTitle() {
		return title;
	}
}
