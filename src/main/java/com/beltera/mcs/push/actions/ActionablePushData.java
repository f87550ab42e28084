package com.beltera.mcs.push.actions;

import java.util.Map;

import org.json.JSONArray;

/**
 * Data representing items that are specific to a push notification with
 * actions.
 *
 *
 */
public class ActionablePushData {
	/**
	 * Contains all the actions tied to the push notification
	 */
	private JSONArray actions;
	private String message;
	private boolean enabled;

	public ActionablePushData(String notificationId,
			String subject, String message,
			String attachment, boolean isRead,
			JSONArray actions, Map<String, Object> rawPayload) {
		setTitle(subject);
		this.message = message;
		this.enabled = isRead;
		this.actions = actions;
	}

	public String getMessage() {
		return message;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public JSONArray getActions() {
		return actions;
	}

	public void setTitle(String subject) {
		
	}
}
