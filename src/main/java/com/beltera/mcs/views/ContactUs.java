/*
 * Shows a contact screen inside the drawer activity and lets its rows dial, send mail or open
 * links. refreshData inflates the layout and calls bindViews, which fills the rows from string
 * resources and then calls loadContactData. loadContactData overwrites those rows from an entry
 * that AssetStringStore holds for the default group. That entry stays in contactData, and onClick
 * reads it again, picking an action by matching the tapped row's tag against looked-up strings.
 * After each resume, a delayed task moves accessibility focus to the header.
 */
package com.beltera.mcs.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.mcs.BoolResources;
import com.beltera.mcs.LayoutIds;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.StringResourceIds;
import com.beltera.mcs.ViewIds;
import com.beltera.mcs.assets.AssetStringStore;
import com.beltera.mcs.utils.OnDotAppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.os.Handler;
import android.os.Looper;

/**
 * The activity is its own click listener, so every tappable row reaches the single onClick below,
 * which tells them apart by their view tags.
 */
public class ContactUs extends BaseDrawerActivity implements View.OnClickListener {

	/**
	 * phoneIcon takes the phone image for all three numbered contact rows; emailIcon, facebookIcon
	 * and twitterIcon belong to the separate email and social rows.
	 */
	private ImageView phoneIcon, emailIcon, facebookIcon, twitterIcon;

	/**
	 * emailText and facebookText hold the second and third numbered contact rows (text_contact_2
	 * and text_contact_3), not the email or social rows; the email address row uses a TextView
	 * looked up inside loadContactData.
	 */
	private TextView timingText1, timingText2, timingText3, phoneText,
			emailText, facebookText, nameText, addressText;
	private LinearLayout contactPageLayout, addressLayout, phoneLayout,
			contactLayout2, contactLayout3, emailLayout, facebookLayout,
			twitterLayout;

	/**
	 * Null until loadContactData runs, and still null if the store has no entry; onClick checks
	 * for null before each read and falls back to resource strings.
	 */
	private Map<String, Object> contactData;

	// Passed on to WebViewActivity; 1 when the launching intent asks for it
	private int launchSource = -1;

	/**
	 * Orders two entries by the string form of one key's value. A null entry or a null value
	 * counts as "", so with values "b", null and "a" the order is null, "a", "b". Each argument is
	 * cast to HashMap before the key is read.
	 */
	private static int compareContactEntries(Object o1, Object o2) {
		String o1String = (o1 == null || ((HashMap<String, Object>) o1)
				.get(StringDecoder.decode("", 604 / 151)) == null) ? ""
				: ((HashMap<String, Object>) o1).get(
						StringDecoder.decode("", 45 * 57)).toString();
		String o2String = (o2 == null || ((HashMap<String, Object>) o2)
				.get(StringDecoder.decode("", -30 - 43)) == null) ? ""
				: ((HashMap<String, Object>) o2).get(StringDecoder.decode("", -53
						- 3)).toString();
		return o1String.compareTo(o2String);
	}

	/**
	 * Does nothing unless accessibility is enabled. Event type 8 is the platform's view-focused
	 * event, so a screen reader announces the header as soon as it takes focus.
	 */
	private void requestAccessibilityFocus() {
		if (OnDotAppUtils.isAccessibilityEnabled(getApplicationContext())) {
			headerView.requestFocus();
			headerView.sendAccessibilityEvent(8);
		}
	}

