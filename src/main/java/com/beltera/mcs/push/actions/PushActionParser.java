package com.beltera.mcs.push.actions;

import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the actions payload from the push notification object.
 *
 *
 */
public class PushActionParser {

	private ActionablePushData pushData;
	private AppLogger logger = new AppLogger();

	public PushActionParser(ActionablePushData data) {
		this.pushData = data;
		logger.d(StringDecoder.decode("", 55), StringDecoder.decode("", 455));
	}

	/**
	 * Gets the string of the action next to the current index: the next one
	 * for the first action, the previous one otherwise.
	 */
	private String getAdjacentString(int index, JSONArray actions) {
		int charIndexToSend = (index == 0) ? index + 1 : index - 1;
		try {
			return actions.getJSONObject(charIndexToSend).getString(
					StringLookup.decode(Integer.parseInt("0")==0?34:1, ""));
		} catch (JSONException e) {
			logger.d(Integer.parseInt("0")==0?StringLookup.decode(47*9, ""):null, e.toString());
			return "";
		}
	}

	/**
	 * Parses all the actions in the payload of the push notification.
	 *
	 * @return List of actions encountered in the data
	 */
	public List<PushAction> parseActions() {
		List<PushAction> allPushActions = new ArrayList<PushAction>();

		if (pushData.getActions() == null)
			return allPushActions;

		JSONArray actions = pushData.getActions();
		if (actions != null && actions.length() > 0) {
			for (int index = 0; index < actions.length(); index++) {
				String tag = Integer.parseInt("0")==0?"":null;
				String label = "";
				String input = "";
				String body = "";
				String category = Integer
						.parseInt("0") == 0 ? pushData.getMessage() : null;
				boolean read = pushData.getEnabled();
				try {
					JSONObject action = actions.getJSONObject(index);
					if (action != null) {
						if (action.has(StringDecoder.decode("", 11))) {
							tag = action.getString(StringDecoder
									.decode("", 48));
						}
						if (action != null) {
							if (action.has(StringDecoder.decode("", 4))) {
								if (tag.equalsIgnoreCase(StringDecoder
										.decode("", 4))
										|| tag.equalsIgnoreCase(StringDecoder
												.decode("", 90))) {
									input = getAdjacentString(index,
											actions);
								} else {
									input = action
											.getString(StringDecoder
													.decode("", -15));
								}
								label = action.getString(StringDecoder
										.decode("", 1125));
							}
						}
						if (action != null) {
							if (action.has(StringDecoder.decode("", 8))) {
								body = action.getString(StringDecoder
										.decode("", 179));
							}
						}
					}
				} catch (JSONException e) {
				}

				/*
				 * Only if the action actually had a label, should we add the
				 * action to the list. Without the label the action is
				 * meaningless to display.
				 */
				if (label.length() > 0) {
					allPushActions.add(new PushAction(tag, label, input, body, category, read));
				}
			}
		}

		return allPushActions;
	}
}