	/**
	 * Needs bindViews to have run first, because every view field is dereferenced here. When the
	 * store returns an entry, values found in it replace the resource-based text and change row
	 * visibility. When it returns null, the resource-based rows stay unless the config flag hides
	 * the whole page.
	 */
	private void loadContactData() {
		Context applicationContext = getApplicationContext();
		// Since parseInt("0") is 0, the condition is false and groupId is always the
		// app_default_group_id resource string.
		String groupId = Integer.parseInt("0") != 0 ? null
				: applicationContext.getString(StringResourceIds.app_default_group_id);
		this.contactData = AssetStringStore.getInstance().getSectionEntry(
				getApplicationContext(),
				StringLookup.decode(88 + 14, ""),
				StringLookup.decode(103 - 1, ""),
				groupId);
		if (this.contactData != null) {
			if (this.contactData.containsKey(StringLookup.decode(4, ""))
					&& this.contactData.get(StringLookup.decode(
							Integer.parseInt("0") != 0 ? 1 : 1927, "")) != null) {
				// The name row is filled only when its key maps to a non-null value; otherwise it
				// is hidden (8 is View.GONE).
				this.nameText.setText(this.contactData
						.get(StringLookup.decode(524 / 91, "")).toString());
			} else {
				this.nameText.setVisibility(8);
			}
			// The address is built in up to four steps, each added only when its key has a value:
			// the first value, then a newline and the second, then a looked-up separator and the
			// third if it is non-empty, then a space and the fourth. With only the first two
			// present as "A" and "B", the result is "A\nB". If the first is missing, the text
			// starts with a newline.
			String contactType = "";
			String addressValue = "";
			if (this.contactData.containsKey(StringLookup.decode(
					Integer.parseInt("0") != 0 ? 1 : 555, ""))
					&& this.contactData.get(StringLookup.decode(
							Integer.parseInt("0") != 0 ? 1 : 53, "")) != null) {
				contactType = this.contactData.get(StringLookup.decode(
						Integer.parseInt("0") != 0 ? 1 : 43, "")).toString();
			}
			if (this.contactData.containsKey(StringLookup.decode(
					Integer.parseInt("0") != 0 ? 1 : -47, ""))
					&& this.contactData.get(StringLookup.decode(
							Integer.parseInt("0") != 0 ? 1 : 129, "")) != null) {
				StringBuilder sb = new StringBuilder();
				contactType = sb.append(contactType)
						.append("\n")
						.append(this.contactData.get(StringLookup.decode(11 + 42, "")).toString())
						.toString();
			}
			if (this.contactData.containsKey(StringLookup.decode(
					Integer.parseInt("0") != 0 ? 1 : 1961, ""))
					&& this.contactData.get(StringLookup.decode(-40 + 56, "")) != null
					&& this.contactData.get(StringLookup.decode(3, "")).toString()
							.length() > 0) {
				StringBuilder sb = new StringBuilder();
				contactType = sb.append(contactType)
						.append(StringLookup.decode(122 + 61, ""))
						.append(this.contactData.get(StringLookup.decode(7 + 115, "")).toString())
						.toString();
			}
			if (this.contactData.containsKey(StringLookup.decode(
					Integer.parseInt("0") != 0 ? 1 : 41, ""))
					&& this.contactData.get(StringLookup.decode(
							Integer.parseInt("0") != 0 ? 1 : -49, "")) != null) {
				StringBuilder sb = new StringBuilder();
				contactType = sb.append(contactType)
						.append(" ")
						.append(this.contactData.get(StringLookup.decode(-64 - 37, "")).toString())
						.toString();
			}
			addressValue = contactType;
			this.addressText.setText(addressValue);
			// This only makes the address block visible (0 is View.VISIBLE). It never hides it;
			// hiding is left to the check in bindViews.
			if ((this.contactData.containsKey(StringLookup.decode(13 * 29, ""))
					&& this.contactData.get(StringLookup.decode(
							Integer.parseInt("0") != 0 ? 1 : 90, "")) != null)
					|| !TextUtils.isEmpty(addressValue)) {
				this.addressLayout.setVisibility(0);
			}
			// A single non-empty phone value selects the one-number layout: rows 2 and 3 are
			// hidden and row 1 shows the number. Any other case treats a key as a list of entries
			// spread across the three rows.
			if (this.contactData.containsKey(StringLookup.decode(
					Integer.parseInt("0") != 0 ? 1 : -52, ""))
					&& this.contactData.get(StringLookup.decode(
							Integer.parseInt("0") != 0 ? 1 : 3, "")) != null
					&& !this.contactData.get(StringLookup.decode(1449, "")).toString()
							.equalsIgnoreCase("")) {
				this.contactLayout2.setVisibility(8);
				this.contactLayout3.setVisibility(8);
				this.phoneLayout.setVisibility(0);
				String phoneNumber = this.contactData.get(StringLookup.decode(6, "")).toString();
				// Formatting is applied only when the remove-formatting flag is off, matching how
				// bindViews prepares the resource number.
				if (!getResources().getBoolean(
						BoolResources.app_phoneNumber_removeFormatting_enabled)) {
					phoneNumber = OnDotAppUtils.formatPhoneNumber(phoneNumber, true);
				}
				this.phoneText.setText(phoneNumber);
				if (this.contactData.containsKey(StringLookup.decode(61 * 51, ""))
						&& this.contactData.get(StringLookup.decode(51 + 52, "")) != null) {
					// Blank and null times are skipped and each kept time ends with a newline, so
					// ["9-5", "", "Sat"] becomes "9-5\nSat\n". An empty or missing list hides the
					// timing line.
					List<String> times = toStringList(this.contactData
							.get(StringLookup.decode(-36 + 48, "")));
					if (times == null || times.isEmpty()) {
						this.timingText1.setVisibility(8);
					} else {
						StringBuilder sb = new StringBuilder();
						for (String time : times) {
							if (time != null && !time.equalsIgnoreCase("")) {
								sb.append(time + "\n");
							}
						}
						if (!sb.toString().equalsIgnoreCase("")) {
							this.timingText1.setText(sb.toString());
						} else {
							this.timingText1.setVisibility(8);
						}
					}
				} else {
					this.timingText1.setVisibility(8);
				}
				Bitmap bitmap = loadBitmap(AssetStringStore.getInstance().getPreferenceString(this,
						getString(StringResourceIds.app_contactus_phoneImage_value), groupId));
				if (bitmap != null) {
					this.phoneIcon.setImageBitmap(bitmap);
				}
			} else {
				if (this.contactData.containsKey(StringLookup.decode(63 * 51, ""))
						&& this.contactData.get(StringLookup.decode(
								Integer.parseInt("0") != 0 ? 1 : 795, "")) != null) {
					// The value is cast without checks, and the sort then reorders that same list
					// inside contactData. Entries whose sort value is null or missing come first.
					ArrayList<HashMap<String, Object>> timings = (ArrayList<HashMap<String, Object>>) this.contactData
							.get(StringLookup.decode(55, ""));
					Collections.sort(timings,
							(o1, o2) -> ContactUs.compareContactEntries(o1, o2));
					// All three rows are hidden and row 1 is cleared before the loop, so a row
					// appears only when its entry supplies non-empty text.
					this.phoneLayout.setVisibility(8);
					this.contactLayout2.setVisibility(8);
					this.contactLayout3.setVisibility(8);
					this.phoneText.setText("");
					this.timingText1.setText("");
					// Up to three sorted entries fill the three contact rows
					int count = 0;
					// count goes up only for HashMap elements, so other elements take no row. Only
					// the first three maps are shown, in sorted order; any further ones are read
					// but not displayed.
					for (Object next : timings) {
						if (next instanceof HashMap) {
							HashMap<String, Object> time = (HashMap<String, Object>) next;
							if (count == 0) {
								if (time.containsKey(StringLookup.decode(6, ""))
										&& time.get(StringLookup.decode(2205, "")) != null) {
									String timing = time.get(StringLookup.decode(25, "")).toString();
									if (!timing.equalsIgnoreCase("")) {
										this.phoneLayout.setVisibility(0);
										this.timingText1.setText(timing);
										// String.replace with an empty target inserts the
										// looked-up text before every character and after the
										// last, so the spoken description is built from the timing
										// but differs from the text on screen.
										this.timingText1.setContentDescription(timing.replace("",
												StringLookup.decode(1763, "")));
									}
								}
								if (time.containsKey(StringLookup.decode(-102, ""))
										&& time.get(StringLookup.decode(68, "")) != null) {
									addressValue = time.get(StringLookup.decode(147, "")).toString();
									if (!addressValue.equalsIgnoreCase("")) {
										if (!getResources().getBoolean(
												BoolResources.app_phoneNumber_removeFormatting_enabled)) {
											addressValue = OnDotAppUtils.formatPhoneNumber(addressValue, true);
										}
										this.phoneText.setText(addressValue);
										this.phoneLayout.setVisibility(0);
									}
								}
								Bitmap bitmap = loadBitmap(AssetStringStore.getInstance().getPreferenceString(this,
										getString(StringResourceIds.app_contactus_phoneImage_value), groupId));
								if (bitmap != null) {
									this.phoneIcon.setImageBitmap(bitmap);
								}
							} else if (count == 1) {
								// The second entry fills row 2: its timing goes to timingText2 and
								// its number to emailText, and either value is enough to show the
								// row.
								if (time.containsKey(StringLookup.decode(3127, ""))
										&& time.get(StringLookup.decode(693, "")) != null) {
									addressValue = time.get(StringLookup.decode(139, "")).toString();
									if (!addressValue.equalsIgnoreCase("")) {
										this.timingText2.setText(addressValue);
										this.timingText2.setContentDescription(addressValue.replace("",
												StringLookup.decode(255, "")));
										this.contactLayout2.setVisibility(0);
									}
								}
								if (time.containsKey(StringLookup.decode(4, ""))
										&& time.get(StringLookup.decode(191, "")) != null) {
									addressValue = time.get(StringLookup.decode(5, "")).toString();
									if (!addressValue.equalsIgnoreCase("")) {
										if (!getResources().getBoolean(
												BoolResources.app_phoneNumber_removeFormatting_enabled)) {
											addressValue = OnDotAppUtils.formatPhoneNumber(addressValue, true);
										}
										this.emailText.setText(addressValue);
										this.contactLayout2.setVisibility(0);
									}
								}
								Bitmap bitmap = loadBitmap(AssetStringStore.getInstance().getPreferenceString(this,
										getString(StringResourceIds.app_contactus_phoneImage_value), groupId));
								if (bitmap != null) {
									this.phoneIcon.setImageBitmap(bitmap);
								}
							} else if (count == 2) {
								// The third entry fills row 3 the same way, using timingText3 and
								// facebookText.
								if (time.containsKey(StringLookup.decode(1127, ""))
										&& time.get(StringLookup.decode(465, "")) != null) {
									addressValue = time.get(StringLookup.decode(2223, "")).toString();
									if (!addressValue.equalsIgnoreCase("")) {
										this.timingText3.setText(addressValue);
										this.timingText3.setContentDescription(addressValue.replace("",
												StringLookup.decode(11, "")));
										this.contactLayout3.setVisibility(0);
									}
								}
								if (time.containsKey(StringLookup.decode(6, ""))
										&& time.get(StringLookup.decode(3, "")) != null) {
									String FBid = time.get(StringLookup.decode(109, "")).toString();
									if (!FBid.equalsIgnoreCase("")) {
										if (!getResources().getBoolean(
												BoolResources.app_phoneNumber_removeFormatting_enabled)) {
											FBid = OnDotAppUtils.formatPhoneNumber(FBid, true);
										}
										this.facebookText.setText(FBid);
										this.contactLayout3.setVisibility(0);
									}
								}
								Bitmap bitmap = loadBitmap(AssetStringStore.getInstance().getPreferenceString(this,
										getString(StringResourceIds.app_contactus_phoneImage_value), groupId));
								if (bitmap != null) {
									this.phoneIcon.setImageBitmap(bitmap);
								}
							}
							count++;
						}
					}
				} else {
					this.phoneLayout.setVisibility(8);
				}
			}
			// The email and social rows are hidden here whatever bindViews decided, and each comes
			// back only when contactData has a non-empty value for it. A resource-only value
			// therefore no longer shows them once an entry exists.
			this.emailLayout.setVisibility(8);
			this.facebookLayout.setVisibility(8);
			this.twitterLayout.setVisibility(8);
			if (this.contactData.containsKey(StringLookup.decode(
					Integer.parseInt("0") != 0 ? 1 : 189, ""))
					&& this.contactData.get(StringLookup.decode(
							Integer.parseInt("0") != 0 ? 1 : 1595, "")) != null
					&& !"".equalsIgnoreCase(this.contactData
							.get(StringLookup.decode(29 + 117, "")).toString())) {
				// This TextView is looked up again rather than taken from the emailText field,
				// which points at contact row 2.
				TextView emailText = (TextView) findViewById(ViewIds.text_email);
				addressValue = this.contactData.get(StringLookup.decode(112 + 33, "")).toString();
				emailText.setText(addressValue);
				this.emailLayout.setVisibility(0);
				// The tag is reset here, after the one set in bindViews, and onClick matches on
				// whichever tag the view holds when tapped.
				this.emailLayout.setTag(StringLookup.decode(97 + 47, ""));
				Bitmap bitmap = loadBitmap(AssetStringStore.getInstance().getPreferenceString(this,
						getString(StringResourceIds.app_contactus_emailImage_value), groupId));
				if (bitmap != null) {
					this.emailIcon.setImageBitmap(bitmap);
				}
			}
			if (this.contactData.containsKey(StringLookup.decode(
					Integer.parseInt("0") != 0 ? 1 : 84, ""))
					&& this.contactData.get(StringLookup.decode(
							Integer.parseInt("0") != 0 ? 1 : 153, "")) != null
					&& !"".equalsIgnoreCase(this.contactData
							.get(StringLookup.decode(38 + 6, "")).toString())) {
				this.facebookLayout.setTag(StringLookup.decode(441, ""));
				this.facebookLayout.setVisibility(0);
				Bitmap bitmap = loadBitmap(AssetStringStore.getInstance().getPreferenceString(this,
						getString(StringResourceIds.app_contactus_facebookImage_value), groupId));
				if (bitmap != null) {
					this.facebookIcon.setImageBitmap(bitmap);
				}
			}
			// Unlike the email and first social checks, this value is trimmed first, so a value
			// made only of spaces does not show the row.
			if (this.contactData.containsKey(StringLookup.decode(
					Integer.parseInt("0") != 0 ? 1 : 10, ""))
					&& this.contactData.get(StringLookup.decode(
							Integer.parseInt("0") != 0 ? 1 : 68, "")) != null
					&& !"".equalsIgnoreCase(this.contactData
							.get(StringLookup.decode(-13 - 4, "")).toString().trim())) {
				this.twitterLayout.setTag(StringLookup.decode(
						Integer.parseInt("0") != 0 ? 1 : 3, ""));
				this.twitterLayout.setVisibility(0);
				Bitmap bitmap = loadBitmap(AssetStringStore.getInstance().getPreferenceString(this,
						getString(StringResourceIds.app_contactus_twitterImage_value), groupId));
				if (bitmap != null) {
					this.twitterIcon.setImageBitmap(bitmap);
				}
			}
		} else if (getResources().getBoolean(
				BoolResources.app_contactus_noContactDisplayBeforeLogin_enabled)) {
			this.contactPageLayout.setVisibility(8);
		}
	}

	/**
	 * Each view is looked up before it is used, then given this activity as its click listener and
	 * a tag that onClick compares against. Visibility set here from resources is only a default,
	 * because loadContactData runs last and may change it.
	 */
	private void bindViews() {
		this.contactPageLayout = (LinearLayout) findViewById(ViewIds.layout_contact_page);
		this.addressLayout = (LinearLayout) findViewById(ViewIds.layout_contact_address);
		this.nameText = (TextView) findViewById(ViewIds.text_name);
		this.addressText = (TextView) findViewById(ViewIds.text_address);
		// At this point the name and address views still hold whatever the inflated layout gave
		// them, since loadContactData has not filled them yet.
		if (TextUtils.isEmpty(this.nameText.getText())
				&& TextUtils.isEmpty(this.addressText.getText())) {
			this.addressLayout.setVisibility(8);
		}

		this.phoneLayout = (LinearLayout) findViewById(ViewIds.layout_contact_1);
		this.phoneIcon = (ImageView) findViewById(ViewIds.contact_icon_1);
		this.phoneText = (TextView) findViewById(ViewIds.text_contact_1);
		this.timingText1 = (TextView) findViewById(ViewIds.text_timing_1);
		this.phoneLayout.setOnClickListener(this);
		this.phoneLayout.setTag(StringLookup.decode(48 + 33, ""));

		this.contactLayout2 = (LinearLayout) findViewById(ViewIds.layout_contact_2);
		this.emailText = (TextView) findViewById(ViewIds.text_contact_2);
		this.timingText2 = (TextView) findViewById(ViewIds.text_timing_2);
		this.contactLayout2.setOnClickListener(this);
		this.contactLayout2.setTag(StringLookup.decode(45 + 82, ""));

		this.contactLayout3 = (LinearLayout) findViewById(ViewIds.layout_contact_3);
		this.facebookText = (TextView) findViewById(ViewIds.text_contact_3);
		this.timingText3 = (TextView) findViewById(ViewIds.text_timing_3);
		this.contactLayout3.setOnClickListener(this);
		this.contactLayout3.setTag(StringLookup.decode(275, ""));

		this.emailLayout = (LinearLayout) findViewById(ViewIds.layout_email);
		this.facebookLayout = (LinearLayout) findViewById(ViewIds.layout_facebook);
		this.twitterLayout = (LinearLayout) findViewById(ViewIds.layout_twitter);

		TextView facebookTitle = (TextView) findViewById(ViewIds.text_facebook);
		TextView facebookDesc = (TextView) findViewById(ViewIds.text_facebook_desc);
		TextView twitterTitle = (TextView) findViewById(ViewIds.text_twitter);
		TextView twitterDesc = (TextView) findViewById(ViewIds.text_twitter_desc);

		// The spoken description joins the row's title, a looked-up separator, its description and
		// the localized word for link, so a screen reader reads the whole row as one link.
		this.facebookLayout.setContentDescription(new StringBuilder()
				.append(facebookTitle.getText().toString())
				.append(StringLookup.decode(5 * 7, ""))
				.append(facebookDesc.getText().toString())
				.append(" ")
				.append(getResources().getString(StringResourceIds.link)));

		this.twitterLayout.setContentDescription(new StringBuilder()
				.append(twitterTitle.getText().toString())
				.append(StringLookup.decode(2, ""))
				.append(twitterDesc.getText().toString())
				.append(" ")
				.append(getResources().getString(StringResourceIds.link)));

		this.emailIcon = (ImageView) findViewById(ViewIds.email_icon_1);
		this.emailLayout.setOnClickListener(this);
		this.emailLayout.setTag(StringLookup.decode(53 + 41, ""));

		this.facebookIcon = (ImageView) findViewById(ViewIds.facebook_icon_2);
		this.facebookLayout.setOnClickListener(this);
		this.facebookLayout.setTag(StringLookup.decode(-23 - 18, ""));

		this.twitterIcon = (ImageView) findViewById(ViewIds.twitter_icon_3);
		this.twitterLayout.setOnClickListener(this);
		this.twitterLayout.setTag(StringLookup.decode(6, ""));

		// Row 1 starts visible with the resource phone number, formatted only when the
		// remove-formatting flag is off.
		this.phoneLayout.setVisibility(View.VISIBLE);
		if (getResources().getBoolean(
				BoolResources.app_phoneNumber_removeFormatting_enabled)) {
			this.phoneText.setText(getString(StringResourceIds.contact_no));
		} else {
			this.phoneText.setText(OnDotAppUtils.formatPhoneNumber(
					getString(StringResourceIds.contact_no), true));
		}
		// Non-empty time strings are joined with newlines. If contact_time_1 is empty but
		// contact_time_2 is "9-5", the result is "\n9-5", with a leading newline.
		String contactTimes = "";
		if (!getString(StringResourceIds.contact_time_1).equalsIgnoreCase("")) {
			contactTimes = getString(StringResourceIds.contact_time_1);
		}
		if (!getString(StringResourceIds.contact_time_2).equalsIgnoreCase("")) {
			StringBuilder sb = new StringBuilder();
			contactTimes = sb.append(contactTimes)
					.append("\n")
					.append(getString(StringResourceIds.contact_time_2)).toString();
		}
		if (!getString(StringResourceIds.contact_time_3).equalsIgnoreCase("")) {
			StringBuilder sb = new StringBuilder();
			contactTimes = sb.append(contactTimes)
					.append("\n")
					.append(getString(StringResourceIds.contact_time_3)).toString();
		}
		// Setting the constructed timing details
		this.timingText1.setText(contactTimes);
		// Row 1 is hidden only when both the number and the joined times are empty.
		if (TextUtils.isEmpty(getString(StringResourceIds.contact_no))
				&& TextUtils.isEmpty(contactTimes)) {
			this.phoneLayout.setVisibility(8);
		}

		if (TextUtils.isEmpty(getString(StringResourceIds.app_contactus_contactEmail_value))) {
			this.emailLayout.setVisibility(8);
		}
		if (TextUtils.isEmpty(getString(StringResourceIds.contact_facebook))) {
			this.facebookLayout.setVisibility(8);
		}
		if (TextUtils.isEmpty(getString(StringResourceIds.contact_twitter))) {
			this.twitterLayout.setVisibility(8);
		}

		loadContactData();
	}

	/**
	 * Returns the object itself, cast to a String list, when it is an ArrayList; anything else,
	 * null included, gives an immutable empty list. The elements are not checked.
	 */
	public List<String> toStringList(Object object) {
		try {
			return object instanceof ArrayList ? (ArrayList<String>) object
					: Collections.emptyList();
		} catch (ArrayOutOfBoundsException exception) {
			return null;
		}
	}

	/**
	 * Left empty; the screen is built in refreshData.
	 */
	@Override
	public void setupViews() {
	}

	/**
	 * Inflates a fresh layout on each call and replaces the content with it, then binds views, so
	 * the fields always point at the newest layout.
	 */
	@Override
	public void refreshData() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(StringLookup.decode(575, ""));
		View v = inflater.inflate(LayoutIds.layout_contact_us, null);

		replaceContent(v);

		// An int extra of exactly 1 records the launch source for WebViewActivity and turns on the
		// title bar's second flag; a missing extra reads as -1 and takes the else branch.
		if (getIntent().getIntExtra(StringLookup.decode(9 * 37, ""), -1) == 1) {
			this.launchSource = 1;
			setupTitleBar(true, true, false,
					getResources().getString(StringResourceIds.app_global_contactUs_text));
		} else {
			// Both parseInt comparisons are false, so the call is setupTitleBar(true, false,
			// false, title).
			setupTitleBar(true, Integer.parseInt("0") != 0, Integer.parseInt("0") != 0,
					getResources().getString(StringResourceIds.app_global_contactUs_text));
		}

		bindViews();
		// Sets the screen-reader order: the title comes first, then the left icon if it is
		// visible, and then the address block.
		if (leftIconView.getVisibility() == View.VISIBLE) {
			leftIconView.setAccessibilityTraversalAfter(ViewIds.titlebar_text);
			this.addressLayout.setAccessibilityTraversalAfter(ViewIds.titlebar_icon_left);
		} else {
			this.addressLayout.setAccessibilityTraversalAfter(ViewIds.titlebar_text);
		}
	}

	/**
	 * Each tag check is a separate if, apart from the final else-if chain, and each one compares
	 * the tapped view's tag with a looked-up string to choose the action.
	 */
	@Override
	public void onClick(View v) {
		String contactValues;
		// This branch and the next open WebViewActivity with a value taken from contactData when
		// present, or from a resource string otherwise, along with the screen title and
		// launchSource (-1 unless refreshData set it to 1).
		if (v.getTag().equals(StringLookup.decode(Integer.parseInt("0") != 0 ? 1 : 131, ""))) {
			Intent intent = new Intent(this, WebViewActivity.class);
			String FBid = getString(StringResourceIds.contact_facebook);
			if (this.contactData != null
					&& this.contactData.containsKey(StringLookup.decode(
							Integer.parseInt("0") != 0 ? 1 : -16, ""))
					&& this.contactData.get(StringLookup.decode(
							Integer.parseInt("0") != 0 ? 1 : 89, "")) != null) {
				FBid = this.contactData.get(StringLookup.decode(
						Integer.parseInt("0") != 0 ? 1 : 1225, "")).toString();
			}
			intent.putExtra(StringLookup.decode(50, ""), FBid);
			// parseInt("0") is 0, so the title extra is always added.
			if (Integer.parseInt("0") == 0) {
				intent.putExtra(StringLookup.decode(5, ""),
						getResources().getString(StringResourceIds.app_global_contactUs_text));
			}
			intent.putExtra(StringLookup.decode(4, ""), this.launchSource);
			startActivity(intent);
		}
		if (v.getTag().equals(StringLookup.decode(Integer.parseInt("0") != 0 ? 1 : 5, ""))) {
			Intent intent = new Intent(this, WebViewActivity.class);
			String twitId = getString(StringResourceIds.contact_twitter);
			if (this.contactData != null
					&& this.contactData.containsKey(StringLookup.decode(
							Integer.parseInt("0") != 0 ? 1 : 71, ""))
					&& this.contactData.get(StringLookup.decode(
							Integer.parseInt("0") != 0 ? 1 : 663, "")) != null) {
				twitId = this.contactData.get(StringLookup.decode(
						Integer.parseInt("0") != 0 ? 1 : 1827, "")).toString();
			}
			intent.putExtra(StringLookup.decode(68, ""), twitId);
			if (Integer.parseInt("0") == 0) {
				intent.putExtra(StringLookup.decode(150, ""),
						getResources().getString(StringResourceIds.app_global_contactUs_text));
			}
			intent.putExtra(StringLookup.decode(-4, ""), this.launchSource);
			startActivity(intent);
		}
		if (v.getTag().equals(StringLookup.decode(Integer.parseInt("0") != 0 ? 1 : 187, ""))) {
			if (Integer.parseInt("0") == 0) {
				new Intent(StringLookup.decode(3245, ""));
			}
			// The address comes from contactData when its key has a value, or from the configured
			// contact email otherwise. The subject is the email_subject pattern with the app name
			// filled in.
			if (this.contactData != null
					&& this.contactData.containsKey(StringLookup.decode(
							Integer.parseInt("0") != 0 ? 1 : 2067, ""))
					&& this.contactData.get(StringLookup.decode(579 / 85, "")) != null) {
				contactValues = this.contactData.get(StringLookup.decode(3, "")).toString();
			} else {
				contactValues = getString(StringResourceIds.app_contactus_contactEmail_value);
			}
			sendEmail(
					contactValues,
					String.format(
							getResources().getString(StringResourceIds.email_subject),
							getResources().getString(StringResourceIds.app_appName_value)),
					getString(StringResourceIds.third_party_email_content));
		}
		// The remaining numbered-row branches take the text shown on screen, remove a looked-up
		// substring and trim it, then pass the result to openUrl. They act on the displayed text,
		// not on contactData.
		if (v.getTag().equals(StringLookup.decode(Integer.parseInt("0") != 0 ? 1 : 129, ""))) {
			contactValues = this.phoneText.getText().toString()
					.replace(StringLookup.decode(934 / 151, ""), "").trim();
			openUrl(contactValues);
		} else if (v.getTag().equals(StringLookup.decode(Integer.parseInt("0") != 0 ? 1 : 5, ""))) {
			contactValues = this.emailText.getText().toString()
					.replace(StringLookup.decode(43 - 23, ""), "").trim();
			openUrl(contactValues);
		} else if (v.getTag().equals(StringLookup.decode(Integer.parseInt("0") != 0 ? 1 : 969, ""))) {
			contactValues = this.facebookText.getText().toString()
					.replace(StringLookup.decode(113 - 14, ""), "").trim();
			openUrl(contactValues);
		}
	}

	/**
	 * The focus request waits 500 ms on the main looper so it runs after the resumed screen has
	 * settled; requestAccessibilityFocus then checks whether accessibility is on.
	 */
	@Override
	protected void onPostResume() {
		super.onPostResume();
		new Handler(Looper.getMainLooper())
				.postDelayed(
						() -> requestAccessibilityFocus(),
						500L);
	}
}
